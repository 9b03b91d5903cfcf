/*
 * Holds typed references to the views of the apply-record layout: a refresh container, a list and
 * a stub. The static inflate and bind methods produce an instance, either by inflating the layout
 * or by wrapping a view that is already inflated and whose root carries the expected tag. Both
 * paths end in the constructor, which finds the views with mapBindings and the id table filled in
 * the static block. No expression in the layout writes to any view, so invalidateAll,
 * hasPendingBindings and executeBindings only set and clear one flag word.
 */
package com.torberen.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.torberen.R;

public class ActivityApplyRecordBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.rl_apply, 2);
        sViewsWithIds.put(R.id.viewStub, 3);
    }
    // views
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final android.support.v7.widget.RecyclerView rlApply;
    @NonNull
    public final android.support.v7.widget.ViewStubCompat viewStub;

    public ActivityApplyRecordBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 4 covers the root plus three id-mapped views. If this count and the table above
        // disagree, the casts below read the wrong slot or go past the end of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, which held the layout marker string checked in bind.
        this.mboundView0.setTag(null);
        this.refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1];
        this.rlApply = (android.support.v7.widget.RecyclerView) bindings[2];
        this.viewStub = (android.support.v7.widget.ViewStubCompat) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the single all-stale bit here. It replaces the all-ones start value that
                // the field initializer wrote before this constructor body ran.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true only for ids 5, 9 and 34, so generic callers see those ids as known to
            // this layout; every other id yields false.
            switch (variableId) {
                // layout variables that have no bindings
                case 5 :
                case 9 :
                case 34 :
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setIsApply(@Nullable Boolean isApply) {
    }

    public void setApplyClick(@Nullable android.view.View.OnClickListener applyClick) {
    }

    public void setBrowseClick(@Nullable android.view.View.OnClickListener browseClick) {
    }

    public Boolean getIsApply() {
        return null;
    }

    public android.view.View.OnClickListener getApplyClick() {
        return null;
    }

    public android.view.View.OnClickListener getBrowseClick() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Setting the flags to zero under the lock makes hasPendingBindings report false after a
        // pass. This layout has no bound views to update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    private final android.widget.LinearLayout mboundView0;
    /**
     * Inflates through DataBindingUtil with the default component. When attachToRoot is true, the
     * inflated layout is added to root.
     */
    public static ActivityApplyRecordBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityApplyRecordBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityApplyRecordBinding)android.databinding.DataBindingUtil.<ActivityApplyRecordBinding>inflate(inflater, com.torberen.R.layout.activity_apply_record, root, attachToRoot, bindingComponent);
    }
    public static ActivityApplyRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root's layout attributes are not resolved against any
     * container, then goes through bind for the tag check.
     */
    public static ActivityApplyRecordBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.torberen.R.layout.activity_apply_record, null, false), bindingComponent);
    }
    public static ActivityApplyRecordBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityApplyRecordBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this marker string. A view from another layout fails here, and
        // so does a view that was already wrapped, because the constructor nulled its tag.
        if (!"layout/activity_apply_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApplyRecordBinding(bindingComponent, view);
    }
}
