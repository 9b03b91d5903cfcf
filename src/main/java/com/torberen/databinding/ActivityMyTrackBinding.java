/*
 * Binds the activity_my_track view tree with the same logic as ActivityMyStoreBinding: one Integer
 * type and two click listeners drive ten captured views. Setters store a value, set a bit in
 * mDirtyFlags under the lock, notify observers and request a rebind. executeBindings snapshots and
 * clears the bits, then updates only the views those bits cover, with bit 8 forcing everything.
 * The type picks the visible indicator and the tinted label, and the static inflate and bind
 * methods create instances after checking the root tag.
 */
package com.torberen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torberen.R;

public class ActivityMyTrackBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings is handed null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map for views without binding tags; the static block puts tv_edit at 8 and
     * view_pager at 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvApply;
    public final TextView tvBrowse;
    public final TextView tvEdit;
    public final ViewPager viewPager;
    private View.OnClickListener mInformationClick;
    private View.OnClickListener mInvitationClick;
    private Integer mType;
    /**
     * Bits: 1 type, 2 invitation listener, 4 information listener, 8 full refresh. The initial
     * all-ones value is replaced by 8 in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final RelativeLayout headerLayout;
    private final LinearLayout informationLayout;
    private final View typeZeroIndicator;
    private final LinearLayout invitationLayout;
    private final View typeOneIndicator;

    /**
     * root must be an activity_my_track tree. Of the 10 slots mapBindings fills, slots 0 to 7 are
     * tagged views whose tags are cleared after capture, and slots 8 and 9 are resolved by id and
     * only kept as fields.
     */
    public ActivityMyTrackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.informationLayout = (LinearLayout) bindings[2];
        this.informationLayout.setTag(null);
        this.typeZeroIndicator = (View) bindings[4];
        this.typeZeroIndicator.setTag(null);
        this.invitationLayout = (LinearLayout) bindings[5];
        this.invitationLayout.setTag(null);
        this.typeOneIndicator = (View) bindings[7];
        this.typeOneIndicator.setTag(null);
        this.tvApply = (TextView) bindings[6];
        this.tvApply.setTag(null);
        this.tvBrowse = (TextView) bindings[3];
        this.tvBrowse.setTag(null);
        this.tvEdit = (TextView) bindings[8];
        this.viewPager = (ViewPager) bindings[9];
        this.setRootTag(root);
        // Schedules a full first pass; mType must be set to a non-null value before that pass
        // runs, since it is unboxed.
        this.invalidateAll();
    }

    /**
     * Overwrites the pending bits with 8, which every mask in executeBindings includes.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    /**
     * Reports whether a setter or invalidateAll has left bits that executeBindings has not yet
     * consumed.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Id 32 goes to setInformationClick, 33 to setInvitationClick and 50 to setType. Unknown ids
     * return false without side effects; a wrong value class for a known id throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 32:
                this.setInformationClick((View.OnClickListener) variable);
                break;
            case 33:
                this.setInvitationClick((View.OnClickListener) variable);
                break;
            case 50:
                this.setType((Integer) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    /**
     * Bit 1 plus notification id 50; the value is not unboxed until the next pass, so a null
     * passes here and fails there.
     */
    public void setType(Integer type) {
        this.mType = type;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(50);
        super.requestRebind();
    }

    public Integer getType() {
        return this.mType;
    }

    /**
     * Bit 2; only invitationLayout's listener is reapplied when this is the sole change.
     */
    public void setInvitationClick(View.OnClickListener invitationClick) {
        this.mInvitationClick = invitationClick;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(33);
        super.requestRebind();
    }

    public View.OnClickListener getInvitationClick() {
        return this.mInvitationClick;
    }

    /**
     * Bit 4; reapplied through mask 12 on informationLayout.
     */
    public void setInformationClick(View.OnClickListener informationClick) {
        this.mInformationClick = informationClick;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    public View.OnClickListener getInformationClick() {
        return this.mInformationClick;
    }

    /**
     * Zero fields were registered with the superclass, so every call answers false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Taking and zeroing mDirtyFlags under the lock means changes made while this pass runs are
     * kept for the next one.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        int typeOneVisibility = 0;
        int typeOneColor = 0;
        int typeZeroVisibility = 0;
        int typeZeroColor = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Integer type = this.mType;
        boolean isTypeZero = false;
        View.OnClickListener invitationClick = this.mInvitationClick;
        View.OnClickListener informationClick = this.mInformationClick;
        // Runs when type bit 1 or refresh bit 8 is set. For type = 5, neither isTypeZero nor
        // isTypeOne holds, so both indicators become GONE and both labels get color_424242.
        if ((9L & dirtyFlags) != 0L) {
            isTypeZero = type.intValue() == 0;
            boolean isTypeOne = type.intValue() == 1;

            if ((9L & dirtyFlags) != 0L) {
                if (isTypeZero) {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 1024L;
                }
            }

            if ((9L & dirtyFlags) != 0L) {
                if (isTypeOne) {
                    dirtyFlags |= 128L;
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                }
            }
            // Example: type = 0 gives typeZeroVisibility VISIBLE,
            // typeOneVisibility GONE, tvBrowse in R.color.toolbar and tvApply in
            // R.color.color_424242.
            typeZeroVisibility = isTypeZero ? View.VISIBLE : View.GONE;
            // Both colors are fetched from resources through the root view on every pass that
            // covers the type.
            typeZeroColor = isTypeZero ? DynamicUtil.getColorFromResource(getRoot(), R.color.toolbar) : DynamicUtil.getColorFromResource(getRoot(), R.color.color_424242);
            typeOneVisibility = isTypeOne ? View.VISIBLE : View.GONE;
            typeOneColor = isTypeOne ? DynamicUtil.getColorFromResource(getRoot(), R.color.toolbar) : DynamicUtil.getColorFromResource(getRoot(), R.color.color_424242);
        }
        // 12 = 4 | 8; setting a null listener detaches the previous one.
        if ((12L & dirtyFlags) != 0L) {
            this.informationLayout.setOnClickListener(informationClick);
        }

        // tvBrowse is tinted with typeZeroColor alongside typeZeroIndicator, and tvApply with
        // typeOneColor alongside typeOneIndicator.
        if ((9L & dirtyFlags) != 0L) {
            this.typeZeroIndicator.setVisibility(typeZeroVisibility);
            this.typeOneIndicator.setVisibility(typeOneVisibility);
            this.tvApply.setTextColor(typeOneColor);
            this.tvBrowse.setTextColor(typeZeroColor);
        }

        // 10 = 2 | 8; after only setInvitationClick the flags are 2, so this branch runs and masks
        // 9 and 12 do not.
        if ((10L & dirtyFlags) != 0L) {
            this.invitationLayout.setOnClickListener(invitationClick);
        }

    }

    /**
     * Delegates with the default DataBindingComponent.
     */
    public static ActivityMyTrackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets DataBindingUtil inflate activity_my_track under root and build the binding.
     */
    public static ActivityMyTrackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMyTrackBinding>inflate(inflater, R.layout.activity_my_track, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyTrackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyTrackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and passed to bind, which applies the tag check.
        return bind(inflater.inflate(R.layout.activity_my_track, null, false), bindingComponent);
    }

    public static ActivityMyTrackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view whose tag differs from the layout marker string is rejected with a RuntimeException
     * that includes the tag it carries.
     */
    public static ActivityMyTrackBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_my_track_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityMyTrackBinding(bindingComponent, view);
        }
    }

    static {
        // Slots 8 and 9 follow the eight tagged slots, which keeps the array size passed to
        // mapBindings at 10.
        sViewsWithIds.put(R.id.tv_edit, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }
}
