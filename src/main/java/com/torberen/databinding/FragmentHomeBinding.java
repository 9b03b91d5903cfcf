/*
 * Holds typed references to the views of the fragment_home layout and puts five
 * OnNoDoubleClickListener variables onto five TextViews as their click listeners. A caller gets an
 * instance from inflate or bind, then sets listeners through the setters or setVariable. Each
 * setter stores its listener, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later reads and clears those bits and reapplies only the listeners whose own bit, or the
 * full-refresh bit 0x20, is set. The flag word is shared by the setters and the binding pass and
 * is read or written only inside synchronized blocks.
 */
package com.torberen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torberen.R;
import com.torberen.widget.OnNoDoubleClickListener;
import com.torberen.widget.VerticalMarqueeTextView;

public class FragmentHomeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Assigns layout ids to slots 6, 7 and 8 of the array that mapBindings fills; slots 0 to 5
     * have no id entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.text, 7);
        sViewsWithIds.put(R.id.tv_money, 8);
    }

    /**
     * Starts with every bit set, and the constructor's call to invalidateAll replaces that with
     * 0x20 before any binding pass. Bits 0x1 to 0x10 each mark one changed listener, as the flag
     * mapping at the end of the class lists.
     */
    private long mDirtyFlags = -1;
    /**
     * These five click targets are private, so their listeners can change only through the setters
     * and executeBindings.
     */
    private final TextView mClick1View;
    private final TextView mClick2View;
    private final TextView mClick3View;
    private final TextView mClick4View;
    private final TextView mEnchashmentView;
    @NonNull
    private final RelativeLayout mRootLayout;
    /**
     * These public views come from slots 7, 8 and 6; no variable is bound to them, so callers set
     * their content directly.
     */
    @NonNull
    public final VerticalMarqueeTextView text;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvTitle;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills nine slots: index 0 is the root, 1 to 5 are the clickable TextViews, and 6 to 8
        // are the views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mRootLayout = (RelativeLayout) bindings[0];
        // The root and the five clickable views have their tags set to null once they are mapped;
        // the three id-mapped views keep theirs.
        this.mRootLayout.setTag(null);
        this.mEnchashmentView = (TextView) bindings[1];
        this.mEnchashmentView.setTag(null);
        this.mClick1View = (TextView) bindings[2];
        this.mClick1View.setTag(null);
        this.mClick2View = (TextView) bindings[3];
        this.mClick2View.setTag(null);
        this.mClick3View = (TextView) bindings[4];
        this.mClick3View.setTag(null);
        this.mClick4View = (TextView) bindings[5];
        this.mClick4View.setTag(null);
        this.text = (VerticalMarqueeTextView) bindings[7];
        this.tvMoney = (TextView) bindings[8];
        this.tvTitle = (TextView) bindings[6];
        // Attaches this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Makes the first binding pass apply all five listeners, including those still null.
        invalidateAll();
    }

    /**
     * Plain assignment is enough here, because every mask tested in executeBindings includes 0x20,
     * so this one bit refreshes all five views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll call until the next executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a numeric variable id to its setter, and each setter reports that same id to
     * notifyPropertyChanged. An id not listed returns false and changes nothing; a value that is
     * neither null nor an OnNoDoubleClickListener makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 13:
                setClick1((OnNoDoubleClickListener) variable);
                break;
            case 24:
                setEnchashmentClick((OnNoDoubleClickListener) variable);
                break;
            case 15:
                setClick3((OnNoDoubleClickListener) variable);
                break;
            case 14:
                setClick2((OnNoDoubleClickListener) variable);
                break;
            case 16:
                setClick4((OnNoDoubleClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each listener field pairs with one setter, one flag bit and one TextView; it is written
     * outside the lock and read by executeBindings without it.
     */
    private OnNoDoubleClickListener mEnchashmentClick;

    /**
     * Stores the listener, sets bit 0x1, notifies observers with id 24 and schedules a rebind;
     * passing null clears the enchashment view's click listener on the next pass.
     */
    public void setEnchashmentClick(@Nullable OnNoDoubleClickListener enchashmentClick) {
        this.mEnchashmentClick = enchashmentClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getEnchashmentClick() {
        return mEnchashmentClick;
    }

    private OnNoDoubleClickListener mClick4;

    /**
     * Works like setEnchashmentClick with bit 0x2 and id 16, and targets the fourth click view.
     */
    public void setClick4(@Nullable OnNoDoubleClickListener click4) {
        this.mClick4 = click4;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getClick4() {
        return mClick4;
    }

    private OnNoDoubleClickListener mClick2;

    /**
     * Works the same way with bit 0x4 and id 14, for the second click view.
     */
    public void setClick2(@Nullable OnNoDoubleClickListener click2) {
        this.mClick2 = click2;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getClick2() {
        return mClick2;
    }

    private OnNoDoubleClickListener mClick3;

    /**
     * Works the same way with bit 0x8 and id 15, for the third click view.
     */
    public void setClick3(@Nullable OnNoDoubleClickListener click3) {
        this.mClick3 = click3;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getClick3() {
        return mClick3;
    }

    private OnNoDoubleClickListener mClick1;

    /**
     * Works the same way with bit 0x10 and id 13, for the first click view.
     */
    public void setClick1(@Nullable OnNoDoubleClickListener click1) {
        this.mClick1 = click1;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getClick1() {
        return mClick1;
    }

    /**
     * No observable object is bound, so a field change never schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so a setter that runs during this pass sets a
     * fresh bit and schedules another pass rather than being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnNoDoubleClickListener enchashmentClick = mEnchashmentClick;
        OnNoDoubleClickListener click4 = mClick4;
        OnNoDoubleClickListener click2 = mClick2;
        OnNoDoubleClickListener click3 = mClick3;
        OnNoDoubleClickListener click1 = mClick1;
        // A view is updated when its own bit or 0x20 is set. For example, after only setClick2 the
        // flags are 0x4: 0x4 & 0x24 is nonzero, so the second click view updates, while 0x4 masked
        // with 0x21, 0x30, 0x28 and 0x22 gives zero, so the other four views are left as they are.
        if ((dirtyFlags & 0x21L) != 0) {
            this.mEnchashmentView.setOnClickListener(enchashmentClick);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mClick1View.setOnClickListener(click1);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mClick2View.setOnClickListener(click2);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.mClick3View.setOnClickListener(click3);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mClick4View.setOnClickListener(click4);
        }
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fragment_home into the optional parent through DataBindingUtil, which returns this
     * binding for the inflated root.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, com.torberen.R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then goes through bind, so the root's tag is checked.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.torberen.R.layout.fragment_home, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root tagged layout/fragment_home_0; any other tag, null included, throws
     * RuntimeException with the tag in its message.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): enchashmentClick
        flag 1 (0x2L): click4
        flag 2 (0x4L): click2
        flag 3 (0x8L): click3
        flag 4 (0x10L): click1
        flag 5 (0x20L): null
    flag mapping end*/
}
