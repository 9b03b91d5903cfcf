/*
 * Holds typed references to the nine id-bearing views of the item_forum layout and its
 * RelativeLayout root, and binds no variables. Instances come from inflate or bind, and bind
 * checks the root's tag first. The constructor maps every view once, and callers such as list
 * adapters then fill the public fields directly. The dirty-flag cycle exists only so one empty
 * binding pass runs: invalidateAll sets bit 0x1, and executeBindings clears it without touching
 * any view.
 */
package com.torberen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.text.emoji.widget.EmojiTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torberen.R;

public class ItemForumBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Puts ids into slots 1 to 9, and slot 0 holds the root, which is why the mapBindings array
     * has ten entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_item, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_visit_count, 6);
        sViewsWithIds.put(R.id.tv_dianzan_count, 7);
        sViewsWithIds.put(R.id.tv_store_count, 8);
        sViewsWithIds.put(R.id.tv_mes, 9);
    }

    /**
     * Starts with every bit set, and the constructor's call to invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;
    /**
     * The public views are final and assigned once in the constructor; the title is an
     * EmojiTextView and the others are plain ImageView, LinearLayout and TextView instances.
     */
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final LinearLayout llItem;
    @NonNull
    private final RelativeLayout mRootLayout;
    @NonNull
    public final TextView tvDianzanCount;
    @NonNull
    public final TextView tvMes;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvStoreCount;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final EmojiTextView tvTitle;
    @NonNull
    public final TextView tvVisitCount;

    public ItemForumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the root; indices 1 to 9 are the views looked up by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivHead = (ImageView) bindings[3];
        this.llItem = (LinearLayout) bindings[1];
        this.mRootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is set to null; the nine id-mapped views keep their tags.
        this.mRootLayout.setTag(null);
        this.tvDianzanCount = (TextView) bindings[7];
        this.tvMes = (TextView) bindings[9];
        this.tvName = (TextView) bindings[4];
        this.tvStoreCount = (TextView) bindings[8];
        this.tvTime = (TextView) bindings[5];
        this.tvTitle = (EmojiTextView) bindings[2];
        this.tvVisitCount = (TextView) bindings[6];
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
    public static ItemForumBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates item_forum into the optional parent through DataBindingUtil.
     */
    @NonNull
    public static ItemForumBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemForumBinding>inflate(inflater, com.torberen.R.layout.item_forum, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemForumBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, then goes through bind so the root's tag is checked.
     */
    @NonNull
    public static ItemForumBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.torberen.R.layout.item_forum, null, false), bindingComponent);
    }

    @NonNull
    public static ItemForumBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root tagged layout/item_forum_0; any other tag, null included, throws
     * RuntimeException with the tag in its message.
     */
    @NonNull
    public static ItemForumBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_forum_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemForumBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
