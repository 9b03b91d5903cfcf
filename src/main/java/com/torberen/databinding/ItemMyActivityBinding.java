/*
 * Binds one row of the item_my_activity layout to a MyActivityEntity and a click listener. The
 * constructor maps the inflated view tree into fields and marks everything dirty. setData and
 * setActivityDetailsClick each store a value, set their own dirty bit and request a rebind.
 * executeBindings later copies the title into the text view and the listener onto the inner
 * layout, touching only what the dirty bits select. The static inflate and bind helpers are the
 * entry points, and each ends in the constructor, either directly or through DataBindingUtil.
 */
package com.torberen.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberen.R;
import com.torberen.entity.MyActivityEntity;

public class ItemMyActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag; here that is only iv, at slot 3, which executeBindings never writes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView iv;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    private android.view.View.OnClickListener mActivityDetailsClic;
    private MyActivityEntity mData;
    // bit 0x1: click listener, bit 0x2: data, bit 0x4: invalidate all
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv, 3);
    }

    public ItemMyActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 sizes the array as slots 0 to 3, and each cast below must match the view
        // type at that slot in the layout, or construction fails with ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.iv = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Views at slots 0 to 2 have their tags cleared once mapped; iv, reached through
        // sViewsWithIds, keeps its tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the single bit 0x4, which both masks in executeBindings
        // include, so the first pass writes both the title and the listener.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags, because 0x4 alone already selects every binding.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, from a setter or invalidateAll until the next
     * executeBindings clears the flags.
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
     * Routes by variable id: 2 goes to the click listener and 22 to the data. Any other id changes
     * nothing and returns false. A value of the wrong type fails the cast with ClassCastException,
     * while null is accepted and stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2:
                setActivityDetailsClick((android.view.View.OnClickListener) variable);
                break;
            case 22:
                setData((MyActivityEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the listener before setting bit 0x1, then notifies and requests a rebind, so the
     * scheduled pass sees both the new value and its bit.
     */
    public void setActivityDetailsClick(@Nullable android.view.View.OnClickListener ActivityDetailsClic) {
        this.mActivityDetailsClic = ActivityDetailsClic;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public android.view.View.OnClickListener getActivityDetailsClick() {
        return mActivityDetailsClic;
    }

    /**
     * Same order as the listener setter, but with bit 0x2; passing null here makes the next pass
     * clear the title.
     */
    public void setData(@Nullable MyActivityEntity Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public MyActivityEntity getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags under the lock, so a setter that runs during this pass sets
        // a fresh bit and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataTitle = null;
        android.view.View.OnClickListener activityDetailsClick = mActivityDetailsClic;
        MyActivityEntity data = mData;

        // Mask 0x6 is data or invalidate. For example, after only setData the flags are 0x2: 0x2 &
        // 0x6 = 2, so the title is rewritten, while 0x2 & 0x5 = 0, so the listener is left as it
        // was. Null data leaves dataTitle null.
        if ((dirtyFlags & 0x6L) != 0) {


                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTitle);
        }
        // Mask 0x5 is listener or invalidate; a null listener is passed straight through to the
        // view.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setOnClickListener(activityDetailsClick);
        }
    }

    /**
     * Uses the default binding component held by DataBindingUtil.
     */
    @NonNull
    public static ItemMyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout, optionally attaches it to root, and builds this binding
     * for it.
     */
    @NonNull
    public static ItemMyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_my_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, then goes through bind, so the root tag check
     * applies.
     */
    @NonNull
    public static ItemMyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_my_activity, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMyActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout root must carry the tag layout/item_my_activity_0. Any other tag, including
        // null, throws RuntimeException before any field is mapped.
        if (!"layout/item_my_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyActivityBinding(bindingComponent, view);
    }

}
