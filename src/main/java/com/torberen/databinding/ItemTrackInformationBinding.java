/*
 * Binds one MyTrackEntity to a row of text views: title, content, time and three counts. setData
 * stores the entity, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes and clears those bits under the instance lock; if either bit is set,
 * it reads every field from the entity and pushes the values to the views. The static inflate and
 * bind methods build the binding from a LayoutInflater or from an already inflated view whose root
 * tag must match. The check box, the image and the inner linear layout are found by id only and
 * receive no bound values.
 */
package com.torberen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torberen.R;

public class ItemTrackInformationBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no bound expression to slots 7–9 of the bindings array,
     * after slots 0–6, which hold the root and the six bound text views; mapBindings fills the
     * array by these indices.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_item, 7);
        sViewsWithIds.put(R.id.cb_check, 8);
        sViewsWithIds.put(R.id.iv, 9);
    }
    // views
    public final android.widget.CheckBox cbCheck;
    public final android.widget.ImageView iv;
    public final android.widget.LinearLayout llItem;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvDianzanCount;
    public final android.widget.TextView tvStoreCount;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvVisitCount;
    // variables
    private com.torberen.entity.MyTrackEntity mData;

    public ItemTrackInformationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 10 is the highest slot plus one (9 + 1). Each cast below relies on its slot
        // holding the declared view type, so a change to the layout means changing these indices
        // together.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cbCheck = (android.widget.CheckBox) bindings[8];
        this.iv = (android.widget.ImageView) bindings[9];
        this.llItem = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Views found by binding tag (slots 0–6) have that tag cleared once they are located; the
        // id-only views in slots 7–9 keep their tags.
        this.mboundView0.setTag(null);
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
        // Stores this binding on the root view so DataBindingUtil can later return it for that
        // view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2 and requests a rebind. The
        // first executeBindings pass therefore fills every view even before setData is called,
        // using null strings and time 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x2 alone already passes the 0x3 test
                // in executeBindings, so a pending 0x1 bit would add nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 22 is accepted, and it is routed to setData; an object of another
            // type fails the cast with ClassCastException. Other ids return false, so the caller
            // learns this layout has no such variable.
            if (22 == variableId) {
                setData((com.torberen.entity.MyTrackEntity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setData(com.torberen.entity.MyTrackEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // Sets bit 0x1 under the same lock that executeBindings uses. A change made while a
            // rebind is running lands in the freshly cleared flags and causes another pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 22; the views themselves are not touched here but later,
        // in executeBindings.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public com.torberen.entity.MyTrackEntity getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a flag that setData sets
            // afterwards is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfDataCollectCount = null;
        java.lang.String dataCollectCount = null;
        java.lang.String stringValueOfDataReadsCount = null;
        java.lang.String stringValueOfDataFavorCount = null;
        java.lang.String dataDetail = null;
        java.lang.String dataTitle = null;
        // Reads the field once, so the whole pass uses one entity even if setData runs meanwhile.
        com.torberen.entity.MyTrackEntity data = mData;
        long dataCreate_time = 0;
        java.lang.String dataReadsCount = null;
        java.lang.String dataFavorCount = null;

        // 0x3 covers data (0x1) and full invalidation (0x2). For example, after setData dirtyFlags
        // is 0x1, and 0x1 & 0x3 = 0x1, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity every string stays null and the time stays 0.
                if (data != null) {
                    // read data.collectCount
                    dataCollectCount = data.getCollectCount();
                    // read data.detail
                    dataDetail = data.getDetail();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.create_time
                    dataCreate_time = data.getCreate_time();
                    // read data.readsCount
                    dataReadsCount = data.getReadsCount();
                    // read data.favorCount
                    dataFavorCount = data.getFavorCount();
                }


                // read String.valueOf(data.collectCount)
                stringValueOfDataCollectCount = java.lang.String.valueOf(dataCollectCount);
                // read String.valueOf(data.readsCount)
                stringValueOfDataReadsCount = java.lang.String.valueOf(dataReadsCount);
                // read String.valueOf(data.favorCount)
                stringValueOfDataFavorCount = java.lang.String.valueOf(dataFavorCount);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dataDetail);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDianzanCount, stringValueOfDataFavorCount);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreCount, stringValueOfDataCollectCount);
                // The time goes through Application.getDate as the raw long, which is 0 when there
                // is no entity, instead of through setText.
                com.torberen.Application.getDate(this.tvTime, dataCreate_time);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVisitCount, stringValueOfDataReadsCount);
        }
    }

    public static ItemTrackInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTrackInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, which returns this binding type for this layout.
        return DataBindingUtil.inflate(inflater, R.layout.item_track_information, root,
                attachToRoot, bindingComponent);
    }

    public static ItemTrackInformationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTrackInformationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then checks the root tag
        // through bind.
        return bind(inflater.inflate(R.layout.item_track_information, null, false), bindingComponent);
    }

    public static ItemTrackInformationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTrackInformationBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout must carry exactly this tag; a view with any other tag fails
        // with a RuntimeException.
        if (!"layout/item_track_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTrackInformationBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
