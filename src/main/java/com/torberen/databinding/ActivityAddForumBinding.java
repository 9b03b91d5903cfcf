/*
 * Holds the views of the activity_add_forum layout: two emoji edit texts, a scroll grid view and
 * an add text view found by id, plus the root LinearLayout and a RelativeLayout found by their
 * binding tags. The layout declares no variables, so setVariable always returns false and
 * executeBindings only clears the dirty flags. Instances come from the inflate overloads or from
 * bind after its tag check.
 */
package com.torberen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.text.emoji.widget.EmojiEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torberen.R;
import com.torberen.widget.ScrollGridView;

public class ActivityAddForumBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the four id-only views to slots 2 to 5; slots 0 and 1 are the two tagged
        // containers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_add, 2);
        sViewsWithIds.put(R.id.et_title, 3);
        sViewsWithIds.put(R.id.et_content, 4);
        sViewsWithIds.put(R.id.gridView, 5);
    }
    // views
    @NonNull
    public final EmojiEditText etContent;
    @NonNull
    public final EmojiEditText etTitle;
    @NonNull
    public final ScrollGridView gridView;
    @NonNull
    public final TextView tvAdd;

    /**
     * Holds -1 until the constructor's invalidateAll sets 1, the only bit this binding uses.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    public ActivityAddForumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 slots cover indexes 0 to 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etContent = (EmojiEditText) bindings[4];
        this.etTitle = (EmojiEditText) bindings[3];
        this.gridView = (ScrollGridView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the two tagged containers have their tags cleared; the id-only views keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAdd = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Requests a pass that only clears the flag, since there are no expressions to apply.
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
        // No variables exist here, so every id is refused and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed to super, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Still snapshots and zeroes the flags under the lock, so hasPendingBindings returns false
        // after the pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Overloads without a component use the default one. Those with a parent go through
     * DataBindingUtil.inflate; the others inflate with a null parent and call bind.
     */
    public static ActivityAddForumBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddForumBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                  boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAddForumBinding)DataBindingUtil.<ActivityAddForumBinding>inflate(inflater,
                R.layout.activity_add_forum, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddForumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddForumBinding inflate(LayoutInflater inflater,
                                                  DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_add_forum, null, false), bindingComponent);
    }
    public static ActivityAddForumBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddForumBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_add_forum passes; any other view throws with the tag it
        // had.
        if (!"layout/activity_add_forum_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddForumBinding(bindingComponent, view);
    }
}
