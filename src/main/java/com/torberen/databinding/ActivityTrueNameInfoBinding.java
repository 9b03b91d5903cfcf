/*
 * Keeps the views of layout activity_true_name_info as fields and applies two click listeners, one
 * to the camera icon and one to the complete text. Each setter stores its listener, sets a dirty
 * bit, notifies observers and requests a rebind. executeBindings takes and clears the flags and
 * reapplies each listener whose own bit or the invalidate-all bit is set. The constructor maps the
 * views by slot and ends with invalidateAll, so the first pass applies both listeners, null or
 * not.
 */
package com.torberen.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.torberen.R;

/**
 * Binds the real-name info layout. completeClick goes on the submit button and idCardCameraClick
 * on the ID camera icon; the fields are read and written by the activity.
 */
public class ActivityTrueNameInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without a binding expression, found by id. Slots 1 and 2 are the tagged views that get
     * a listener.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_nick_name, 3);
        sViewsWithIds.put(R.id.et_name, 4);
        sViewsWithIds.put(R.id.et_id_card, 5);
    }

    // views
    public final android.widget.EditText etIdCard;
    public final android.widget.EditText etName;
    public final android.widget.EditText etNickName;
    public final android.widget.ImageView ivIdCamera;
    public final android.widget.TextView tvComplete;
    // variables
    private android.view.View.OnClickListener mCompleteClick;
    private android.view.View.OnClickListener mIdCardCameraClick;

    /**
     * All bits start set, and invalidateAll in the constructor replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root view from slot 0, kept private. Only its tag is cleared, in the constructor.
     */
    private final android.widget.LinearLayout mboundView0;

    public ActivityTrueNameInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root at 0, the tagged views at 1 and 2, the id-mapped views at 3 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etIdCard = (android.widget.EditText) bindings[5];
        this.etName = (android.widget.EditText) bindings[4];
        this.etNickName = (android.widget.EditText) bindings[3];
        this.ivIdCamera = (android.widget.ImageView) bindings[1];
        // Tags are cleared on the two listener views and the root once mapped. The three EditText
        // views keep theirs.
        this.ivIdCamera.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvComplete = (android.widget.TextView) bindings[2];
        this.tvComplete.setTag(null);
        // setRootTag records this binding on the root view, and invalidateAll then queues the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the invalidate-all bit, part of every mask in executeBindings.
            mDirtyFlags = 0x4L;
        }
        // Asks the base class to schedule executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction, and after any setter, until the next pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids 20 and 31 select the setters. Any other id returns false and the value is
        // dropped, and a value of the wrong type throws at the cast.
        boolean variableSet = true;
        if (20 == variableId) {
            setCompleteClick((android.view.View.OnClickListener) variable);
        } else if (31 == variableId) {
            setIdCardCameraClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the listener before setting bit 0x1, so the pass that sees the bit reads the new
     * value. Observers are notified under id 20, which matches setVariable.
     */
    public void setCompleteClick(android.view.View.OnClickListener CompleteClick) {
        this.mCompleteClick = CompleteClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public android.view.View.OnClickListener getCompleteClick() {
        return mCompleteClick;
    }

    /**
     * Follows the same order as setCompleteClick, with bit 0x2 and variable id 31.
     */
    public void setIdCardCameraClick(android.view.View.OnClickListener IdCardCameraClick) {
        this.mIdCardCameraClick = IdCardCameraClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public android.view.View.OnClickListener getIdCardCameraClick() {
        return mIdCardCameraClick;
    }

    /**
     * No observable fields are bound, so no field change triggers a rebind.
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
        // The flags are taken and zeroed under the lock. A setter that runs during this pass sets
        // its bit again and gets another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 completeClick, 0x2 idCardCameraClick, 0x4 invalidate all
        android.view.View.OnClickListener completeClick = mCompleteClick;
        android.view.View.OnClickListener idCardCameraClick = mIdCardCameraClick;

        // After setCompleteClick alone the flags are 0x1. Since 0x1 & 0x6 is 0, the camera icon is
        // skipped, and since 0x1 & 0x5 is 0x1, only tvComplete gets the new listener. The two
        // checks do not depend on each other, so their order does not matter.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivIdCamera.setOnClickListener(idCardCameraClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvComplete.setOnClickListener(completeClick);
        }
    }

    public static ActivityTrueNameInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTrueNameInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Leaves inflation into the given parent and the lookup of the binding to DataBindingUtil.
        return android.databinding.DataBindingUtil.<ActivityTrueNameInfoBinding>inflate(inflater, R.layout.activity_true_name_info, root, attachToRoot, bindingComponent);
    }

    public static ActivityTrueNameInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTrueNameInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attaches nowhere. The new root must then pass the tag check
        // in bind.
        return bind(inflater.inflate(R.layout.activity_true_name_info, null, false), bindingComponent);
    }

    public static ActivityTrueNameInfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTrueNameInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag throws.
        if (!"layout/activity_true_name_info_0".equals(view.getTag())) {
            // A null tag also ends up here, because the equals call on the literal returns false
            // for null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTrueNameInfoBinding(bindingComponent, view);
    }
}
