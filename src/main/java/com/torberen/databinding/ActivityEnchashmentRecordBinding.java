/*
 * Binds layout activity_enchashment_record, exposing a refresh layout, a list view and an
 * empty-state text as fields. Inflating or binding a tagged root runs the constructor, which maps
 * the views into slots, records the binding on the root and marks everything dirty. The later
 * binding pass only resets the dirty flags, because no view takes a bound value.
 */
package com.torberen.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.torberen.R;

/**
 * Exposes the three views that have ids in layout activity_enchashment_record. It takes no
 * variables and writes nothing into any view.
 */
public class ActivityEnchashmentRecordBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers in the array that mapBindings returns. Slot 0 is the root, so the id-mapped
        // views start at 1.
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.list_view, 2);
        sViewsWithIds.put(R.id.tv_empty, 3);
    }
    // views
    @NonNull
    public final android.widget.ListView listView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final android.widget.TextView tvEmpty;

    public ActivityEnchashmentRecordBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots hold the root at 0 and the three id-mapped views at 1 to 3, read back by the
        // casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.listView = (android.widget.ListView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once the view is mapped. setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1];
        this.tvEmpty = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // The binding starts with a pending rebind, so hasPendingBindings reports true until the
        // first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding sets. It stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means no pass has run since the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is refused with false and the value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the same lock that invalidateAll uses. With nothing
        // to write, clearing them is the whole pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The root LinearLayout from slot 0. The binding writes nothing to it after the constructor.
     */
    @Nullable
    private final android.widget.LinearLayout mboundView0;
    public static ActivityEnchashmentRecordBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEnchashmentRecordBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityEnchashmentRecordBinding)android.databinding.DataBindingUtil.<ActivityEnchashmentRecordBinding>inflate(inflater, com.torberen.R.layout.activity_enchashment_record, root, attachToRoot, bindingComponent);
    }
    public static ActivityEnchashmentRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEnchashmentRecordBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attaches nowhere. The result then goes through the tag check
        // in bind.
        return bind(inflater.inflate(com.torberen.R.layout.activity_enchashment_record, null, false), bindingComponent);
    }
    public static ActivityEnchashmentRecordBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEnchashmentRecordBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one with a null tag, fails the check and
        // throws.
        if (!"layout/activity_enchashment_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEnchashmentRecordBinding(bindingComponent, view);
    }
}
