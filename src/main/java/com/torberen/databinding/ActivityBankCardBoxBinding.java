/*
 * Keeps three variables, type and the two tab click listeners, and pushes them to views through a
 * dirty-bit cycle. Each setter stores its value, sets its bit under the lock, reports the property
 * change and requests a rebind. executeBindings later takes and clears all bits at once and
 * updates only the views whose own bit, or the invalidate-all bit, is set. The constructor maps
 * eight view slots, clears their tags and invalidates everything, so the first pass draws the
 * default state.
 */
package com.torberen.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torberen.R;

/**
 * Binding for activity_bank_card_box: the credit and deposit tabs over fl_main. type (0 credit,
 * 1 deposit) picks the visible indicator and the tab text that takes the toolbar colour.
 */
public class ActivityBankCardBoxBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only flMain is mapped by id. Slots 0 to 6 are tagged views that receive expressions.
        sViewsWithIds.put(R.id.fl_main, 7);
    }

    // views
    public final android.widget.FrameLayout flMain;
    public final android.widget.TextView tvCredit;
    public final android.widget.TextView tvDeposit;
    // variables
    private Integer mType;
    private android.view.View.OnClickListener mCreditClick;
    private android.view.View.OnClickListener mDepositClick;

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x8 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.view.View mboundView3;
    private final android.widget.LinearLayout mboundView4;
    private final android.view.View mboundView6;

    /**
     * The third super argument is the count of observable fields, which is zero here, so
     * onFieldChange never has a field to handle.
     */
    public ActivityBankCardBoxBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Clearing each tag after its cast leaves the mapped views without binding tags, while the
        // root gets its own tag from setRootTag.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.flMain = (android.widget.FrameLayout) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.tvCredit = (android.widget.TextView) bindings[2];
        this.tvCredit.setTag(null);
        this.tvDeposit = (android.widget.TextView) bindings[5];
        this.tvDeposit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x8 from construction, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An id with no matching variable returns false and changes nothing; a value of the wrong
        // type throws ClassCastException at the cast.
        if (50 == variableId) {
            setType((Integer) variable);
        } else if (21 == variableId) {
            setCreditClick((android.view.View.OnClickListener) variable);
        } else if (23 == variableId) {
            setDepositClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The rebind is only requested, not run: views change at the next executeBindings, and several
     * setter calls made before then share one pass.
     */
    public void setType(Integer Type) {
        this.mType = Type;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    public Integer getType() {
        return mType;
    }

    public void setCreditClick(android.view.View.OnClickListener CreditClick) {
        this.mCreditClick = CreditClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public android.view.View.OnClickListener getCreditClick() {
        return mCreditClick;
    }

    public void setDepositClick(android.view.View.OnClickListener DepositClick) {
        this.mDepositClick = DepositClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public android.view.View.OnClickListener getDepositClick() {
        return mDepositClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means a setter running during this pass sets a fresh
        // bit that stays for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 type, 0x2 creditClick, 0x4 depositClick, 0x8 invalidate all
        Integer type = mType;
        int typeIntValue = 0;
        int creditVisibility = 0;
        int creditTextColor = 0;
        int depositVisibility = 0;
        int depositTextColor = 0;
        android.view.View.OnClickListener creditClick = mCreditClick;
        android.view.View.OnClickListener depositClick = mDepositClick;

        // Type is recomputed when its own bit or the invalidate-all bit is set. For type 1,
        // isDeposit is true, so the deposit indicator shows, the credit indicator is gone,
        // tvDeposit takes the toolbar colour and tvCredit takes color_424242. Any type other than
        // 0 or 1 hides both indicators and gives both texts color_424242.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null type counts as 0, the credit tab (safeUnbox).
            typeIntValue = type == null ? 0 : type;
            boolean isCredit = typeIntValue == 0;
            boolean isDeposit = typeIntValue == 1;
            creditVisibility = isCredit ? android.view.View.VISIBLE : android.view.View.GONE;
            creditTextColor = isCredit ? DynamicUtil.getColorFromResource(getRoot(), R.color.toolbar) : DynamicUtil.getColorFromResource(getRoot(), R.color.color_424242);
            depositVisibility = isDeposit ? android.view.View.VISIBLE : android.view.View.GONE;
            depositTextColor = isDeposit ? DynamicUtil.getColorFromResource(getRoot(), R.color.toolbar) : DynamicUtil.getColorFromResource(getRoot(), R.color.color_424242);
        }
        // 0xa is the creditClick bit plus invalidate-all; after only setType (0x1) this test
        // fails, so the listener on mboundView1 is left as it was.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setOnClickListener(creditClick);
        }
        // Uses the same 0x9 test as above, so the locals read here are the ones just computed,
        // never the zero defaults.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView3.setVisibility(creditVisibility);
            this.mboundView6.setVisibility(depositVisibility);
            this.tvCredit.setTextColor(creditTextColor);
            this.tvDeposit.setTextColor(depositTextColor);
        }
        // 0xc pairs the depositClick bit with invalidate-all; a null listener is set as given.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView4.setOnClickListener(depositClick);
        }
    }

    public static ActivityBankCardBoxBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankCardBoxBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityBankCardBoxBinding>inflate(inflater, R.layout.activity_bank_card_box, root, attachToRoot, bindingComponent);
    }

    public static ActivityBankCardBoxBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankCardBoxBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the root through bind.
        return bind(inflater.inflate(R.layout.activity_bank_card_box, null, false), bindingComponent);
    }

    public static ActivityBankCardBoxBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankCardBoxBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag marks which layout the view was inflated from; any other tag throws, so
        // this binding wraps only activity_bank_card_box.
        if (!"layout/activity_bank_card_box_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankCardBoxBinding(bindingComponent, view);
    }
}
