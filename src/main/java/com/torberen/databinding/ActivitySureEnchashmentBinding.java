/*
 * Keeps the views of layout activity_sure_enchashment as fields and applies two click listeners,
 * one to the tip icon and one to the confirm text. Each setter stores its listener, sets a dirty
 * bit, notifies observers and requests a rebind. executeBindings takes and clears the flags and
 * reapplies each listener whose bit or the invalidate-all bit is set. The constructor maps every
 * view by slot and ends with invalidateAll, so both listeners are applied on the first pass. The
 * text and image views are only exposed, and nothing in this class writes into them.
 */
package com.torberen.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.torberen.R;

/**
 * Binds the withdrawal confirm layout. commissionFeeTipClick goes on the fee tip icon and
 * sureEnchashmentClick on the confirm button; the amounts and cards are written by the activity.
 */
public class ActivitySureEnchashmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without a binding expression, found by id. Slots 1 and 2 are the tagged views that get
     * a listener.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_apply_money, 3);
        sViewsWithIds.put(R.id.tv_commission_fee, 4);
        sViewsWithIds.put(R.id.tv_arrive_money, 5);
        sViewsWithIds.put(R.id.iv_credit, 6);
        sViewsWithIds.put(R.id.tv_credit_card, 7);
        sViewsWithIds.put(R.id.iv_deposit, 8);
        sViewsWithIds.put(R.id.tv_deposit_card, 9);
    }

    // views
    public final android.widget.ImageView ivCommissionFeeTip;
    public final android.widget.ImageView ivCredit;
    public final android.widget.ImageView ivDeposit;
    public final android.widget.TextView tvApplyMoney;
    public final android.widget.TextView tvArriveMoney;
    public final android.widget.TextView tvCommissionFee;
    public final android.widget.TextView tvCreditCard;
    public final android.widget.TextView tvDepositCard;
    public final android.widget.TextView tvSure;
    // variables
    private android.view.View.OnClickListener mCommissionFeeTipClick;
    private android.view.View.OnClickListener mSureEnchashmentClick;

    /**
     * Every bit starts set, and the constructor's invalidateAll narrows this to 0x4.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root view from slot 0, kept private. Its tag is cleared in the constructor and it is not
     * used again.
     */
    private final android.widget.LinearLayout mboundView0;

    public ActivitySureEnchashmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 10 slots: the root at 0, the tagged views at 1 and 2, the id-mapped views at 3 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivCommissionFeeTip = (android.widget.ImageView) bindings[1];
        this.ivCommissionFeeTip.setTag(null);
        this.ivCredit = (android.widget.ImageView) bindings[6];
        this.ivDeposit = (android.widget.ImageView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared on the root and the two listener views once mapped. The id-mapped views
        // keep theirs.
        this.mboundView0.setTag(null);
        this.tvApplyMoney = (android.widget.TextView) bindings[3];
        this.tvArriveMoney = (android.widget.TextView) bindings[5];
        this.tvCommissionFee = (android.widget.TextView) bindings[4];
        this.tvCreditCard = (android.widget.TextView) bindings[7];
        this.tvDepositCard = (android.widget.TextView) bindings[9];
        this.tvSure = (android.widget.TextView) bindings[2];
        this.tvSure.setTag(null);
        // setRootTag records this binding on the root view, and invalidateAll queues the first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the invalidate-all bit, part of every mask in executeBindings.
            mDirtyFlags = 0x4L;
        }
        // Asks the base class to schedule executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero until a pass has run since the last setter call or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids 19 and 49 select the setters. Any other id returns false and drops the
        // value, and a value of the wrong type throws at the cast.
        boolean variableSet = true;
        if (19 == variableId) {
            setCommissionFeeTipClick((android.view.View.OnClickListener) variable);
        } else if (49 == variableId) {
            setSureEnchashmentClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the listener before setting bit 0x1, so the pass that sees the bit reads the new
     * value. Observers are notified under id 19, which matches setVariable.
     */
    public void setCommissionFeeTipClick(android.view.View.OnClickListener CommissionFeeTipClick) {
        this.mCommissionFeeTipClick = CommissionFeeTipClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public android.view.View.OnClickListener getCommissionFeeTipClick() {
        return mCommissionFeeTipClick;
    }

    /**
     * Follows the same order as setCommissionFeeTipClick, with bit 0x2 and variable id 49.
     */
    public void setSureEnchashmentClick(android.view.View.OnClickListener SureEnchashmentClick) {
        this.mSureEnchashmentClick = SureEnchashmentClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    public android.view.View.OnClickListener getSureEnchashmentClick() {
        return mSureEnchashmentClick;
    }

    /**
     * No observable fields are bound, so a field change never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock. A setter that runs during this pass sets
        // its bit again and gets another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 commissionFeeTipClick, 0x2 sureEnchashmentClick, 0x4 invalidate all
        android.view.View.OnClickListener commissionFeeTipClick = mCommissionFeeTipClick;
        android.view.View.OnClickListener sureEnchashmentClick = mSureEnchashmentClick;

        // After setSureEnchashmentClick alone the flags are 0x2. Since 0x2 & 0x5 is 0, the icon is
        // skipped, and since 0x2 & 0x6 is 0x2, only tvSure gets the new listener. The 0x4 bit from
        // invalidateAll matches both masks.
        if ((dirtyFlags & 0x5L) != 0) {
            this.ivCommissionFeeTip.setOnClickListener(commissionFeeTipClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvSure.setOnClickListener(sureEnchashmentClick);
        }
    }

    public static ActivitySureEnchashmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySureEnchashmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Leaves inflation into the given parent and the lookup of the binding to DataBindingUtil.
        return android.databinding.DataBindingUtil.<ActivitySureEnchashmentBinding>inflate(inflater, R.layout.activity_sure_enchashment, root, attachToRoot, bindingComponent);
    }

    public static ActivitySureEnchashmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySureEnchashmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attaches nowhere. The new root then has to pass the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.activity_sure_enchashment, null, false), bindingComponent);
    }

    public static ActivitySureEnchashmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySureEnchashmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag throws.
        if (!"layout/activity_sure_enchashment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySureEnchashmentBinding(bindingComponent, view);
    }
}
