/*
 * Fills the item_information layout from one InformationEntity: the title, detail text, creation
 * time and three counters. The flow runs from inflate or bind through the constructor, then
 * setData, then executeBindings. The constructor resolves the nine views. setData stores the
 * entity and raises a dirty bit. executeBindings reads every field once and writes them all
 * together. The container and image views are exposed as public fields for callers to set up
 * themselves.
 */
package com.torberen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torberen.R;
import com.torberen.entity.InformationEntity;

public class ItemInformationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // llItem and iv have ids and no binding expression, so they fill slots 7 and 8, after the
        // six bound views in slots 0–6.
        sViewsWithIds.put(R.id.ll_item, 7);
        sViewsWithIds.put(R.id.iv, 8);
    }

    private final android.widget.RelativeLayout rlRoot;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvDianzanCount;
    public final android.widget.TextView tvStoreCount;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvVisitCount;
    public final android.widget.LinearLayout llItem;
    public final android.widget.ImageView iv;
    private InformationEntity mData;

    /**
     * Holds two bits: 0x1 is set by setData and 0x2 by invalidateAll. Since -1 has both bits set,
     * nothing can be missed before the constructor runs.
     */
    private long mDirtyFlags = -1L;


    public ItemInformationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots. Index 0 is the root, 1–6 hold title, content, time, visit count, like count
        // and store count, and 7–8 come from sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.iv = (android.widget.ImageView) bindings[8];
        this.llItem = (android.widget.LinearLayout) bindings[7];
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.rlRoot.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[2];
        this.tvContent.setTag(null);
        this.tvDianzanCount = (android.widget.TextView) bindings[5];
        this.tvDianzanCount.setTag(null);
        this.tvStoreCount = (android.widget.TextView) bindings[6];
        this.tvStoreCount.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[3];
        this.tvTime.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvVisitCount = (android.widget.TextView) bindings[4];
        this.tvVisitCount.setTag(null);
        setRootTag(root);
        // Schedules an initial pass so all six bound views get text even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 22:
                setData((InformationEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(InformationEntity Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        // The rebind is deferred: requestRebind schedules executeBindings rather than running it
        // here.
        super.requestRebind();
    }

    public InformationEntity getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the flags out under the lock means a setData arriving during this method
            // sets a new bit and causes one more pass.
            mDirtyFlags = 0;
        }

        java.lang.String stringValueOfDataCollectCount = null;
        java.lang.String dataCollectCount = null;
        java.lang.String stringValueOfDataReadsCount = null;
        java.lang.String stringValueOfDataFavorCount = null;
        java.lang.String dataDetail = null;
        java.lang.String dataTitle = null;
        com.torberen.entity.InformationEntity data = mData;
        // Stays 0 when no entity is set, so getDate then receives 0.
        long dataCreate_time = 0;
        java.lang.String dataReadsCount = null;
        java.lang.String dataFavorCount = null;

        // Either bit triggers a full update of all six views, because every expression depends on
        // the same single entity.
        if ((dirtyFlags & 0x3L) != 0) {


            if (data != null) {
                // read Data.collectCount
                dataCollectCount = data.getCollectCount();
                // read Data.detail
                dataDetail = data.getDetail();
                // read Data.title
                dataTitle = data.getTitle();
                // read Data.create_time
                dataCreate_time = data.getCreate_time();
                // read Data.readsCount
                dataReadsCount = data.getReadsCount();
                // read Data.favorCount
                dataFavorCount = data.getFavorCount();
            }


            // read String.valueOf(Data.collectCount)
            stringValueOfDataCollectCount = java.lang.String.valueOf(dataCollectCount);
            // read String.valueOf(Data.readsCount)
            stringValueOfDataReadsCount = java.lang.String.valueOf(dataReadsCount);
            // read String.valueOf(Data.favorCount)
            stringValueOfDataFavorCount = java.lang.String.valueOf(dataFavorCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dataDetail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDianzanCount, stringValueOfDataFavorCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreCount, stringValueOfDataCollectCount);
            // The creation time is passed as a raw long together with the view, and
            // Application.getDate sets the displayed text.
            com.torberen.Application.getDate(this.tvTime, dataCreate_time);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVisitCount, stringValueOfDataReadsCount);
        }
    }

    public static ItemInformationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemInformationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemInformationBinding>inflate(inflater, R.layout.item_information, root, attachToRoot, bindingComponent);
    }
    public static ItemInformationBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemInformationBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with no parent and no attachment, then calling bind, makes sure the root tag
        // is checked.
        return bind(inflater.inflate(R.layout.item_information, null, false), bindingComponent);
    }
    public static ItemInformationBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemInformationBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag does not match, including one with no tag, throws instead of being
        // bound to the wrong layout.
        if (!"layout/item_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInformationBinding(bindingComponent, view);
    }
}
