/*
 * Writes an InformationEntity's title into the item_more_information layout and leaves the public
 * image view to callers. setData stores the entity, raises a dirty bit and asks for a rebind. The
 * later executeBindings pass reads the title and sets the text view. inflate and bind are the
 * entry points that create an instance on a correctly tagged root view.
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

public class ItemMoreInformationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only iv is found by id; it takes slot 2, after the root in slot 0 and the title in slot
        // 1.
        sViewsWithIds.put(R.id.iv, 2);
    }

    public final ImageView iv;
    private final LinearLayout llRoot;
    private final TextView tvTitle;
    private InformationEntity mData;

    /**
     * setData raises bit 0x1 and invalidateAll sets bit 0x2. Starting at -1 keeps every bit set
     * until construction ends.
     */
    private long mDirtyFlags = -1L;


    public ItemMoreInformationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills three slots from the view tree, using binding tags for the root and
        // title and the id map for iv.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.iv = (ImageView) bindings[2];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The first pass writes the title even without an entity, leaving null text in that case.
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
        // Each call schedules a rebind, even if the same entity is set again.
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
            // Moving the flags into a local and zeroing them under the lock lets a setData made
            // during binding schedule its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String dataTitle = null;
        com.torberen.entity.InformationEntity data = mData;

        // Either bit, 0x1 from setData or 0x2 from invalidateAll, passes the 0x3 mask and causes
        // the title to be read again.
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

    public static ItemMoreInformationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMoreInformationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemMoreInformationBinding>inflate(inflater, R.layout.item_more_information, root, attachToRoot, bindingComponent);
    }
    public static ItemMoreInformationBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMoreInformationBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.item_more_information, null, false), bindingComponent);
    }
    public static ItemMoreInformationBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMoreInformationBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different root tag throws a RuntimeException naming the tag that was found.
        if (!"layout/item_more_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMoreInformationBinding(bindingComponent, view);
    }
}
