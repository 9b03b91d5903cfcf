/*
 * Binds one row of the item_my_comment layout to a MyCommentEntity. The constructor maps nine view
 * slots into fields and marks the binding dirty. setData stores the entity, sets bit 0x1 and
 * requests a rebind. executeBindings then reads title, content and four count strings from the
 * entity and writes them into six text views in one pass. The static inflate and bind helpers
 * build the binding, and bind first checks the root view's tag.
 */
package com.torberen.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.text.emoji.widget.EmojiTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torberen.R;
import com.torberen.entity.MyCommentEntity;

public class ItemMyCommentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the views located by id instead of by binding tag: llItem at slot 7 and tvDate at slot
     * 8. Neither is written by executeBindings, so callers must fill them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout llItem;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final EmojiTextView tvComment;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDianzanCount;
    @NonNull
    public final TextView tvPinglunCount;
    @NonNull
    public final TextView tvStoreCount;
    @NonNull
    public final EmojiTextView tvTitle;
    @NonNull
    public final TextView tvVisitCount;
    private MyCommentEntity mData;
    // bit 0x1: data, bit 0x2: invalidate all
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ll_item, 7);
        sViewsWithIds.put(R.id.tv_date, 8);
    }

    public ItemMyCommentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 9 covers slots 0 to 8, and every cast below must match the view type the
        // layout places at that slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.llItem = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Slots 0 to 6 are bound views whose tags are cleared after mapping; llItem and tvDate,
        // found by id, keep theirs.
        this.mboundView0.setTag(null);
        this.tvComment = (android.support.text.emoji.widget.EmojiTextView) bindings[1];
        this.tvComment.setTag(null);
        this.tvDate = (android.widget.TextView) bindings[8];
        this.tvDianzanCount = (android.widget.TextView) bindings[4];
        this.tvDianzanCount.setTag(null);
        this.tvPinglunCount = (android.widget.TextView) bindings[6];
        this.tvPinglunCount.setTag(null);
        this.tvStoreCount = (android.widget.TextView) bindings[5];
        this.tvStoreCount.setTag(null);
        this.tvTitle = (android.support.text.emoji.widget.EmojiTextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvVisitCount = (android.widget.TextView) bindings[3];
        this.tvVisitCount.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so that the first executeBindings fills every bound text view,
        // even before any data is set.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than ORing, since that bit alone selects every binding.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True between any setData or invalidateAll and the next pass, because only executeBindings
     * resets the flags to 0.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 22 is accepted, and it is routed to setData; any other id returns false with no
     * change. A non-null value that is not a MyCommentEntity throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 22:
                setData((MyCommentEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The entity is stored before bit 0x1 is set and the rebind is requested, so the pass that
     * follows reads the new value.
     */
    public void setData(@Nullable MyCommentEntity Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public MyCommentEntity getData() {
        return mData;
    }

    /**
     * Returns false because no observable field is registered here; updates arrive only through
     * setData or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock; a setData call racing with this pass sets the
        // bit again and schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stringValueOfDataReadsCount = null;
        String dataContent = null;
        String stringValueOfDataLikeCounts = null;
        String stringValueOfDataNum = null;
        String stringValueOfDataFavorCounts = null;
        String dataLikeCounts = null;
        String dataNum = null;
        String dataTitle = null;
        MyCommentEntity data = mData;
        String dataReadsCount = null;
        String dataFavorCounts = null;

        // Mask 0x3 covers both the data bit and the invalidate bit, so either one re-reads all six
        // values. With null data every read value stays null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (data != null) {
                    // read data.like_counts
                    dataLikeCounts = data.getLike_counts();
                    // read data.favor_counts
                    dataFavorCounts = data.getFavor_counts();
                    // read data.num
                    dataNum = data.getNum();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.content
                    dataContent = data.getContent();
                    // read data.reads_count
                    dataReadsCount = data.getReads_count();
                }


                // read String.valueOf(data.like_counts)
                stringValueOfDataLikeCounts = String.valueOf(dataLikeCounts);
                // read String.valueOf(data.favor_counts)
                stringValueOfDataFavorCounts = String.valueOf(dataFavorCounts);
                // read String.valueOf(data.num)
                stringValueOfDataNum = String.valueOf(dataNum);
                // read String.valueOf(data.reads_count)
                stringValueOfDataReadsCount = String.valueOf(dataReadsCount);
        }
        // Title and content are passed as read, so null clears those views. The four counts went
        // through String.valueOf(Object), so with null data or a null count the view shows the
        // text null, while a count of 12 shows 12.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, dataContent);
            // tvDianzanCount receives like_counts and tvStoreCount receives favor_counts.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDianzanCount, stringValueOfDataLikeCounts);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPinglunCount, stringValueOfDataNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreCount, stringValueOfDataFavorCounts);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVisitCount, stringValueOfDataReadsCount);
        }
    }

    /**
     * Uses the default binding component held by DataBindingUtil.
     */
    @NonNull
    public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates item_my_comment, optionally attaches it to root, and returns this
     * binding type.
     */
    @NonNull
    public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_my_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent, then goes through bind, so the tag check applies.
     */
    @NonNull
    public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_my_comment, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMyCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyCommentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must be tagged layout/item_my_comment_0. A different or null tag throws
        // RuntimeException and no binding is built.
        if (!"layout/item_my_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyCommentBinding(bindingComponent, view);
    }

}
