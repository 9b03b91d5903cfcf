/*
 * Binds the activity_add_bank_card layout: the constructor pulls its views out of the inflated
 * tree into fields, and a credit-card flag plus six click listeners are set through setters or
 * setVariable. Each setter stores its value, sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and applies only the
 * flagged pieces. The flag switches several views between VISIBLE and GONE, with one text view
 * always in the opposite state. Instances come from the inflate overloads or from bind, which
 * first checks the root view's tag.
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
import com.torberen.widget.TimeButton;

public class ActivityAddBankCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression, keyed by id to their slot in the bindings
        // array (here slots 13 to 22). Slots 0 to 12 are the views whose tags the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 13);
        sViewsWithIds.put(R.id.et_id_card, 14);
        sViewsWithIds.put(R.id.et_card_num, 15);
        sViewsWithIds.put(R.id.tv_bank, 16);
        sViewsWithIds.put(R.id.et_bank_time, 17);
        sViewsWithIds.put(R.id.et_bank_security_code, 18);
        sViewsWithIds.put(R.id.et_phone, 19);
        sViewsWithIds.put(R.id.et_verify_code, 20);
        sViewsWithIds.put(R.id.tb_code, 21);
        sViewsWithIds.put(R.id.iv_idcard, 22);
    }
    // views
    @NonNull
    public final EditText etBankSecurityCode;
    @NonNull
    public final EditText etBankTime;
    @NonNull
    public final EditText etCardNum;
    @NonNull
    public final EditText etIdCard;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etVerifyCode;
    @NonNull
    public final ImageView ivBankDateTip;
    @NonNull
    public final ImageView ivBankSecurityCodeTip;
    @NonNull
    public final ImageView ivCardCamera;
    @NonNull
    public final ImageView ivIdCamera;
    @NonNull
    public final ImageView ivIdcard;
    @NonNull
    public final ImageView ivNameTip;
    @NonNull
    public final TimeButton tbCode;
    @NonNull
    public final TextView tvBank;
    @NonNull
    public final TextView tvSureAdd;
    // variables
    private Boolean mIsCreditCard;
    /**
     * Listeners stay null until set, and executeBindings passes them to the views as they are.
     */
    private View.OnClickListener mIdCardCameraClick;
    private View.OnClickListener mBankSecurityCodeTip;
    private View.OnClickListener mBankDateTipClick;
    private View.OnClickListener mNameTipClick;
    private View.OnClickListener mBankCardCameraClick;
    private View.OnClickListener mSureAddClick;

    /**
     * One bit per variable: 1 is the credit-card flag, 2 the ID-card camera, 4 the security-code
     * tip, 8 the date tip, 16 the name tip, 32 the bank-card camera, 64 confirm-add, and 128 a
     * full rebind. Starting at -1 marks everything dirty until the constructor's invalidateAll
     * sets 128.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final View mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final View mboundView9;

    public ActivityAddBankCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 23 is one past the highest slot used, 22.
        Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.etBankSecurityCode = (EditText) bindings[18];
        this.etBankTime = (EditText) bindings[17];
        this.etCardNum = (EditText) bindings[15];
        this.etIdCard = (EditText) bindings[14];
        this.etName = (EditText) bindings[13];
        this.etPhone = (EditText) bindings[19];
        this.etVerifyCode = (EditText) bindings[20];
        this.ivBankDateTip = (ImageView) bindings[8];
        // Each view in slots 0 to 12 has its tag cleared after lookup; the views in slots 13 to 22
        // keep theirs.
        this.ivBankDateTip.setTag(null);
        this.ivBankSecurityCodeTip = (ImageView) bindings[11];
        this.ivBankSecurityCodeTip.setTag(null);
        this.ivCardCamera = (ImageView) bindings[5];
        this.ivCardCamera.setTag(null);
        this.ivIdCamera = (ImageView) bindings[4];
        this.ivIdCamera.setTag(null);
        this.ivIdcard = (ImageView) bindings[22];
        this.ivNameTip = (ImageView) bindings[3];
        this.ivNameTip.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.tbCode = (TimeButton) bindings[21];
        this.tvBank = (TextView) bindings[16];
        this.tvSureAdd = (TextView) bindings[12];
        this.tvSureAdd.setTag(null);
        // Links the root view to this binding. invalidateAll then marks the full-rebind bit, so
        // the first executeBindings pass applies every value, including null listeners and the
        // false visibility state.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 128 is 0x80, which every mask in executeBindings includes, so one invalidate updates
            // every view no matter which setters ran.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter or by invalidateAll means executeBindings has not yet run
            // since that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes each known variable id to its setter; any other id returns false and stores nothing.
     * The cast runs before the setter, so a value of the wrong type throws ClassCastException and
     * leaves state unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 35 :
                setIsCreditCard((Boolean) variable);
                break;
            case 31 :
                setIdCardCameraClick((View.OnClickListener) variable);
                break;
            case 8 :
                setBankSecurityCodeTipClick((View.OnClickListener) variable);
                break;
            case 7 :
                setBankDateTipClick((View.OnClickListener) variable);
                break;
            case 40 :
                setNameTipClick((View.OnClickListener) variable);
                break;
            case 6 :
                setBankCardCameraClick((View.OnClickListener) variable);
                break;
            case 48 :
                setSureAddClick((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its bit under the lock, notify
     * observers with the same id setVariable uses, then request a rebind.
     */
    public void setIsCreditCard(@Nullable Boolean isCreditCard) {
        this.mIsCreditCard = isCreditCard;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsCreditCard() {
        return mIsCreditCard;
    }
    public void setIdCardCameraClick(@Nullable View.OnClickListener idCardCameraClick) {
        this.mIdCardCameraClick = idCardCameraClick;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getIdCardCameraClick() {
        return mIdCardCameraClick;
    }
    /**
     * Stores into mBankSecurityCodeTip and uses bit 4, which executeBindings tests with mask 0x84.
     */
    public void setBankSecurityCodeTipClick(@Nullable View.OnClickListener bankSecurityCodeTipClick) {
        this.mBankSecurityCodeTip = bankSecurityCodeTipClick;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getBankSecurityCodeTipClick() {
        return mBankSecurityCodeTip;
    }
    public void setBankDateTipClick(@Nullable View.OnClickListener bankDateTipClick) {
        this.mBankDateTipClick = bankDateTipClick;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getBankDateTipClick() {
        return mBankDateTipClick;
    }
    public void setNameTipClick(@Nullable View.OnClickListener nameTipClick) {
        this.mNameTipClick = nameTipClick;
        synchronized(this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getNameTipClick() {
        return mNameTipClick;
    }
    public void setBankCardCameraClick(@Nullable View.OnClickListener bankCardCameraClick) {
        this.mBankCardCameraClick = bankCardCameraClick;
        synchronized(this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getBankCardCameraClick() {
        return mBankCardCameraClick;
    }
    public void setSureAddClick(@Nullable View.OnClickListener sureAddClick) {
        this.mSureAddClick = sureAddClick;
        synchronized(this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getSureAddClick() {
        return mSureAddClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the bits under the lock means a setter called during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both start at 0, which equals View.VISIBLE, but they are only used under the same 0x81
        // test that assigns them.
        int isCreditCardViewVISIBLEViewGONE = 0;
        Boolean isCreditCard = mIsCreditCard;
        android.view.View.OnClickListener idCardCameraClick = mIdCardCameraClick;
        android.view.View.OnClickListener bankSecurityCodeTipClick = mBankSecurityCodeTip;
        android.view.View.OnClickListener bankDateTipClick = mBankDateTipClick;
        int isCreditCardViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener nameTipClick = mNameTipClick;
        android.view.View.OnClickListener bankCardCameraClick = mBankCardCameraClick;
        android.view.View.OnClickListener sureAddClick = mSureAddClick;

        // 0x81 is the flag bit 1 plus the full-rebind bit 128. Example: after only
        // setIsCreditCard, dirty is 0x01 and this block runs; after only setSureAddClick, dirty is
        // 0x40 and the visibility values are not recomputed.
        if ((dirtyFlags & 0x81L) != 0) {
                if ((dirtyFlags & 0x81L) != 0) {
                    // isCreditCard is a Boolean; safeUnbox reads a null one as false.
                    if(safeUnbox(isCreditCard)) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }

                // read isCreditCard ? View.VISIBLE : View.GONE
                isCreditCardViewVISIBLEViewGONE = ((safeUnbox(isCreditCard)) ? (View.VISIBLE) : (View.GONE));
                // read isCreditCard ? View.GONE : View.VISIBLE
                isCreditCardViewGONEViewVISIBLE = ((safeUnbox(isCreditCard)) ? (View.GONE) : (View.VISIBLE));
        }
        // Each listener is reapplied when its own bit or 128 is set: 0x88 is 8 + 128 for the date
        // tip, and the masks below follow the same rule (0x84, 0xa0, 0x82, 0x90, 0xc0). A null
        // listener is passed straight to setOnClickListener.
        if ((dirtyFlags & 0x88L) != 0) {

            this.ivBankDateTip.setOnClickListener(bankDateTipClick);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.ivBankSecurityCodeTip.setOnClickListener(bankSecurityCodeTipClick);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.ivCardCamera.setOnClickListener(bankCardCameraClick);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.ivIdCamera.setOnClickListener(idCardCameraClick);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.ivNameTip.setOnClickListener(nameTipClick);
        }
        // With the flag true, views 1, 10, 6, 7 and 9 become VISIBLE and view 2 GONE. With it
        // false or null the reverse holds, so view 2 always shows when the others hide.
        if ((dirtyFlags & 0x81L) != 0) {

            this.mboundView1.setVisibility(isCreditCardViewVISIBLEViewGONE);
            this.mboundView10.setVisibility(isCreditCardViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(isCreditCardViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(isCreditCardViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(isCreditCardViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(isCreditCardViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.tvSureAdd.setOnClickListener(sureAddClick);
        }
    }

    /**
     * The four inflate overloads end in two paths. With a parent, DataBindingUtil.inflate builds
     * the binding; without one, the layout is inflated with a null parent and handed to bind.
     * Overloads without a component use DataBindingUtil.getDefaultComponent().
     */
    public static ActivityAddBankCardBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddBankCardBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAddBankCardBinding)DataBindingUtil.<ActivityAddBankCardBinding>inflate(inflater,
                R.layout.activity_add_bank_card, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddBankCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddBankCardBinding inflate(LayoutInflater inflater,
                                                     DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_add_bank_card, null, false), bindingComponent);
    }
    public static ActivityAddBankCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddBankCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag, which a view inflated from
        // activity_add_bank_card has; any other view throws a RuntimeException naming the tag it
        // carried.
        if (!"layout/activity_add_bank_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddBankCardBinding(bindingComponent, view);
    }
}
