/*
 * Shows the title of an InformationEntity in the item_home_information layout; the image view is
 * exposed for callers to fill. Callers get an instance from inflate or bind and supply the entity
 * through setData or setVariable. The base class later calls executeBindings, which writes the
 * title into the view. The mDirtyFlags field, guarded by the instance lock, links these steps:
 * setters raise bits and executeBindings takes and clears them.
 */
package com.torberen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberen.R;
import com.torberen.entity.InformationEntity;

public class ItemHomeInformationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the iv id in slot 2 of the bindings array, so mapBindings finds that view by its id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv, 2);
    }

    public final ImageView iv;
    private final LinearLayout llRoot;
    private final TextView tvTitle;
    private InformationEntity mData;

    /**
     * Bit 0x1 marks a new entity and bit 0x2 a full invalidation. The starting value -1 sets every
     * bit until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;


    public ItemHomeInformationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are three slots: 0 is the root layout, 1 the title text and 2 the image view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.iv = (ImageView) bindings[2];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Forces a first pass so the title is written even before setData; with no entity the text
        // is set to null.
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
            // There is no equality check, so setting the same entity again still schedules a
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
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
            // The flags are copied and cleared under the lock, so a setData during binding raises
            // a new bit and gets its own pass. Example: after setData the flags are 0x1, and 0x1 &
            // 0x3 is nonzero, so the title is read again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String dataTitle = null;
        com.torberen.entity.InformationEntity data = mData;

        if ((dirtyFlags & 0x3L) != 0) {


            if (data != null) {
                // read Data.title
                dataTitle = data.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
    }

    public static ItemHomeInformationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeInformationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemHomeInformationBinding>inflate(inflater, R.layout.item_home_information, root, attachToRoot, bindingComponent);
    }
    public static ItemHomeInformationBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeInformationBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_home_information, null, false), bindingComponent);
    }
    public static ItemHomeInformationBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeInformationBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Because the literal comes first, an untagged view fails this check and throws with a
        // message ending in null.
        if (!"layout/item_home_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeInformationBinding(bindingComponent, view);
    }
}
