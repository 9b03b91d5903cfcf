/*
 * Keeps the login layout's views as fields and puts four click listeners onto four text views.
 * Each setter stores its listener, sets its own dirty bit, notifies observers and requests a
 * rebind. executeBindings takes and clears the flags, then reapplies only the listeners whose bit
 * or the invalidate-all bit is set. The constructor maps every view by slot and ends with
 * invalidateAll, so the first pass sets all four listeners, even ones still null. A setter works
 * before or after that first pass, because its value is applied on the next pass either way.
 */
package com.torberen.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.torberen.R;

/**
 * Binds the login layout. Its four variables are click listeners: LoginListener on the login
 * button, codeLoginListener on the SMS-code login text, findPwdListener and goToRegisterListener on
 * their texts.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without a binding expression, found by id. Slots 1 to 4 are the tagged views that get
     * a listener.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.et_pwd, 6);
        sViewsWithIds.put(R.id.ll_code, 7);
        sViewsWithIds.put(R.id.et_code, 8);
        sViewsWithIds.put(R.id.tb_code, 9);
        sViewsWithIds.put(R.id.ll_password_login_tip, 10);
    }

    // views
    public final android.widget.EditText etCode;
    public final android.widget.EditText etPhone;
    public final android.widget.EditText etPwd;
    public final android.widget.LinearLayout llCode;
    public final android.widget.LinearLayout llPasswordLoginTip;
    public final com.torberen.widget.TimeButton tbCode;
    public final android.widget.TextView tvCodeLogin;
    public final android.widget.TextView tvFindPwd;
    public final android.widget.TextView tvLogin;
    public final android.widget.TextView tvRegister;
    // variables
    private android.view.View.OnClickListener mLoginListener;
    private android.view.View.OnClickListener mCodeLoginListener;
    private android.view.View.OnClickListener mFindPwdListener;
    private android.view.View.OnClickListener mGoToRegisterListener;

    /**
     * Every bit starts set. The constructor's invalidateAll narrows it to the single
     * invalidate-all bit before any pass runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root view from slot 0, kept private. Only its tag is touched, in the constructor.
     */
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 slots: the root at 0, the tagged views at 1 to 4 and the id-mapped views at 5 to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.etCode = (android.widget.EditText) bindings[8];
        this.etPhone = (android.widget.EditText) bindings[5];
        this.etPwd = (android.widget.EditText) bindings[6];
        this.llCode = (android.widget.LinearLayout) bindings[7];
        this.llPasswordLoginTip = (android.widget.LinearLayout) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared on the root and the four listener views after mapping. The id-mapped
        // views at 5 to 10 keep theirs.
        this.mboundView0.setTag(null);
        this.tbCode = (com.torberen.widget.TimeButton) bindings[9];
        this.tvCodeLogin = (android.widget.TextView) bindings[2];
        this.tvCodeLogin.setTag(null);
        this.tvFindPwd = (android.widget.TextView) bindings[3];
        this.tvFindPwd.setTag(null);
        this.tvLogin = (android.widget.TextView) bindings[1];
        this.tvLogin.setTag(null);
        this.tvRegister = (android.widget.TextView) bindings[4];
        this.tvRegister.setTag(null);
        // setRootTag records this binding on the root view, and invalidateAll then queues the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the invalidate-all bit, part of every mask in executeBindings.
            mDirtyFlags = 0x10L;
        }
        // Asks the base class to schedule executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means a setter or invalidateAll ran after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps variable ids 1, 17, 25 and 26 to their setters. Any other id returns false and
        // drops the value, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setLoginListener((android.view.View.OnClickListener) variable);
        } else if (17 == variableId) {
            setCodeLoginListener((android.view.View.OnClickListener) variable);
        } else if (25 == variableId) {
            setFindPwdListener((android.view.View.OnClickListener) variable);
        } else if (26 == variableId) {
            setGoToRegisterListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the listener before setting bit 0x1. The pass that sees the bit therefore also sees
     * the new value.
     */
    public void setLoginListener(android.view.View.OnClickListener LoginListener) {
        this.mLoginListener = LoginListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The id 1 passed to observers matches the id that setVariable accepts for this listener.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public android.view.View.OnClickListener getLoginListener() {
        return mLoginListener;
    }

    /**
     * Follows the same steps as setLoginListener, with bit 0x2 and variable id 17.
     */
    public void setCodeLoginListener(android.view.View.OnClickListener CodeLoginListener) {
        this.mCodeLoginListener = CodeLoginListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public android.view.View.OnClickListener getCodeLoginListener() {
        return mCodeLoginListener;
    }

    /**
     * Follows the same steps as setLoginListener, with bit 0x4 and variable id 25.
     */
    public void setFindPwdListener(android.view.View.OnClickListener FindPwdListener) {
        this.mFindPwdListener = FindPwdListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public android.view.View.OnClickListener getFindPwdListener() {
        return mFindPwdListener;
    }

    /**
     * Follows the same steps as setLoginListener, with bit 0x8 and variable id 26.
     */
    public void setGoToRegisterListener(android.view.View.OnClickListener GoToRegisterListener) {
        this.mGoToRegisterListener = GoToRegisterListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public android.view.View.OnClickListener getGoToRegisterListener() {
        return mGoToRegisterListener;
    }

    /**
     * No observable fields are bound, so a field change never asks for a rebind.
     */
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
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets its bit again and gets another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 LoginListener, 0x2 codeLoginListener, 0x4 findPwdListener,
        // 0x8 goToRegisterListener, 0x10 invalidate all
        android.view.View.OnClickListener loginListener = mLoginListener;
        android.view.View.OnClickListener codeLoginListener = mCodeLoginListener;
        android.view.View.OnClickListener findPwdListener = mFindPwdListener;
        android.view.View.OnClickListener goToRegisterListener = mGoToRegisterListener;

        // Each mask is the listener's own bit plus 0x10. After setFindPwdListener alone the flags
        // are 0x4: 0x4 & 0x12, 0x4 & 0x11 and 0x4 & 0x18 are all 0, while 0x4 & 0x14 is 0x4, so
        // only tvFindPwd gets a new listener.
        if ((dirtyFlags & 0x12L) != 0) {
            this.tvCodeLogin.setOnClickListener(codeLoginListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.tvFindPwd.setOnClickListener(findPwdListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.tvLogin.setOnClickListener(loginListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.tvRegister.setOnClickListener(goToRegisterListener);
        }
    }

    public static ActivityLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Leaves inflation and the lookup of the binding to DataBindingUtil, which inflates into
        // the given parent.
        return android.databinding.DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityLoginBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attaches nowhere. The new root then has to pass the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    /**
     * Uses the default component that DataBindingUtil holds.
     */
    public static ActivityLoginBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag throws.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
