/*
 * Fills the item_information_list layout from one InformationListEntity: title, detail, creation
 * time and the read, favor and collect counts. After inflate or bind resolves the views, setData
 * stores the entity, raises a dirty bit and schedules executeBindings. That method reads every
 * field once and writes them to the six bound text views. The counts are passed to the views
 * exactly as the entity returns them, so a missing entity leaves those views with null text.
 */
package com.torberen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torberen.R;
import com.torberen.entity.InformationListEntity;

public class ItemInformationListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ll_item and iv carry ids but no expressions, so they are found by id and put in slots 7
        // and 8.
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
    private InformationListEntity mData;

    /**
     * Bit 0x1 is raised by setData and bit 0x2 by invalidateAll. The all-ones start keeps
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;


    public ItemInformationListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root RelativeLayout, slots 1–6 are the bound text views and slots 7–8 are
        // the id-only views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.iv = (android.widget.ImageView) bindings[8];
        this.llItem = (android.widget.LinearLayout) bindings[7];
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        // Removing these tags stops the binding markers from staying on the views after they have
        // been located.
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
        // Guarantees one pass right after construction, so every text view is set, to null text if
        // no entity is given yet.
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
                setData((InformationListEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(InformationListEntity Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        // Each call schedules a rebind, even when the entity is the same object as before.
        super.requestRebind();
    }

    public InformationListEntity getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registered zero observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags in one locked block keeps a concurrent setData from
            // being lost. Its bit stays set and a later pass handles it.
            mDirtyFlags = 0;
        }

        java.lang.String dataCollectCount = null;
        java.lang.String dataDetail = null;
        java.lang.String dataTitle = null;
        long dataCreate_time = 0;
        java.lang.String dataReadsCount = null;
        // The entity is read into a local once, so every field in this pass comes from the same
        // object.
        com.torberen.entity.InformationListEntity data = mData;
        java.lang.String dataFavorCount = null;

        // Example: a fresh setData leaves the flags at 0x1, and 0x1 & 0x3 = 1, so all six fields
        // are read. Zero flags skip both blocks.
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
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dataDetail);
            // The raw count strings are passed straight to the views, unlike the String.valueOf
            // step some sibling bindings use.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDianzanCount, dataFavorCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreCount, dataCollectCount);
            // The creation time goes to Application.getDate with the view; it is 0 when no entity
            // is set.
            com.torberen.Application.getDate(this.tvTime, dataCreate_time);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVisitCount, dataReadsCount);
        }
    }

    public static ItemInformationListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemInformationListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemInformationListBinding>inflate(inflater, R.layout.item_information_list, root, attachToRoot, bindingComponent);
    }
    public static ItemInformationListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemInformationListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The parentless inflate goes through bind, so the root tag is still validated.
        return bind(inflater.inflate(R.layout.item_information_list, null, false), bindingComponent);
    }
    public static ItemInformationListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemInformationListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must be exactly this layout's tag. Otherwise a RuntimeException reports the
        // tag found, which is null for an untagged view.
        if (!"layout/item_information_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInformationListBinding(bindingComponent, view);
    }
}
