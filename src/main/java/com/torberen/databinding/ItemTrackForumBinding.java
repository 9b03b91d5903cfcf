/*
 * Shows one MyTrackEntity as a list item with a title, a date and four counts, built on the
 * Android data binding library's ViewDataBinding. The static inflate and bind methods produce an
 * instance for the item_track_forum layout, and the constructor maps that layout's views into
 * fields and marks every binding dirty. setData or setVariable keep the entity, set a dirty bit
 * and request a rebind. Later, executeBindings takes and clears the dirty bits under the object's
 * lock and writes the entity's getter values into six views. The flag word is the only state
 * shared between the thread that sets data and the binding pass.
 */
package com.torberen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.text.emoji.widget.EmojiTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberen.Application;
import com.torberen.R;
import com.torberen.entity.MyTrackEntity;

public class ItemTrackForumBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached only by id, with no expression writing them, occupy slots 7 to 10 of the
     * mapped array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_item, 7);
        sViewsWithIds.put(R.id.cb_check, 8);
        sViewsWithIds.put(R.id.iv_head, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
    }

    @NonNull
    public final CheckBox cbCheck;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final LinearLayout llItem;
    /**
     * Entity last given to setData; may be null, and is read once when a pass begins.
     */
    private MyTrackEntity mData;
    @NonNull
    private final LinearLayout mboundView0;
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
    /**
     * Bit 1 marks a new entity and bit 2 a full invalidation; every bit starts set until the
     * constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    public ItemTrackForumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: 0 is the root, 1 to 6 are written by executeBindings and have their tags
        // cleared, and 7 to 10 keep their tags.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.cbCheck = (CheckBox) bindings[8];
        this.ivHead = (ImageView) bindings[9];
        this.llItem = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDianzanCount = (TextView) bindings[4];
        this.tvDianzanCount.setTag(null);
        this.tvMes = (TextView) bindings[6];
        this.tvMes.setTag(null);
        this.tvName = (TextView) bindings[10];
        this.tvStoreCount = (TextView) bindings[5];
        this.tvStoreCount.setTag(null);
        this.tvTime = (TextView) bindings[2];
        this.tvTime.setTag(null);
        this.tvTitle = (EmojiTextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvVisitCount = (TextView) bindings[3];
        this.tvVisitCount.setTag(null);
        setRootTag(root);
        // Guarantees one pass even if no entity is ever set, so the views start in their
        // null-entity state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 is enough, because it passes the mask 3 used in executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only id 22 is mapped, to setData; other ids return false without touching anything. A value
     * of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 22:
                setData((MyTrackEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The entity is stored before bit 1 is raised, so the requested pass sees it;
     * notifyPropertyChanged(22) informs any registered callbacks first.
     */
    public void setData(MyTrackEntity data) {
        this.mData = data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public MyTrackEntity getData() {
        return this.mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so this never asks for
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a setData that races with the
            // pass sets its bit afterwards and gets a later pass instead of being dropped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String dataFavorCount = null;
        String dataReadsCount = null;
        long dataCreate_time = 0;
        String dataCollectCount = null;
        String stringValueOfDataFavorCount = null;
        String stringValueOfDataReadsCount = null;
        String dataDiscuss_count = null;
        String stringValueOfDataDiscuss_count = null;
        String dataTitle = null;
        String stringValueOfDataCollectCount = null;
        MyTrackEntity data = this.mData;
        // Either bit passes mask 3: for example 3 & 2 = 2 after invalidation and 3 & 1 = 1 after
        // setData, so all six views are rewritten in both cases.
        if ((3 & dirtyFlags) != 0) {
            if (data != null) {
                dataFavorCount = data.getFavorCount();
                dataReadsCount = data.getReadsCount();
                dataCreate_time = data.getCreate_time();
                dataCollectCount = data.getCollectCount();
                dataDiscuss_count = data.getDiscuss_count();
                dataTitle = data.getTitle();
            }
            // String.valueOf turns a null String into the text "null", so a null entity or count
            // shows that word; the title alone is passed without conversion.
            stringValueOfDataFavorCount = String.valueOf(dataFavorCount);
            stringValueOfDataReadsCount = String.valueOf(dataReadsCount);
            stringValueOfDataDiscuss_count = String.valueOf(dataDiscuss_count);
            stringValueOfDataCollectCount = String.valueOf(dataCollectCount);
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvDianzanCount, stringValueOfDataFavorCount);
            TextViewBindingAdapter.setText(this.tvMes, stringValueOfDataDiscuss_count);
            TextViewBindingAdapter.setText(this.tvStoreCount, stringValueOfDataCollectCount);
            // tvTime is filled through Application.getDate with the creation time, which is 0 for
            // a null entity.
            Application.getDate(this.tvTime, dataCreate_time);
            TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
            TextViewBindingAdapter.setText(this.tvVisitCount, stringValueOfDataReadsCount);
        }
    }

    @NonNull
    public static ItemTrackForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTrackForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_track_forum, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTrackForumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTrackForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Builds the view with no parent and sends it through bind, so the root-tag check still
        // applies.
        return bind(inflater.inflate(R.layout.item_track_forum, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTrackForumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTrackForumBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's root tag is accepted; anything else throws a
        // RuntimeException that names the tag found.
        if ("layout/item_track_forum_0".equals(view.getTag())) {
            return new ItemTrackForumBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
