/*
 * Binds the enchashment detail layout to three variables: two click listeners and a Boolean
 * isOver. Each setter stores its value, ORs one bit into mDirtyFlags under the object's lock and
 * asks for a rebind. executeBindings later takes a snapshot of those bits, clears them and updates
 * only the views whose bits were set. Views are looked up once in the constructor: views with ids
 * become public fields, while the bound container views stay private. Instances come from the
 * static inflate and bind methods, and bind rejects a view whose layout tag does not match.
 */
package com.torberen.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.torberen.R;

public class ActivityEnchashmentDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array built by mapBindings. Slots 5 to 14 hold views
     * that receive no bound values and are only exposed as fields, while slots 0 to 4 are the
     * views that bindings write to.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_no, 5);
        sViewsWithIds.put(R.id.tv_money, 6);
        sViewsWithIds.put(R.id.tv_commission_fee, 7);
        sViewsWithIds.put(R.id.iv_credit, 8);
        sViewsWithIds.put(R.id.tv_credit_card, 9);
        sViewsWithIds.put(R.id.iv_deposit, 10);
        sViewsWithIds.put(R.id.tv_deposit_card, 11);
        sViewsWithIds.put(R.id.textView, 12);
        sViewsWithIds.put(R.id.tv_status, 13);
        sViewsWithIds.put(R.id.tv_time, 14);
    }

    // views
    public final android.widget.ImageView ivCommissionFeeTip;
    public final android.widget.ImageView ivCredit;
    public final android.widget.ImageView ivDeposit;
    public final android.widget.TextView textView;
    public final android.widget.TextView tvCommissionFee;
    public final android.widget.TextView tvCreditCard;
    public final android.widget.TextView tvDepositCard;
    public final android.widget.TextView tvGotoEnchashment;
    public final android.widget.TextView tvMoney;
    public final android.widget.TextView tvOrderNo;
    public final android.widget.TextView tvStatus;
    public final android.widget.TextView tvTime;
    // variables
    private Boolean mIsOver;
    private android.view.View.OnClickListener mCommissionFeeTipClick;
    private android.view.View.OnClickListener mEnchashmentClick;

    /**
     * Starts with every bit set, so everything reads dirty until the constructor's invalidateAll
     * narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View mboundView2;
    private final android.widget.LinearLayout mboundView3;

    public ActivityEnchashmentDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills a 15-slot array, one slot per view index 0 to 14.
        // Each cast below depends on its slot holding the view type used in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ivCommissionFeeTip = (android.widget.ImageView) bindings[1];
        // Views that receive bound values have their tag cleared once they are captured, so the
        // tag no longer marks them.
        this.ivCommissionFeeTip.setTag(null);
        this.ivCredit = (android.widget.ImageView) bindings[8];
        this.ivDeposit = (android.widget.ImageView) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.textView = (android.widget.TextView) bindings[12];
        this.tvCommissionFee = (android.widget.TextView) bindings[7];
        this.tvCreditCard = (android.widget.TextView) bindings[9];
        this.tvDepositCard = (android.widget.TextView) bindings[11];
        this.tvGotoEnchashment = (android.widget.TextView) bindings[4];
        this.tvGotoEnchashment.setTag(null);
        this.tvMoney = (android.widget.TextView) bindings[6];
        this.tvOrderNo = (android.widget.TextView) bindings[5];
        this.tvStatus = (android.widget.TextView) bindings[13];
        this.tvTime = (android.widget.TextView) bindings[14];
        // Stores this binding on the root view. invalidateAll then marks everything dirty, so the
        // first pass applies all three variables even if no setter is ever called.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x8, which every mask in executeBindings includes, so one pass rewrites every
     * bound view property.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. executeBindings clears all of them at once.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id to the matching setter, using the same id that setter
     * passes to notifyPropertyChanged. An unknown id returns false and leaves state unchanged, and
     * a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setEnchashmentClick((android.view.View.OnClickListener) variable);
        } else if (36 == variableId) {
            setIsOver((Boolean) variable);
        } else if (19 == variableId) {
            setCommissionFeeTipClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter follows the same order: store the field, set its dirty bit under the lock,
     * notify property listeners, then schedule a rebind. Setting the same value again still marks
     * it dirty and rebinds.
     */
    public void setEnchashmentClick(android.view.View.OnClickListener EnchashmentClick) {
        this.mEnchashmentClick = EnchashmentClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public android.view.View.OnClickListener getEnchashmentClick() {
        return mEnchashmentClick;
    }

    public void setIsOver(Boolean IsOver) {
        this.mIsOver = IsOver;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public Boolean getIsOver() {
        return mIsOver;
    }

    public void setCommissionFeeTipClick(android.view.View.OnClickListener CommissionFeeTipClick) {
        this.mCommissionFeeTipClick = CommissionFeeTipClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public android.view.View.OnClickListener getCommissionFeeTipClick() {
        return mCommissionFeeTipClick;
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Each mask combines one variable's bit with 0x8: 0xa is isOver, 0xc is the tip listener and
     * 0x9 is the enchashment listener. A view is therefore updated when its own variable changed
     * or when everything was invalidated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the clear both happen under the lock, so a setter that runs while
            // bindings are applied sets a fresh bit for the next pass instead of losing its
            // change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 enchashmentClick, 0x2 isOver, 0x4 commissionFeeTipClick, 0x8 invalidate all
        android.view.View.OnClickListener enchashmentClick = mEnchashmentClick;
        int isOverVisibility = 0;
        android.view.View.OnClickListener commissionFeeTipClick = mCommissionFeeTipClick;
        Boolean isOver = mIsOver;

        if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (safeUnbox(isOver)) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // If isOver is null this is skipped and the visibility stays 0, which equals
            // View.VISIBLE, so both rows show. True also gives VISIBLE, and false gives GONE.
            if (isOver != null) {
                isOverVisibility = (isOver) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null listener is passed through as is, which removes any earlier listener on the
            // tip icon.
            this.ivCommissionFeeTip.setOnClickListener(commissionFeeTipClick);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // mboundView2 and mboundView3 always receive the same visibility, so they show or hide
            // together.
            this.mboundView2.setVisibility(isOverVisibility);
            this.mboundView3.setVisibility(isOverVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.tvGotoEnchashment.setOnClickListener(enchashmentClick);
        }
    }

    /**
     * Inflate variants that take no component fall back to the default binding component.
     */
    public static ActivityEnchashmentDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEnchashmentDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityEnchashmentDetailBinding>inflate(inflater, R.layout.activity_enchashment_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityEnchashmentDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and unattached, then goes through bind so the layout tag check still
     * applies.
     */
    public static ActivityEnchashmentDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_enchashment_detail, null, false), bindingComponent);
    }

    public static ActivityEnchashmentDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEnchashmentDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Any other view fails with a
        // RuntimeException that reports the tag it actually found.
        if (!"layout/activity_enchashment_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEnchashmentDetailBinding(bindingComponent, view);
    }
}
