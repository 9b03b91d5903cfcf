/*
 * Holds typed references to the comment layout's views: a refresh container, a list, a stub, an
 * input field and a send label. Instances come from the static inflate or bind methods, and both
 * end in the constructor, which resolves the views through mapBindings and the id table in the
 * static block. Nothing in the layout is bound to expressions, so setVariable rejects every id and
 * the dirty-flag methods only set and clear one bit.
 */
package com.torberen.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.torberen.R;

public class ActivityCommentBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Values are slots in the array that mapBindings returns, with slot 0 held by the root.
        // The constructor's casts read the same numbers; for example tv_send maps to 5 and is cast
        // to TextView from bindings[5].
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.rl_comment, 2);
        sViewsWithIds.put(R.id.viewStub, 3);
        sViewsWithIds.put(R.id.et_input, 4);
        sViewsWithIds.put(R.id.tv_send, 5);
    }
    // views
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final android.widget.ListView rlComment;
    @NonNull
    public final android.widget.TextView tvSend;
    @NonNull
    public final android.support.v7.widget.ViewStubCompat viewStub;

    public ActivityCommentBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 6 is the root plus five id-mapped views. It must stay one above the largest
        // slot in sViewsWithIds, or the casts below fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etInput = (android.widget.EditText) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, which carried the marker string that bind compares.
        this.mboundView0.setTag(null);
        this.refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1];
        this.rlComment = (android.widget.ListView) bindings[2];
        this.tvSend = (android.widget.TextView) bindings[5];
        this.viewStub = (android.support.v7.widget.ViewStubCompat) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x1 is the all-stale bit, because this layout has no variables that would
                // take the lower bits.
                mDirtyFlags = 0x1L;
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
        // Always returns false, because this binding accepts no variable ids.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock is what lets hasPendingBindings return false
        // once a pass has run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    private final android.widget.LinearLayout mboundView0;
    public static ActivityCommentBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommentBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the default component, adding the layout to root
        // only when attachToRoot is true.
        return (ActivityCommentBinding)android.databinding.DataBindingUtil.<ActivityCommentBinding>inflate(inflater, com.torberen.R.layout.activity_comment, root, attachToRoot, bindingComponent);
    }
    public static ActivityCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommentBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check below still
        // applies.
        return bind(inflater.inflate(com.torberen.R.layout.activity_comment, null, false), bindingComponent);
    }
    public static ActivityCommentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this marker raises RuntimeException. That includes a view
        // already wrapped once, since the constructor sets its tag to null.
        if (!"layout/activity_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommentBinding(bindingComponent, view);
    }
}
