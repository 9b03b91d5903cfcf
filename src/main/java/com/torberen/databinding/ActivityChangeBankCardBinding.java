/*
 * Binding class for activity_change_bank_card that wraps only the root LinearLayout. The
 * constructor maps the root through mapBindings, clears its layout tag and marks one dirty flag.
 * executeBindings merely clears that flag, because the layout has no expressions. Every static
 * inflate and bind overload ends in the constructor, and bind first checks the view's layout tag.
 */
package com.torberen.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.torberen.R;

/**
 * Binding for the change-bank-card layout. It declares no variables and maps only its root.
 */
public class ActivityChangeBankCardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // No view has an id to map: only the root, at slot 0, is found through its tag.
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts as -1 (all bits set) until invalidateAll in the constructor replaces it with 0x1, the
     * only flag this layout uses; any nonzero value means a rebind is still pending.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;

    public ActivityChangeBankCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 1 is the slot count: just the root at index 0, since nothing else is mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // With its layout tag cleared, this root fails the tag check if bind() is called on it
        // again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the same lock invalidateAll uses; with no expressions
        // to evaluate, clearing them is all a rebind does, after which hasPendingBindings returns
        // false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityChangeBankCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeBankCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityChangeBankCardBinding>inflate(inflater, R.layout.activity_change_bank_card, root, attachToRoot, bindingComponent);
    }

    public static ActivityChangeBankCardBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeBankCardBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout_ attributes produce no
        // LayoutParams until the caller attaches the view.
        return bind(inflater.inflate(R.layout.activity_change_bank_card, null, false), bindingComponent);
    }

    public static ActivityChangeBankCardBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeBankCardBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_change_bank_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangeBankCardBinding(bindingComponent, view);
    }
}
