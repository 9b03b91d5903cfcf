/*
 * Gives typed access to the views of the fragment_forum layout. The static inflate and bind
 * methods accept only a root tagged for that layout. The constructor pulls its views out of the
 * array mapBindings fills, stores them as final fields, and calls invalidateAll to mark a first
 * pass. No variables or observed fields exist, so every pass only sets mDirtyFlags to zero under
 * the instance lock and sets no view property.
 */
package com.torberen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.ViewStubCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torberen.R;

/**
 * Binding for fragment_forum that exposes its views by id. It declares no variables.
 */
public class FragmentForumBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slot indexes. Slot 0 is taken by the root, so these run
        // 1 to 3, and each must match a cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.list_view, 2);
        sViewsWithIds.put(R.id.viewStub, 3);
    }

    /**
     * -1 sets every bit, keeping hasPendingBindings true from construction until the first pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ListView listView;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final ViewStubCompat viewStub;

    public FragmentForumBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields are declared, so onFieldChange is never given a field to handle.
        super(bindingComponent, root, 0);
        // The 4 is the slot count, the root plus three ids. It must cover the highest index used
        // in the map and in the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Casts follow slot numbers, not source order: the list is slot 2 though it is assigned
        // first.
        this.listView = (ListView) bindings[2];
        this.mRootLayout = (LinearLayout) bindings[0];
        // Once mapped, the root's layout tag is dropped, so handing this root to bind() again
        // throws.
        this.mRootLayout.setTag(null);
        this.refresh = (SmartRefreshLayout) bindings[1];
        this.viewStub = (ViewStubCompat) bindings[3];
        // Stores this binding on the root so DataBindingUtil can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so the monitor is not held while a pass is queued.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Any set bit counts as pending. Only 0x1 is ever set here, so this is true from
                // invalidateAll until executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No id is recognised, and false tells the caller the variable was not applied.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported as needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step. An invalidateAll racing with a pass
        // either has its bit cleared here or leaves it, with a new rebind request, for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentForumBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and lets the four-argument form do the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentForumBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentForumBinding>inflate(inflater, com.torberen.R.layout.fragment_forum, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentForumBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentForumBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the view comes back unattached, and its root
        // layout params are not taken from any container.
        return bind(inflater.inflate(com.torberen.R.layout.fragment_forum, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentForumBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentForumBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag compares unequal to the literal, so an untagged view also throws here.
        if (!"layout/fragment_forum_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentForumBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
