/*
 * Fills a list item layout with one StoreBean's title, detail text, date and three counts, using
 * the Android data binding library's ViewDataBinding. An instance comes from the static inflate or
 * bind methods for item_store_information, and the constructor pulls the layout's views into
 * fields and then invalidates all bindings. Handing a bean to setData, or to setVariable with id
 * 22, records it, raises a dirty bit and asks for a rebind. executeBindings snapshots and resets
 * the dirty bits under the instance lock and writes the getters' values into the views. The dirty
 * flag word is the only state shared across threads.
 */
package com.torberen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torberen.Application;
import com.torberen.R;
import com.torberen.entity.StoreBean;

public class ItemStoreInformationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 9 of the mapped array go to views found only by id, which no expression writes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_item, 7);
        sViewsWithIds.put(R.id.cb_check, 8);
        sViewsWithIds.put(R.id.iv, 9);
    }

    @NonNull
    public final CheckBox cbCheck;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final LinearLayout llItem;
    /**
     * Current bean; null until setData is called, and read once at the start of each pass.
     */
    private StoreBean mData;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDianzanCount;
    @NonNull
    public final TextView tvStoreCount;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVisitCount;
    /**
     * Starts with all bits set; invalidateAll then sets it to 2 and setData adds bit 1.
     */
    private long mDirtyFlags = -1L;

    public ItemStoreInformationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0 is the RelativeLayout root and 1 to 6 are the bound text views, whose
        // lookup tags are cleared below.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cbCheck = (CheckBox) bindings[8];
        this.iv = (ImageView) bindings[9];
        this.llItem = (LinearLayout) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent = (TextView) bindings[2];
        this.tvContent.setTag(null);
        this.tvDianzanCount = (TextView) bindings[5];
        this.tvDianzanCount.setTag(null);
        this.tvStoreCount = (TextView) bindings[6];
        this.tvStoreCount.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvVisitCount = (TextView) bindings[4];
        this.tvVisitCount.setTag(null);
        setRootTag(root);
        // Makes sure the first pass runs even with no bean, so the views get their null-bean text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough, because bit 2 alone satisfies the mask 3 in
            // executeBindings.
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
     * Id 22 is the only one handled; other ids return false and leave the state unchanged. A value
     * that is not a StoreBean throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 22:
                setData((StoreBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The field is written before the dirty bit, so the rebind this requests reads the new bean;
     * callbacks listening for id 22 are notified in between.
     */
    public void setData(StoreBean Data) {
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public StoreBean getData() {
        return this.mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked (the constructor passes 0 to the superclass), so this
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and zeroing the flags in one locked step keeps a concurrent setData from
            // being lost: its bit lands after the reset and schedules a later pass.
            this.mDirtyFlags = 0;
        }
        String dataFavorCount = null;
        String dataReadsCount = null;
        String dataCollectCount = null;
        long dataCreate_time = 0;
        String dataDetail = null;
        String stringValueOfDataCollectCount = null;
        StoreBean data = this.mData;
        String stringValueOfDataReadsCount = null;
        String dataTitle = null;
        String stringValueOfDataFavorCount = null;
        // True after the constructor (2) and after any setData (1), since mask 3 covers both bits.
        if ((3 & dirtyFlags) != 0) {
            if (data != null) {
                dataFavorCount = data.getFavorCount();
                dataReadsCount = data.getReadsCount();
                dataCollectCount = data.getCollectCount();
                dataCreate_time = data.getCreate_time();
                dataDetail = data.getDetail();
                dataTitle = data.getTitle();
            }
            // For a null String, String.valueOf gives the text "null", so missing counts display
            // that word, while the detail and title are handed over unchanged.
            stringValueOfDataFavorCount = String.valueOf(dataFavorCount);
            stringValueOfDataReadsCount = String.valueOf(dataReadsCount);
            stringValueOfDataCollectCount = String.valueOf(dataCollectCount);
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, dataDetail);
            TextViewBindingAdapter.setText(this.tvDianzanCount, stringValueOfDataFavorCount);
            TextViewBindingAdapter.setText(this.tvStoreCount, stringValueOfDataCollectCount);
            // The date goes to tvTime through Application.getDate rather than setText, and is 0
            // when the bean is null.
            Application.getDate(this.tvTime, dataCreate_time);
            TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
            TextViewBindingAdapter.setText(this.tvVisitCount, stringValueOfDataReadsCount);
        }
    }

    @NonNull
    public static ItemStoreInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStoreInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_store_information, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemStoreInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStoreInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then applies the same tag check as bind.
        return bind(inflater.inflate(R.layout.item_store_information, null, false), bindingComponent);
    }

    @NonNull
    public static ItemStoreInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStoreInformationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must equal this layout's root tag; any other view throws a
        // RuntimeException that shows the tag it carried.
        if ("layout/item_store_information_0".equals(view.getTag())) {
            return new ItemStoreInformationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
