/*
 * Binds the activity_perfect_info view tree to three click listeners and attaches each one to its
 * own clickable layout; no display values are computed. Each setter stores its listener, sets a
 * bit in mDirtyFlags under the object lock, notifies observers and requests a rebind.
 * executeBindings then takes and clears the bits and re-attaches only the listeners whose bit, or
 * the full-refresh bit 16, is set. Of the seven views captured, llGoto, tvKaStatus and
 * tvShenfenStatus are exposed as fields and never written by the binding itself.
 */
package com.torberen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberen.R;
import com.torberen.widget.OnNoDoubleClickListener;

public class ActivityPerfectInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the id-to-slot entries from the static block: tv_shenfen_status at 4, tv_ka_status at
     * 5 and ll_goto at 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout activityPerfectInfo;
    public final LinearLayout llGoto;
    public final TextView tvKaStatus;
    public final TextView tvShenfenStatus;
    private OnNoDoubleClickListener mCardAuthClick;
    private OnNoDoubleClickListener mShenfenAuthClick;
    /**
     * Bits: 2 card auth listener, 4 shenfen auth listener, 8 enchashment listener, 16 full
     * refresh. The constructor's invalidateAll replaces the all-ones start value with 16.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout shenfenAuthLayout;
    private final LinearLayout cardAuthLayout;
    private OnNoDoubleClickListener mGotoEnchashmentClic;
    private final LinearLayout enchashmentLayout;

    /**
     * mapBindings fills 7 slots: slots 0 to 3 are the root and the three clickable layouts, whose
     * tags are cleared, and slots 4 to 6 are found by id and only stored.
     */
    public ActivityPerfectInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.activityPerfectInfo = (LinearLayout) bindings[0];
        this.activityPerfectInfo.setTag(null);
        this.llGoto = (LinearLayout) bindings[6];
        this.shenfenAuthLayout = (LinearLayout) bindings[1];
        this.shenfenAuthLayout.setTag(null);
        this.cardAuthLayout = (LinearLayout) bindings[2];
        this.cardAuthLayout.setTag(null);
        this.enchashmentLayout = (LinearLayout) bindings[3];
        this.enchashmentLayout.setTag(null);
        this.tvKaStatus = (TextView) bindings[5];
        this.tvShenfenStatus = (TextView) bindings[4];
        this.setRootTag(root);
        // Queues a full pass; listeners still unset at that point are applied as null.
        this.invalidateAll();
    }

    /**
     * Replaces any pending bits with 16, and all three masks in executeBindings contain 16.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    /**
     * True while bits remain that no executeBindings pass has cleared.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Id 10 goes to the card setter, 27 to the enchashment setter and 44 to the shenfen setter;
     * ids absent from the switch return false. A value of another class throws ClassCastException
     * at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 10:
                this.setCardAuthClick((OnNoDoubleClickListener) variable);
                break;
            case 27:
                this.setGotoEnchashmentClick((OnNoDoubleClickListener) variable);
                break;
            case 28:
                break;
            case 44:
                this.setShenfenAuthClick((OnNoDoubleClickListener) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setGotoLoanClick(OnNoDoubleClickListener gotoLoanClick) {
    }

    public OnNoDoubleClickListener getGotoLoanClick() {
        return null;
    }

    /**
     * Bit 2 with notification id 10; cardAuthLayout gets the listener on the next pass.
     */
    public void setCardAuthClick(OnNoDoubleClickListener cardAuthClick) {
        this.mCardAuthClick = cardAuthClick;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    public OnNoDoubleClickListener getCardAuthClick() {
        return this.mCardAuthClick;
    }

    /**
     * Bit 4 with notification id 44; applied to shenfenAuthLayout.
     */
    public void setShenfenAuthClick(OnNoDoubleClickListener shenfenAuthClick) {
        this.mShenfenAuthClick = shenfenAuthClick;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(44);
        super.requestRebind();
    }

    public OnNoDoubleClickListener getShenfenAuthClick() {
        return this.mShenfenAuthClick;
    }

    /**
     * Kept in mGotoEnchashmentClic, flagged with bit 8 and notified under id 27; applied to
     * enchashmentLayout.
     */
    public void setGotoEnchashmentClick(OnNoDoubleClickListener gotoEnchashmentClick) {
        this.mGotoEnchashmentClic = gotoEnchashmentClick;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    public OnNoDoubleClickListener getGotoEnchashmentClick() {
        return this.mGotoEnchashmentClic;
    }

    /**
     * No observed fields were registered, so every call returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * The flag snapshot and reset happen together under the lock, so a setter racing with this
     * pass marks bits for the next pass.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OnNoDoubleClickListener cardAuthClick = this.mCardAuthClick;
        OnNoDoubleClickListener shenfenAuthClick = this.mShenfenAuthClick;
        OnNoDoubleClickListener gotoEnchashmentClick = this.mGotoEnchashmentClic;
        // Mask 20 = 4 | 16. Because the listener is handed to setOnClickListener, each
        // OnNoDoubleClickListener value is a View.OnClickListener, and null detaches the earlier
        // one.
        if ((20L & dirtyFlags) != 0L) {
            this.shenfenAuthLayout.setOnClickListener(shenfenAuthClick);
        }

        // Mask 18 = 2 | 16.
        if ((18L & dirtyFlags) != 0L) {
            this.cardAuthLayout.setOnClickListener(cardAuthClick);
        }

        // Mask 24 = 8 | 16; after only setGotoEnchashmentClick the flags are 8, so 20 & 8 and 18 &
        // 8 are zero and only this branch runs.
        if ((24L & dirtyFlags) != 0L) {
            this.enchashmentLayout.setOnClickListener(gotoEnchashmentClick);
        }

    }

    /**
     * Uses the default DataBindingComponent.
     */
    public static ActivityPerfectInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates activity_perfect_info, attaching it to root only when attachToRoot
     * is true.
     */
    public static ActivityPerfectInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPerfectInfoBinding>inflate(inflater, R.layout.activity_perfect_info, root, attachToRoot, bindingComponent);
    }

    public static ActivityPerfectInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPerfectInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_perfect_info, null, false), bindingComponent);
    }

    public static ActivityPerfectInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException with the tag it found when the view's tag is not this layout's
     * marker string.
     */
    public static ActivityPerfectInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_perfect_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityPerfectInfoBinding(bindingComponent, view);
        }
    }

    static {
        // These three slots follow the four tagged ones, giving the 7 slots the constructor
        // requests.
        sViewsWithIds.put(R.id.tv_shenfen_status, 4);
        sViewsWithIds.put(R.id.tv_ka_status, 5);
        sViewsWithIds.put(R.id.ll_goto, 6);
    }
}
