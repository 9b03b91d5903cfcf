/*
 * Binds a DetailsEntity and four settings to the details layout. Each setter stores its value, ORs
 * its own bit into mDirtyFlags under the instance lock, notifies observers of its property id and
 * asks for a rebind. setVariable routes numeric ids to those setters. executeBindings later takes
 * and clears the flags, reads the entity's fields, and writes only to the views whose mask matches
 * a set bit. Views are found by tag, because there is no id table, and the constructor clears
 * those tags; instances come from the static inflate and bind methods.
 */
package com.torberen.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

public class ActivityDetailsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlMore;
    @NonNull
    public final android.widget.TextView tvDianzanCount;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvStoreCount;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvVisit;
    // variables
    @Nullable
    private com.torberen.entity.DetailsEntity mData;
    /**
     * Bit 0x1 of mDirtyFlags marks this listener as changed. Bits 0x2, 0x8, 0x10 and 0x20 do the
     * same for store, zan, data and showStatistics, and 0x40 marks everything.
     */
    @Nullable
    private com.torberen.widget.OnNoDoubleClickListener mMoreInformationClic;
    @Nullable
    private java.lang.Boolean mShowStatistics;
    @Nullable
    private com.torberen.widget.OnNoDoubleClickListener mStoreClick;
    @Nullable
    private com.torberen.widget.OnNoDoubleClickListener mZanClick;

    public ActivityDetailsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: the root at 0 and twelve tagged views at 1 through 12, matching the
        // indices cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to locate that view, so the
        // view's tag is free for other use.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[12];
        this.recyclerView.setTag(null);
        this.rlMore = (android.widget.RelativeLayout) bindings[10];
        this.rlMore.setTag(null);
        this.rlStatistics = (android.widget.RelativeLayout) bindings[7];
        this.rlStatistics.setTag(null);
        this.tvDetail = (android.widget.TextView) bindings[6];
        this.tvDetail.setTag(null);
        this.ivTitleImg = (android.widget.ImageView) bindings[5];
        this.ivTitleImg.setTag(null);
        this.tvDianzanCount = (android.widget.TextView) bindings[8];
        this.tvDianzanCount.setTag(null);
        this.tvMoreInformation = (android.widget.TextView) bindings[11];
        this.tvMoreInformation.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvStoreCount = (android.widget.TextView) bindings[9];
        this.tvStoreCount.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[3];
        this.tvTime.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvVisit = (android.widget.TextView) bindings[4];
        this.tvVisit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the all-stale bit. Every mask tested in executeBindings includes it, so
                // the next pass rewrites every bound view.
                mDirtyFlags = 0x40L;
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
        boolean variableSet = true;
            // Routes a numeric property id to its setter. A value of the wrong type makes the cast
            // throw ClassCastException. Id 39 returns true without storing anything, and unknown
            // ids return false.
            switch (variableId) {
                case 39 :
                    break;
                case 38 :
                    setMoreInformationClick((com.torberen.widget.OnNoDoubleClickListener) variable);
                    break;
                case 47 :
                    setStoreClick((com.torberen.widget.OnNoDoubleClickListener) variable);
                    break;
                case 51 :
                    setZanClick((com.torberen.widget.OnNoDoubleClickListener) variable);
                    break;
                case 22 :
                    setData((com.torberen.entity.DetailsEntity) variable);
                    break;
                case 46 :
                    setShowStatistics((java.lang.Boolean) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setMoreProductClick(@Nullable com.torberen.widget.OnNoDoubleClickListener moreProductClick) {
    }

    public void setMoreInformationClick(@Nullable com.torberen.widget.OnNoDoubleClickListener moreInformationClick) {
        // The field is written before the flag is set, so a pass that sees bit 0x1 also sees the
        // new listener. requestRebind schedules executeBindings instead of running it inline, so
        // several setter calls in a row can share one pass.
        this.mMoreInformationClic = moreInformationClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    public void setStoreClick(@Nullable com.torberen.widget.OnNoDoubleClickListener storeClick) {
        this.mStoreClick = storeClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public void setZanClick(@Nullable com.torberen.widget.OnNoDoubleClickListener zanClick) {
        this.mZanClick = zanClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    public void setData(@Nullable com.torberen.entity.DetailsEntity data) {
        // Setting data marks 0x10, which reruns every text and image write in the next pass; the
        // visibility and listeners are not touched.
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public void setShowStatistics(@Nullable java.lang.Boolean showStatistics) {
        // Marks 0x20, which only drives the shared visibility of the four statistics-related
        // views.
        this.mShowStatistics = showStatistics;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    public com.torberen.entity.DetailsEntity getData() {
        return mData;
    }

    @Nullable
    public com.torberen.widget.OnNoDoubleClickListener getMoreProductClick() {
        return null;
    }

    @Nullable
    public com.torberen.widget.OnNoDoubleClickListener getMoreInformationClick() {
        return mMoreInformationClic;
    }

    @Nullable
    public com.torberen.widget.OnNoDoubleClickListener getStoreClick() {
        return mStoreClick;
    }

    @Nullable
    public com.torberen.widget.OnNoDoubleClickListener getZanClick() {
        return mZanClick;
    }

    @Nullable
    public java.lang.Boolean getShowStatistics() {
        return mShowStatistics;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside the lock, so a setter that runs during the rest
        // of this pass sets a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCollectCount = null;
        java.lang.String dataCollectCountJavaLangString = null;
        com.torberen.widget.OnNoDoubleClickListener moreInformationClick = mMoreInformationClic;
        int showStatisticsViewVISIBLEViewGONE = 0;
        java.lang.String dataFavorCount = null;
        java.lang.String dataDetail = null;
        com.torberen.widget.OnNoDoubleClickListener storeClick = mStoreClick;
        java.lang.String dataTitleImg = null;
        com.torberen.widget.OnNoDoubleClickListener zanClick = mZanClick;
        com.torberen.entity.DetailsEntity data = mData;
        java.lang.String dataFavorCountJavaLangString = null;
        java.lang.String dataAuthor = null;
        java.lang.String dataReadsCount = null;
        java.lang.String dataTitle = null;
        java.lang.Boolean showStatistics = mShowStatistics;
        long dataCreateTime = 0;

        // 0x50 is data (0x10) or all-stale (0x40). After only setData, the flags are 0x10: this
        // block and the text writes run, while 0x10 & 0x60 is 0, so visibility is left alone.
        if ((dirtyFlags & 0x50L) != 0) {



                // When data is null, every read is skipped: the strings stay null and
                // dataCreateTime stays 0. String.valueOf then turns each null count into the text
                // "null", while the other text views receive null.
                if (data != null) {
                    // read data.collectCount
                    dataCollectCount = data.getCollectCount();
                    // read data.detail
                    dataDetail = data.getDetail();
                    // read data.createTime
                    dataCreateTime = data.getCreateTime();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.titleImg
                    dataTitleImg = data.getTitleImg();
                    // read data.author
                    dataAuthor = data.getAuthor();
                    // read data.readsCount
                    dataReadsCount = data.getReadsCount();
                    // read data.favorCount
                    dataFavorCount = data.getFavorCount();
                }


                // read String.valueOf(data.collectCount)
                dataCollectCountJavaLangString = java.lang.String.valueOf(dataCollectCount);
                // read String.valueOf(data.favorCount)
                dataFavorCountJavaLangString = java.lang.String.valueOf(dataFavorCount);
        }
        // 0x60 is showStatistics (0x20) or all-stale (0x40).
        if ((dirtyFlags & 0x60L) != 0) {



                if (((dirtyFlags & 0x60L) != 0)) {
                    if (showStatistics != null && showStatistics) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            // A null showStatistics leaves the result at 0, which equals View.VISIBLE. true also
            // gives VISIBLE, and false gives GONE.
            if (showStatistics != null) {
                // read showStatistics ? View.VISIBLE : View.GONE
                showStatisticsViewVISIBLEViewGONE = ((showStatistics) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Text and image are rewritten together whenever data or everything changed. loadImg
        // receives the raw titleImg string, and getDateTime receives the createTime value, which
        // is 0 when data is null.
        if ((dirtyFlags & 0x50L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetail, dataDetail);
            com.torberen.Application.loadImg(this.ivTitleImg,  dataTitleImg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDianzanCount, dataFavorCountJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataAuthor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreCount, dataCollectCountJavaLangString);
            com.torberen.Application.getDateTime(this.tvTime, dataCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVisit, dataReadsCount);
        }
        // Each listener is reattached only when its own bit or the all-stale bit is set: 0x41 for
        // more-information, 0x48 for zan and 0x42 for store. Passing null here removes the view's
        // click listener.
        if ((dirtyFlags & 0x41L) != 0) {

            this.tvMoreInformation.setOnClickListener(moreInformationClick);
        }
        // All four views share one computed visibility, so they are shown or hidden together.
        if ((dirtyFlags & 0x60L) != 0) {

            this.rlStatistics.setVisibility(showStatisticsViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(showStatisticsViewVISIBLEViewGONE);
            this.rlMore.setVisibility(showStatisticsViewVISIBLEViewGONE);
            this.tvVisit.setVisibility(showStatisticsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.tvDianzanCount.setOnClickListener(zanClick);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.tvStoreCount.setOnClickListener(storeClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    private final android.widget.LinearLayout mboundView0;
    /**
     * These views are assigned in the constructor and written in executeBindings, but unlike the
     * public fields they are not exposed to callers.
     */
    @Nullable
    private final android.widget.TextView tvDetail;
    @Nullable
    private final android.widget.ImageView ivTitleImg;
    @Nullable
    private final android.widget.TextView tvMoreInformation;
    @Nullable
    private final android.widget.RelativeLayout rlStatistics;
    @Nullable
    private final android.widget.TextView tvTitle;
    /**
     * Uses DataBindingUtil with the default component. When attachToRoot is true, the layout is
     * added to root.
     */
    public static ActivityDetailsBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDetailsBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityDetailsBinding)android.databinding.DataBindingUtil.<ActivityDetailsBinding>inflate(inflater, com.torberen.R.layout.activity_details, root, attachToRoot, bindingComponent);
    }
    public static ActivityDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDetailsBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes through bind for the tag check.
        return bind(inflater.inflate(com.torberen.R.layout.activity_details, null, false), bindingComponent);
    }
    public static ActivityDetailsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDetailsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this marker is accepted. A view already wrapped once fails,
        // because its tag was set to null in the constructor.
        if (!"layout/activity_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDetailsBinding(bindingComponent, view);
    }
}
