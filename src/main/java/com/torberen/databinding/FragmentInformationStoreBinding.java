/*
 * Holds typed references to the seven id-bearing views of the fragment_information_store layout
 * and its FrameLayout root, and binds no variables. Instances come from inflate or bind, and bind
 * checks the root's tag first. The constructor maps the views once, and callers then work on the
 * public fields directly. The dirty-flag cycle exists only so one empty binding pass runs:
 * invalidateAll sets bit 0x1, and executeBindings clears it without touching any view.
 */
package com.torberen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torberen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentInformationStoreBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Puts ids into slots 1 to 7, and slot 0 holds the root, which is why the mapBindings array
     * has eight entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.rl_my_find, 2);
        sViewsWithIds.put(R.id.viewStub, 3);
        sViewsWithIds.put(R.id.rl_delete, 4);
        sViewsWithIds.put(R.id.cb_check, 5);
        sViewsWithIds.put(R.id.tv_count, 6);
        sViewsWithIds.put(R.id.tv_delete, 7);
    }

    /**
     * Starts with every bit set, and the constructor's call to invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;
    /**
     * The public views are final and assigned once in the constructor; no setter or binding pass
     * changes them.
     */
    @NonNull
    public final CheckBox cbCheck;
    @NonNull
    private final FrameLayout mRootLayout;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlDelete;
    @NonNull
    public final RecyclerView rlMyFind;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final ViewStubCompat viewStub;

    public FragmentInformationStoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the root; indices 1 to 7 are the views looked up by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cbCheck = (CheckBox) bindings[5];
        this.mRootLayout = (FrameLayout) bindings[0];
        // Only the root's tag is set to null; the seven id-mapped views keep their tags.
        this.mRootLayout.setTag(null);
        this.refresh = (SmartRefreshLayout) bindings[1];
        this.rlDelete = (RelativeLayout) bindings[4];
        this.rlMyFind = (RecyclerView) bindings[2];
        this.tvCount = (TextView) bindings[6];
        this.tvDelete = (TextView) bindings[7];
        this.viewStub = (ViewStubCompat) bindings[3];
        // Attaches this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x1, the only flag this binding has, and schedules a rebind that will just clear it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only between an invalidateAll call and the next executeBindings.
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
     * Returns false for every id, so no variable can be set on this binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * No observable object is bound, so a field change never schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flags under the lock so hasPendingBindings then reports false; no view is
     * updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentInformationStoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fragment_information_store into the optional parent through DataBindingUtil.
     */
    @NonNull
    public static FragmentInformationStoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentInformationStoreBinding>inflate(inflater, com.torberen.R.layout.fragment_information_store, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentInformationStoreBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, then goes through bind so the root's tag is checked.
     */
    @NonNull
    public static FragmentInformationStoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.torberen.R.layout.fragment_information_store, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentInformationStoreBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root tagged layout/fragment_information_store_0; any other tag, null
     * included, throws RuntimeException with the tag in its message.
     */
    @NonNull
    public static FragmentInformationStoreBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_information_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInformationStoreBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
