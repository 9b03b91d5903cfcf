/*
 * Binds the my-publish layout, two clickable groups above a FrameLayout, to a Boolean isPublish
 * and two click listeners. The setters each record one dirty bit and request a rebind.
 * executeBindings then derives from isPublish which of two marker views is visible and which tab
 * text takes the highlight color, and it attaches the two listeners. A single setIsPublish call
 * switches both markers and both text colors in one pass. The static inflate and bind methods
 * build instances after checking the layout tag on the root.
 */
package com.torberen.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torberen.R;

public class ActivityMyPublishBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the FrameLayout is found by id, at slot 8. Slots 0 to 7 are the views that bindings
        // write to.
        sViewsWithIds.put(R.id.fl_main, 8);
    }

    // views
    public final android.widget.FrameLayout flMain;
    // variables
    private Boolean mIsPublish;
    private android.view.View.OnClickListener mPublishClick;
    private android.view.View.OnClickListener mCommentClick;

    /**
     * Every bit is set until the constructor's invalidateAll resets it to 0x8.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final android.view.View mboundView4;
    private final android.widget.LinearLayout mboundView5;
    private final android.view.View mboundView7;
    public final android.widget.TextView tvComment;
    public final android.widget.TextView tvPublish;

    public ActivityMyPublishBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots, indices 0 to 8. Each cast below assumes its slot holds the named view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.flMain = (android.widget.FrameLayout) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.tvComment = (android.widget.TextView) bindings[6];
        this.tvComment.setTag(null);
        this.tvPublish = (android.widget.TextView) bindings[3];
        this.tvPublish.setTag(null);
        // Marks everything dirty, so the first pass sets both visibilities, both text colors and
        // both listeners even without any setter call.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x8, which every mask in executeBindings includes.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings clears the flags.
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
     * Dispatches on ids 37, 42 and 18, matching the id each setter notifies. An unknown id returns
     * false, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setIsPublish((Boolean) variable);
        } else if (42 == variableId) {
            setPublishClick((android.view.View.OnClickListener) variable);
        } else if (18 == variableId) {
            setCommentClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 alone drives all four visibility and color updates in executeBindings. Each setter
     * stores its value, marks its bit under the lock, notifies, then requests a rebind.
     */
    public void setIsPublish(Boolean IsPublish) {
        this.mIsPublish = IsPublish;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public Boolean getIsPublish() {
        return mIsPublish;
    }

    public void setPublishClick(android.view.View.OnClickListener PublishClick) {
        this.mPublishClick = PublishClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public android.view.View.OnClickListener getPublishClick() {
        return mPublishClick;
    }

    public void setCommentClick(android.view.View.OnClickListener CommentClick) {
        this.mCommentClick = CommentClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public android.view.View.OnClickListener getCommentClick() {
        return mCommentClick;
    }

    /**
     * No observable fields are registered, so this never reports a change.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs during this pass sets a fresh bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 isPublish, 0x2 publishClick, 0x4 commentClick, 0x8 invalidate all
        int isPublishVisibility = 0;
        int commentTextColor = 0;
        Boolean isPublish = mIsPublish;
        int publishTextColor = 0;
        android.view.View.OnClickListener publishClick = mPublishClick;
        int notIsPublishVisibility = 0;
        android.view.View.OnClickListener commentClick = mCommentClick;

        // Masks pair a variable's bit with 0x8: 0x9 is isPublish, 0xa is publishClick and 0xc is
        // commentClick.
        if ((dirtyFlags & 0x9L) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (safeUnbox(isPublish)) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
            }

            // True gives mboundView4 VISIBLE and the publish text R.color.toolbar. False gives
            // GONE and R.color.color_424242. If isPublish is null this is skipped, leaving the
            // visibility 0, which is View.VISIBLE, and the color 0, a fully transparent color int.
            if (isPublish != null) {
                isPublishVisibility = (isPublish) ? android.view.View.VISIBLE : android.view.View.GONE;
                publishTextColor = (isPublish) ? DynamicUtil.getColorFromResource(getRoot(), R.color.toolbar) : DynamicUtil.getColorFromResource(getRoot(), R.color.color_424242);
            }

            // Because notIsPublish is the inverse of a set isPublish, exactly one of mboundView4 and
            // mboundView7 is visible. Exactly one tab text also gets R.color.toolbar, while the
            // other gets R.color.color_424242.
            Boolean notIsPublish = !safeUnbox(isPublish);
            if ((dirtyFlags & 0x9L) != 0) {
                if (notIsPublish) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                }
            }
            // notIsPublish is boxed from a primitive, so it is never null here. A null isPublish
            // unboxes to false, which makes this branch show mboundView7 and color the comment
            // text with R.color.toolbar, so with isPublish null both marker views end up visible.
            if (notIsPublish != null) {
                commentTextColor = (notIsPublish) ? DynamicUtil.getColorFromResource(getRoot(), R.color.toolbar) : DynamicUtil.getColorFromResource(getRoot(), R.color.color_424242);
                notIsPublishVisibility = (notIsPublish) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The publish listener goes on mboundView2 rather than on tvPublish. Passing null
            // removes any earlier listener.
            this.mboundView2.setOnClickListener(publishClick);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // All four setters run together whenever isPublish or invalidate-all is dirty, so one
            // pass updates both markers and both colors from the same isPublish snapshot.
            this.mboundView4.setVisibility(isPublishVisibility);
            this.mboundView7.setVisibility(notIsPublishVisibility);
            this.tvComment.setTextColor(commentTextColor);
            this.tvPublish.setTextColor(publishTextColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The comment listener goes on mboundView5. Null clears it.
            this.mboundView5.setOnClickListener(commentClick);
        }
    }

    /**
     * Inflate variants that take no component use the default binding component.
     */
    public static ActivityMyPublishBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyPublishBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMyPublishBinding>inflate(inflater, R.layout.activity_my_publish, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyPublishBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and unattached, then goes through bind so the tag check still runs.
     */
    public static ActivityMyPublishBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_publish, null, false), bindingComponent);
    }

    public static ActivityMyPublishBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException that reports the actual tag when the view is not the root of this
     * layout.
     */
    public static ActivityMyPublishBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_my_publish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyPublishBinding(bindingComponent, view);
    }
}
