/*
 * Wraps the enchashment result layout, which has no bound variables. It only looks up six views
 * with ids once and exposes them as public fields, so callers fill them in directly. The
 * dirty-flag handling has the same shape as in bindings that do have variables, but
 * executeBindings has nothing to apply. Instances come from the static inflate and bind methods,
 * which check the root view's layout tag before constructing.
 */
package com.torberen.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.torberen.R;

public class ActivityEnchashmentResultBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids map to slots 1 to 6. Slot 0 is the root layout, which gives the seven slots the
        // constructor asks mapBindings for.
        sViewsWithIds.put(R.id.iv_status, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.ll_success, 3);
        sViewsWithIds.put(R.id.tv_success_left, 4);
        sViewsWithIds.put(R.id.tv_success_right, 5);
        sViewsWithIds.put(R.id.tv_doing_or_fail, 6);
    }

    // views
    public final android.widget.ImageView ivStatus;
    public final android.widget.LinearLayout llSuccess;
    public final android.widget.TextView tvDoingOrFail;
    public final android.widget.TextView tvStatus;
    public final android.widget.TextView tvSuccessLeft;
    public final android.widget.TextView tvSuccessRight;

    /**
     * Starts with every bit set until invalidateAll in the constructor resets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;

    public ActivityEnchashmentResultBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at index 0 and each id-mapped view at the index listed above. Each
        // cast relies on that slot holding the named view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivStatus = (android.widget.ImageView) bindings[1];
        this.llSuccess = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared after lookup, and setRootTag then records this binding
        // on the root.
        this.mboundView0.setTag(null);
        this.tvDoingOrFail = (android.widget.TextView) bindings[6];
        this.tvStatus = (android.widget.TextView) bindings[2];
        this.tvSuccessLeft = (android.widget.TextView) bindings[4];
        this.tvSuccessRight = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single bit 0x1. There are no per-variable bits to combine it with.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction until the first executeBindings pass clears the flag.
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
     * No variable ids are accepted, so every call returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    /**
     * Nothing is observed, so field changes never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Only clears the dirty flags under the lock, which makes hasPendingBindings return false
     * afterwards. No view is changed here, so status text and images must be set through the
     * public fields.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityEnchashmentResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEnchashmentResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityEnchashmentResultBinding>inflate(inflater, R.layout.activity_enchashment_result, root, attachToRoot, bindingComponent);
    }

    public static ActivityEnchashmentResultBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and unattached, then passes through bind so the tag check applies.
     */
    public static ActivityEnchashmentResultBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_enchashment_result, null, false), bindingComponent);
    }

    public static ActivityEnchashmentResultBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException that reports the actual tag when the view is not the root of this
     * layout.
     */
    public static ActivityEnchashmentResultBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_enchashment_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEnchashmentResultBinding(bindingComponent, view);
    }
}
