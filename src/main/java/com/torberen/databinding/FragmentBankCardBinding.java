/*
 * Binding class for fragment_bank_card that exposes the ListView, the add TextView and the
 * ViewStubCompat as public final fields, found by id through sViewsWithIds. The constructor maps
 * all four slots, clears the root's layout tag and requests a rebind. Because the layout holds no
 * expressions and no variables, executeBindings only resets the dirty flag. Every static inflate
 * and bind overload funnels into the constructor.
 */
package com.torberen.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.torberen.R;

/**
 * Binding for the bank card list fragment. It declares no variables and only exposes the list, the
 * add button and the stub of the empty or error view.
 */
public class FragmentBankCardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The root sits at slot 0; the id-mapped views take slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_view, 1);
        sViewsWithIds.put(R.id.tv_add, 2);
        sViewsWithIds.put(R.id.viewStub, 3);
    }

    // views
    public final android.widget.ListView listView;
    public final android.widget.TextView tvAdd;
    /**
     * Once the stub is inflated it removes itself from the hierarchy, but this field still refers
     * to it; BaseFragment.initEmptyOrNetErrorView looks the stub up by id instead.
     */
    public final android.support.v7.widget.ViewStubCompat viewStub;

    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout mboundView0;

    public FragmentBankCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots are the root plus the three id-mapped views; each cast below must match the view
        // type in the layout at that slot, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.listView = (android.widget.ListView) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAdd = (android.widget.TextView) bindings[2];
        this.viewStub = (android.support.v7.widget.ViewStubCompat) bindings[3];
        setRootTag(root);
        // Sets the flag to 0x1 and schedules executeBindings, which just clears it again.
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

    /**
     * No variables are declared, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so no change ever triggers a rebind.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentBankCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBankCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentBankCardBinding>inflate(inflater, R.layout.fragment_bank_card, root, attachToRoot, bindingComponent);
    }

    public static FragmentBankCardBinding inflate(android.view.LayoutInflater inflater) {
        // Uses the default component; in this app DataBindingComponent declares no getters, and
        // executeBindings here never reads it.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBankCardBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_bank_card, null, false), bindingComponent);
    }

    public static FragmentBankCardBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBankCardBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Fails for a view inflated from another layout, and for this root once the constructor
        // has cleared its tag.
        if (!"layout/fragment_bank_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBankCardBinding(bindingComponent, view);
    }
}
