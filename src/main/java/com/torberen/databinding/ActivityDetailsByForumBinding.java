/*
 * Binds a forum post detail screen's layout to one post object and two click listeners, keeping
 * typed references to every view that has an id. Setters store a value, set its bit in a shared
 * dirty mask and ask for a rebind. executeBindings later takes and clears that mask under a lock,
 * then touches only the views whose inputs changed. Post fields feed the title, content, time and
 * visit views, and the two listeners are attached to the two count views. A binding is created
 * through inflate or bind, and bind checks the root view's tag before building anything.
 */
package com.torberen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.text.emoji.widget.EmojiEditText;
import android.support.text.emoji.widget.EmojiTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberen.Application;
import com.torberen.R;
import com.torberen.entity.ForumDetailsEntity;
import com.torberen.widget.OnNoDoubleClickListener;
import com.torberen.widget.ScrollListView;

/**
 * Holds the views of the post detail layout and copies the post and listeners into them whenever
 * pending changes are executed.
 */
public class ActivityDetailsByForumBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that have no bound expression to their slots 7 to 17 in the
     * bindings array; slots 0 to 6 hold the views that executeBindings updates.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.iv1, 9);
        sViewsWithIds.put(R.id.iv2, 10);
        sViewsWithIds.put(R.id.iv3, 11);
        sViewsWithIds.put(R.id.iv4, 12);
        sViewsWithIds.put(R.id.tv_dicuss_count, 13);
        sViewsWithIds.put(R.id.rl_forum, 14);
        sViewsWithIds.put(R.id.tv_show_all_comment, 15);
        sViewsWithIds.put(R.id.et_inpit, 16);
        sViewsWithIds.put(R.id.tv_send, 17);
    }

    public final EmojiEditText etInpit;
    public final ImageView iv1;
    public final ImageView iv2;
    public final ImageView iv3;
    public final ImageView iv4;
    public final ImageView ivHead;
    public final ScrollListView rlForum;
    public final TextView tvDianzanCount;
    public final TextView tvDicussCount;
    public final TextView tvName;
    public final TextView tvSend;
    public final TextView tvShowAllComment;
    public final TextView tvStoreCount;
    public final TextView tvTime;
    public final TextView tvVisit;
    /**
     * Root layout plus the title and content views; they are bound but have no public field.
     */
    private final LinearLayout mboundView0;
    private final EmojiTextView mboundView1;
    private final EmojiTextView mboundView4;
    private OnNoDoubleClickListener mStoreClick;
    private OnNoDoubleClickListener mZanClick;
    private ForumDetailsEntity.PostInfoBean mData;
    /**
     * Bit 0x1 is the store listener, 0x2 the zan listener, 0x4 the post data and 0x10 a full
     * refresh; starting at -1 sets every bit until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityDetailsByForumBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree under root and fills an 18-slot array, placing each view by tag or
        // by the id map above, so every index read below matches a slot in that map or a bound
        // view.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.etInpit = (EmojiEditText) bindings[16];
        this.iv1 = (ImageView) bindings[9];
        this.iv2 = (ImageView) bindings[10];
        this.iv3 = (ImageView) bindings[11];
        this.iv4 = (ImageView) bindings[12];
        this.ivHead = (ImageView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Bound views have their tag cleared once they are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (EmojiTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (EmojiTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rlForum = (ScrollListView) bindings[14];
        this.tvDianzanCount = (TextView) bindings[5];
        this.tvDianzanCount.setTag(null);
        this.tvDicussCount = (TextView) bindings[13];
        this.tvName = (TextView) bindings[8];
        this.tvSend = (TextView) bindings[17];
        this.tvShowAllComment = (TextView) bindings[15];
        this.tvStoreCount = (TextView) bindings[6];
        this.tvStoreCount.setTag(null);
        this.tvTime = (TextView) bindings[2];
        this.tvTime.setTag(null);
        this.tvVisit = (TextView) bindings[3];
        this.tvVisit.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty so the first pass fills every bound view, even before any setter
        // is called.
        this.invalidateAll();
    }

    @Nullable
    public static ActivityDetailsByForumBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static ActivityDetailsByForumBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates the binding for this layout and attaches
        // it to root when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.activity_details_by_forum, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static ActivityDetailsByForumBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static ActivityDetailsByForumBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag is checked here as
        // well.
        return bind(inflater.inflate(R.layout.activity_details_by_forum, null, false), bindingComponent);
    }

    @Nullable
    public static ActivityDetailsByForumBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static ActivityDetailsByForumBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, including null, throws a
        // RuntimeException that shows the tag it found.
        if ("layout/activity_details_by_forum_0".equals(view.getTag())) {
            return new ActivityDetailsByForumBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with the full-refresh bit rather than ORing it in; 0x10 is part of
            // every test in executeBindings, so all bound views are rewritten.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 18:
                break;
            case 22:
                this.setData((ForumDetailsEntity.PostInfoBean) variable);
                break;
            case 47:
                this.setStoreClick((OnNoDoubleClickListener) variable);
                break;
            case 51:
                this.setZanClick((OnNoDoubleClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCommentClick(@Nullable final OnNoDoubleClickListener CommentClick) {

    }

    @Nullable
    public OnNoDoubleClickListener getCommentClick() {
        return null;
    }

    /**
     * The new listener only reaches the view on the next executeBindings pass, which requestRebind
     * schedules.
     */
    public void setStoreClick(@Nullable final OnNoDoubleClickListener StoreClick) {
        this.mStoreClick = StoreClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getStoreClick() {
        return this.mStoreClick;
    }

    public void setZanClick(@Nullable final OnNoDoubleClickListener ZanClick) {
        this.mZanClick = ZanClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getZanClick() {
        return this.mZanClick;
    }

    /**
     * Setting null is allowed; the next pass then clears the texts and passes a time of 0.
     */
    public void setData(@Nullable final ForumDetailsEntity.PostInfoBean Data) {
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public ForumDetailsEntity.PostInfoBean getData() {
        return this.mData;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The mask is copied and reset under the lock, so a setter that runs during this pass
            // marks its bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final OnNoDoubleClickListener storeClick = this.mStoreClick;
        String dataReadscount = null;
        long dataCTime = 0L;
        String dataTitle = null;
        String dataContent = null;
        final OnNoDoubleClickListener zanClick = this.mZanClick;
        final ForumDetailsEntity.PostInfoBean data = this.mData;
        // 0x14 is the data bit 0x4 together with the full-refresh bit 0x10; post fields are read
        // only when one of them is set and the post is not null.
        if ((0x14L & dirtyFlags) != 0x0L && data != null) {
            dataReadscount = data.getReadscount();
            dataCTime = data.getCTime();
            dataTitle = data.getTitle();
            dataContent = data.getContent();
        }
        if ((0x14L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView1, dataTitle);
            TextViewBindingAdapter.setText(this.mboundView4, dataContent);
            // The view and the raw time value are handed to Application.getDateTime, which fills
            // the time view.
            Application.getDateTime(this.tvTime, dataCTime);
            TextViewBindingAdapter.setText(this.tvVisit, dataReadscount);
        }
        // 0x12 combines the zan bit 0x2 with the full-refresh bit, so a null listener set here
        // also removes the old one.
        if ((0x12L & dirtyFlags) != 0x0L) {
            this.tvDianzanCount.setOnClickListener(zanClick);
        }
        // 0x11 combines the store bit 0x1 with the full-refresh bit.
        if ((0x11L & dirtyFlags) != 0x0L) {
            this.tvStoreCount.setOnClickListener(storeClick);
        }
    }
}
