/*
 * Attaches up to four click listeners to the four text views of a layout that also holds a banner
 * and a detail container. Each setter stores its listener, sets its own dirty bit and requests a
 * rebind: click4 uses 0x1, click2 0x2, click3 0x4 and click1 0x8. invalidateAll sets bit 0x10.
 * executeBindings takes and clears the bits under the instance lock and re-sets only the listeners
 * whose own bit, or the 0x10 bit, is set. The static inflate and bind methods build the binding
 * from an inflater or from an existing view whose root tag must match.
 */
package com.torberen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torberen.R;

public class LayoutFindFragmentGroupLayoutBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The banner and the detail layout have no bound expression and are found by id into slots 5
     * and 6, after slots 0–4, which hold the root and the four text views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.ll_detail, 6);
    }
    // views
    public final cn.bingoogolapple.bgabanner.BGABanner banner;
    public final android.widget.LinearLayout llDetail;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    // variables
    private android.view.View.OnClickListener mClick4;
    private android.view.View.OnClickListener mClick2;
    private android.view.View.OnClickListener mClick3;
    private android.view.View.OnClickListener mClick1;

    public LayoutFindFragmentGroupLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 7 slots: 0–4 are found by binding tag and 5–6 by id, and the casts below
        // depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.banner = (cn.bingoogolapple.bgabanner.BGABanner) bindings[5];
        this.llDetail = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tagged views have their binding tag cleared once located; banner and llDetail keep
        // theirs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x10, so the first pass sets all four
        // listeners, using null for any not yet supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Ids 13–16 go to click1–click4 in that order. Unknown ids return false, and a value
            // that is not an OnClickListener fails the cast.
            if (16 == variableId) {
                setClick4((android.view.View.OnClickListener) variable);
            }
            else if (14 == variableId) {
                setClick2((android.view.View.OnClickListener) variable);
            }
            else if (15 == variableId) {
                setClick3((android.view.View.OnClickListener) variable);
            }
            else if (13 == variableId) {
                setClick1((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setClick4(android.view.View.OnClickListener Click4) {
        this.mClick4 = Click4;
        synchronized(this) {
            // Each setter owns one bit, so a later change to one listener reruns only that view's
            // update.
            mDirtyFlags |= 0x1L;
        }
        // The property ids match setVariable: 16 is click4, 14 click2, 15 click3 and 13 click1.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getClick4() {
        return mClick4;
    }
    public void setClick2(android.view.View.OnClickListener Click2) {
        this.mClick2 = Click2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getClick2() {
        return mClick2;
    }
    public void setClick3(android.view.View.OnClickListener Click3) {
        this.mClick3 = Click3;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getClick3() {
        return mClick3;
    }
    public void setClick1(android.view.View.OnClickListener Click1) {
        this.mClick1 = Click1;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getClick1() {
        return mClick1;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under the lock; a setter that runs after this sets its bit
            // again for the next pass.
            mDirtyFlags = 0;
        }
        // All four fields are copied on every pass, but each is applied only when its test below
        // passes.
        android.view.View.OnClickListener click4 = mClick4;
        android.view.View.OnClickListener click2 = mClick2;
        android.view.View.OnClickListener click3 = mClick3;
        android.view.View.OnClickListener click1 = mClick1;

        // 0x18 is click1 (0x8) plus full invalidation (0x10). For example, setClick1 after the
        // first pass leaves dirtyFlags at 0x8, and 0x8 & 0x18 = 0x8, so only mboundView1 is
        // updated; the tests against 0x12, 0x14 and 0x11 all give 0.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView1.setOnClickListener(click1);
        }
        // 0x12 is click2 (0x2) or full invalidation (0x10).
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView2.setOnClickListener(click2);
        }
        // 0x14 is click3 (0x4) or full invalidation (0x10).
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView3.setOnClickListener(click3);
        }
        // 0x11 is click4 (0x1) or full invalidation (0x10). The four text views are private, so
        // outside code changes their listeners only through the setters.
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView4.setOnClickListener(click4);
        }
    }

    public static LayoutFindFragmentGroupLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutFindFragmentGroupLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater,
                R.layout.layout_find_fragment_group_layout, root, attachToRoot, bindingComponent);
    }

    public static LayoutFindFragmentGroupLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutFindFragmentGroupLayoutBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.layout_find_fragment_group_layout, null, false), bindingComponent);
    }

    public static LayoutFindFragmentGroupLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutFindFragmentGroupLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag fails with a RuntimeException.
        if (!"layout/layout_find_fragment_group_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutFindFragmentGroupLayoutBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click4
        flag 1 (0x2L): click2
        flag 2 (0x4L): click3
        flag 3 (0x8L): click1
        flag 4 (0x10L): null
    flag mapping end*/
}
