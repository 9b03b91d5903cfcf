/*
 * Binds a withdrawal form layout to five click listeners and two Boolean flags that switch between
 * showing a saved card and showing an add-card button. Each setter stores its value, ORs its own
 * bit into a shared dirty mask, reports the property change and requests a rebind. executeBindings
 * takes and clears the mask under a lock and turns each flag into a pair of opposite visibilities.
 * It then applies those and attaches only the listeners whose bits are set. Construction goes
 * through inflate or bind, and bind refuses a root view that carries the wrong layout tag.
 */
package com.torberen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the withdrawal layout's views and copies the card flags and click listeners into them when
 * pending changes are executed.
 */
public class ActivityEnchashmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the ids of views with no bound expression to slots 8 to 18; slots 0 to 7 are the
        // views that executeBindings writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 8);
        sViewsWithIds.put(R.id.rl_deposit_card, 9);
        sViewsWithIds.put(R.id.iv_deposit, 10);
        sViewsWithIds.put(R.id.tv_deposit_card, 11);
        sViewsWithIds.put(R.id.rl_credit_card, 12);
        sViewsWithIds.put(R.id.iv_card, 13);
        sViewsWithIds.put(R.id.tv_bank, 14);
        sViewsWithIds.put(R.id.et_money, 15);
        sViewsWithIds.put(R.id.tv_rate, 16);
        sViewsWithIds.put(R.id.ll_tip1, 17);
        sViewsWithIds.put(R.id.tv_min_money, 18);
    }

    public final EditText etMoney;
    public final ImageView ivCard;
    public final ImageView ivChangeCard;
    public final ImageView ivDeposit;
    public final LinearLayout llTip1;
    public final SmartRefreshLayout refresh;
    public final LinearLayout rlCreditCard;
    public final LinearLayout rlDepositCard;
    public final LinearLayout tvAddCreditCard;
    public final LinearLayout tvAddDepositCard;
    public final TextView tvBank;
    public final TextView tvDepositCard;
    public final TextView tvMinMoney;
    public final TextView tvRate;
    /**
     * Root layout, the deposit card row, the image that takes the deposit-card change listener,
     * the credit card row and the view that takes the next listener; none has a public field.
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView2;
    private final ImageView mboundView3;
    private final LinearLayout mboundView5;
    private final TextView mboundView7;
    private View.OnClickListener mAddCreditCardClick;
    private View.OnClickListener mAddDepositCardClick;
    private View.OnClickListener mNextClick;
    private View.OnClickListener mChangeCreditCardCli;
    private View.OnClickListener mChangeDepositCardCl;
    private Boolean mHasDepositCard;
    private Boolean mHasCreditCard;
    /**
     * Bits 0x1 and 0x2 are the add credit and add deposit listeners, 0x4 next, 0x8 and 0x10 the
     * change credit and change deposit listeners, 0x20 and 0x40 the deposit and credit flags, and
     * 0x80 a full refresh; -1 marks everything before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityEnchashmentBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Fills 19 slots from the view tree; each cast below must match the view type in that slot
        // of the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.etMoney = (EditText) bindings[15];
        this.ivCard = (ImageView) bindings[13];
        this.ivChangeCard = (ImageView) bindings[6];
        this.ivChangeCard.setTag(null);
        this.ivDeposit = (ImageView) bindings[10];
        this.llTip1 = (LinearLayout) bindings[17];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.refresh = (SmartRefreshLayout) bindings[8];
        this.rlCreditCard = (LinearLayout) bindings[12];
        this.rlDepositCard = (LinearLayout) bindings[9];
        // tvAddCreditCard and tvAddDepositCard are LinearLayouts even though their names start
        // with tv.
        this.tvAddCreditCard = (LinearLayout) bindings[4];
        this.tvAddCreditCard.setTag(null);
        this.tvAddDepositCard = (LinearLayout) bindings[1];
        this.tvAddDepositCard.setTag(null);
        this.tvBank = (TextView) bindings[14];
        this.tvDepositCard = (TextView) bindings[11];
        this.tvMinMoney = (TextView) bindings[18];
        this.tvRate = (TextView) bindings[16];
        this.setRootTag(root);
        // Schedules the first full bind, so the card rows get a visibility even if neither flag is
        // ever set.
        this.invalidateAll();
    }

    @Nullable
    public static ActivityEnchashmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static ActivityEnchashmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_enchashment, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static ActivityEnchashmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static ActivityEnchashmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the result through bind, which checks the tag.
        return bind(inflater.inflate(R.layout.activity_enchashment, null, false), bindingComponent);
    }

    @Nullable
    public static ActivityEnchashmentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static ActivityEnchashmentBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // A root with any other tag, or none, makes bind throw instead of returning a binding.
        if ("layout/activity_enchashment_0".equals(view.getTag())) {
            return new ActivityEnchashmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-refresh bit 0x80, which every mask test in executeBindings includes.
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 3:
                this.setAddCreditCardClick((View.OnClickListener) variable);
                break;
            case 4:
                this.setAddDepositCardClick((View.OnClickListener) variable);
                break;
            case 11:
                this.setChangeCreditCardClick((View.OnClickListener) variable);
                break;
            case 12:
                this.setChangeDepositCardClick((View.OnClickListener) variable);
                break;
            case 29:
                this.setHasCreditCard((Boolean) variable);
                break;
            case 30:
                this.setHasDepositCard((Boolean) variable);
                break;
            case 41:
                this.setNextClick((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAddCreditCardClick(@Nullable final View.OnClickListener AddCreditCardClick) {
        this.mAddCreditCardClick = AddCreditCardClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getAddCreditCardClick() {
        return this.mAddCreditCardClick;
    }

    public void setAddDepositCardClick(@Nullable final View.OnClickListener AddDepositCardClick) {
        this.mAddDepositCardClick = AddDepositCardClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getAddDepositCardClick() {
        return this.mAddDepositCardClick;
    }

    public void setNextClick(@Nullable final View.OnClickListener NextClick) {
        this.mNextClick = NextClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getNextClick() {
        return this.mNextClick;
    }

    /**
     * The field name is shortened, but the getter and setter use the full ChangeCreditCardClick
     * name.
     */
    public void setChangeCreditCardClick(@Nullable final View.OnClickListener ChangeCreditCardClick) {
        this.mChangeCreditCardCli = ChangeCreditCardClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getChangeCreditCardClick() {
        return this.mChangeCreditCardCli;
    }

    public void setChangeDepositCardClick(@Nullable final View.OnClickListener ChangeDepositCardClick) {
        this.mChangeDepositCardCl = ChangeDepositCardClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getChangeDepositCardClick() {
        return this.mChangeDepositCardCl;
    }

    /**
     * A null flag is allowed, and the next pass then shows the deposit card row and the
     * add-deposit button together.
     */
    public void setHasDepositCard(@Nullable final Boolean HasDepositCard) {
        this.mHasDepositCard = HasDepositCard;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Nullable
    public Boolean getHasDepositCard() {
        return this.mHasDepositCard;
    }

    public void setHasCreditCard(@Nullable final Boolean HasCreditCard) {
        this.mHasCreditCard = HasCreditCard;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Nullable
    public Boolean getHasCreditCard() {
        return this.mHasCreditCard;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The copy and reset happen under the lock, so a setter racing with this pass leaves
            // its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final View.OnClickListener addCreditCardClick = this.mAddCreditCardClick;
        final View.OnClickListener addDepositCardClick = this.mAddDepositCardClick;
        final View.OnClickListener nextClick = this.mNextClick;
        final View.OnClickListener changeCreditCardClick = this.mChangeCreditCardCli;
        // The visibility locals start at 0, the value of View.VISIBLE, so a null flag leaves both
        // views of a pair visible.
        int hasDepositCardViewVISIBLEViewGONE = 0;
        int hasCreditCardViewVISIBLEViewGONE = 0;
        final View.OnClickListener changeDepositCardClick = this.mChangeDepositCardCl;
        final Boolean hasDepositCard = this.mHasDepositCard;
        final Boolean hasCreditCard = this.mHasCreditCard;
        int hasCreditCardViewGONEViewVISIBLE = 0;
        int hasDepositCardViewGONEViewVISIBLE = 0;
        // 0xa0 is the deposit flag bit 0x20 together with the full-refresh bit 0x80.
        if ((0xa0L & dirtyFlags) != 0x0L) {
            if ((0xa0L & dirtyFlags) != 0x0L) {
                if (hasDepositCard != null) {
                    // These extra bits go only into the local copy and record which branch of the
                    // flag was taken; mDirtyFlags is left as reset above.
                    dirtyFlags |= (hasDepositCard ? 512L : 256L);
                    dirtyFlags |= (hasDepositCard ? 32768L : 16384L);
                }
            }
            if (hasDepositCard != null) {
                // For example, hasDepositCard true gives VISIBLE to the card row and GONE to the
                // add button, and false gives the reverse, so only one of the two shows.
                hasDepositCardViewVISIBLEViewGONE = (hasDepositCard ? View.VISIBLE : View.GONE);
                hasDepositCardViewGONEViewVISIBLE = (hasDepositCard ? View.GONE : View.VISIBLE);
            }
        }
        // 0xc0 is the credit flag bit 0x40 together with the full-refresh bit; the same pair of
        // opposite visibilities is built for the credit card views.
        if ((0xc0L & dirtyFlags) != 0x0L) {
            if ((0xc0L & dirtyFlags) != 0x0L) {
                if (hasCreditCard != null) {
                    dirtyFlags |= (hasCreditCard ? 2048L : 1024L);
                    dirtyFlags |= (hasCreditCard ? 8192L : 4096L);
                }
            }
            if (hasCreditCard != null) {
                hasCreditCardViewVISIBLEViewGONE = (hasCreditCard ? View.VISIBLE : View.GONE);
                hasCreditCardViewGONEViewVISIBLE = (hasCreditCard ? View.GONE : View.VISIBLE);
            }
        }
        // 0x88 is the change credit bit 0x8 with full refresh; this listener goes on ivChangeCard,
        // which sits in slot 6.
        if ((0x88L & dirtyFlags) != 0x0L) {
            this.ivChangeCard.setOnClickListener(changeCreditCardClick);
        }
        if ((0xa0L & dirtyFlags) != 0x0L) {
            // Both views of the deposit pair are updated in the same pass, so they never show a
            // mix of old and new state.
            this.mboundView2.setVisibility(hasDepositCardViewVISIBLEViewGONE);
            this.tvAddDepositCard.setVisibility(hasDepositCardViewGONEViewVISIBLE);
        }
        // 0x90 is the change deposit bit 0x10 with full refresh; this listener goes on the image
        // in slot 3.
        if ((0x90L & dirtyFlags) != 0x0L) {
            this.mboundView3.setOnClickListener(changeDepositCardClick);
        }
        if ((0xc0L & dirtyFlags) != 0x0L) {
            this.mboundView5.setVisibility(hasCreditCardViewVISIBLEViewGONE);
            // tvAddCreditCard receives both this visibility and, further down, its click listener,
            // each under its own bit.
            this.tvAddCreditCard.setVisibility(hasCreditCardViewGONEViewVISIBLE);
        }
        if ((0x84L & dirtyFlags) != 0x0L) {
            // 0x84 is the next-click bit 0x4 with full refresh.
            this.mboundView7.setOnClickListener(nextClick);
        }
        if ((0x81L & dirtyFlags) != 0x0L) {
            // 0x81 is the add credit bit 0x1 with full refresh; passing null removes any listener
            // set earlier.
            this.tvAddCreditCard.setOnClickListener(addCreditCardClick);
        }
        if ((0x82L & dirtyFlags) != 0x0L) {
            // 0x82 is the add deposit bit 0x2 with full refresh, applied to the same view whose
            // visibility the deposit flag controls.
            this.tvAddDepositCard.setOnClickListener(addDepositCardClick);
        }
    }
}
