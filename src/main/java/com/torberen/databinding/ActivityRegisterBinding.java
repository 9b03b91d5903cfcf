/*
 * Keeps the register layout's views as fields and applies two click listeners, one to the register
 * text and one to the agreement text. Each setter stores its listener, sets a dirty bit, notifies
 * observers and requests a rebind. executeBindings copies and clears the flags, then calls
 * setOnClickListener only where the listener's bit or the invalidate-all bit is set. The
 * constructor ends with invalidateAll, so both listeners are applied on the first pass even if
 * they were never set.
 */
package com.torberen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberen.R;
import com.torberen.widget.TimeButton;

/**
 * Binding for activity_register: the input views by id, and two click listeners (register,
 * show agreement) written onto the tagged views tv_register and tv_agreement.
 */
public class ActivityRegisterBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slots 1–2 are the tagged clickable views.
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.et_code, 4);
        sViewsWithIds.put(R.id.tb_code, 5);
        sViewsWithIds.put(R.id.et_pwd, 6);
        sViewsWithIds.put(R.id.cb_agreement, 7);
    }

    /**
     * All bits start set. invalidateAll in the constructor replaces them with 0x4 before any pass
     * runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final CheckBox cbAgreement;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etPwd;
    /**
     * The root LinearLayout from slot 0, kept private. Only its tag is touched, after mapping.
     */
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    public final TimeButton tbCode;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvRegister;

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots hold the root at 0, the two listener views at 1 and 2, and the five
        // id-mapped views at 3 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cbAgreement = (CheckBox) bindings[7];
        this.etCode = (EditText) bindings[4];
        this.etPhone = (EditText) bindings[3];
        this.etPwd = (EditText) bindings[6];
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tbCode = (TimeButton) bindings[5];
        this.tvAgreement = (TextView) bindings[2];
        this.tvAgreement.setTag(null);
        this.tvRegister = (TextView) bindings[1];
        // The tags of the root and the two listener views are cleared once mapped. setRootTag then
        // records this binding on the root view.
        this.tvRegister.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the invalidate-all bit, and it is part of both masks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from construction until the first pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids 43 and 45 select the two setters. Any other id returns false and leaves all
        // state unchanged, and a value of the wrong type fails at the cast.
        switch (variableId) {
            case 43:
                setRegisterListener((View.OnClickListener) variable);
                break;
            case 45:
                setShowAgreementListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    private View.OnClickListener mRegisterListener;

    /**
     * Stores the listener before setting bit 0x1, so the pass that sees the bit reads the new
     * value. The id 43 given to observers matches setVariable.
     */
    public void setRegisterListener(@Nullable View.OnClickListener registerListener) {
        this.mRegisterListener = registerListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getRegisterListener() {
        return mRegisterListener;
    }

    private View.OnClickListener mShowAgreementListener;

    /**
     * Follows the same order as setRegisterListener, with bit 0x2 and variable id 45.
     */
    public void setShowAgreementListener(@Nullable View.OnClickListener showAgreementListener) {
        this.mShowAgreementListener = showAgreementListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getShowAgreementListener() {
        return mShowAgreementListener;
    }

    /**
     * No observable fields are bound here, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed together under the lock. A setter that runs during
            // this pass sets its bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener registerListener = mRegisterListener;
        View.OnClickListener showAgreementListener = mShowAgreementListener;
        // After setShowAgreementListener alone the flags are 0x2. Since 0x2 & 0x5 is 0, tvRegister
        // is skipped, and since 0x2 & 0x6 is 0x2, tvAgreement gets the listener. After
        // invalidateAll the flags are 0x4, which matches both masks.
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvRegister.setOnClickListener(registerListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvAgreement.setOnClickListener(showAgreementListener);
        }
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Leaves inflation into the given parent and the lookup of the binding to DataBindingUtil.
        return DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, com.torberen.R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attaches nowhere. The new root must then pass the tag check
        // in bind.
        return bind(inflater.inflate(com.torberen.R.layout.activity_register, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Another layout's view, or a null
        // tag, throws.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): registerListener
        flag 1 (0x2L): showAgreementListener
        flag 2 (0x4L): null
    flag mapping end*/
}
