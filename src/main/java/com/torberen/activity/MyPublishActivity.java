/*
 * Shows the user's publications and comments as two tabs. Both fragments sit in R.id.fl_main and
 * are switched by hide and show, not replace, so each keeps its state. init recovers or creates
 * the two fragments, wires both tab clicks to changeTab and shows the initial tab. currentFragment
 * records which one is visible, so changeTab knows what to hide.
 */
package com.torberen.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;

import com.torberen.R;
import com.torberen.databinding.ActivityMyPublishBinding;
import com.torberen.fragment.CommentFragment;
import com.torberen.fragment.MeFragment;
import com.torberen.fragment.PublishFragment;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.ToolBarUtil;

public class MyPublishActivity extends BaseActivity {

    private ActivityMyPublishBinding binding;
    private PublishFragment publishFragment;
    private CommentFragment commentFragment;

    //当前显示的fragment
    private Fragment currentFragment;

    /**
     * Started from MeFragment, so the result is delivered to that fragment's onActivityResult.
     */
    public static void startActivityForResult(MeFragment meFragment, int requestCode) {
        Intent intent = new Intent(meFragment.getContext(), MyPublishActivity.class);
        meFragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initVar() {

    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_my_publish);
        ToolBarUtil.getInstance(mActivity)
                .setTitle("我的发布与评论")
                .build();

        // After a recreation the fragment manager has restored both tabs: they are taken back
        // by tag, and the tab that was showing stays.
        publishFragment = (PublishFragment) getSupportFragmentManager().findFragmentByTag("publish");
        commentFragment = (CommentFragment) getSupportFragmentManager().findFragmentByTag("comment");
        if (publishFragment == null) publishFragment = PublishFragment.getInstance();
        if (commentFragment == null) commentFragment = CommentFragment.getInstance();
        // On a fresh start the comment fragment is not added, so publish becomes the first tab.
        currentFragment = commentFragment.isAdded() && !commentFragment.isHidden() ? commentFragment : publishFragment;

        binding.setPublishClick(view -> changeTab(true));
        binding.setCommentClick(view -> changeTab(false));

        // On a fresh start changeTab(true) adds publishFragment, then hides and shows that same
        // fragment, leaving it visible. The comment fragment is added on its first switch.
        changeTab(currentFragment == publishFragment);
    }

    @Override
    protected void initData() {

    }

    //isPublish是否显示发布fragment
    private void changeTab(boolean isPublish){
        // Updates the isPublish binding variable before the fragments are switched.
        binding.setIsPublish(isPublish);
        if (isPublish){
            if (publishFragment == null){
                publishFragment = PublishFragment.getInstance();
            }
            // The "publish" and "comment" tags match the lookups in init, which is how a recreated
            // screen finds these fragments again.
            if (!publishFragment.isAdded()){
                getSupportFragmentManager().
                        beginTransaction().
                        add(R.id.fl_main, publishFragment, "publish")
                        .commit();
            }
            // Because the target is shown after currentFragment is hidden, tapping the tab already
            // selected acts on one fragment and it stays visible.
            getSupportFragmentManager().
                    beginTransaction()
                    .hide(currentFragment)
                    .show(publishFragment)
                    .commit();
            currentFragment = publishFragment;
        } else {
            if (commentFragment == null){
                commentFragment = CommentFragment.getInstance();
            }
            if (!commentFragment.isAdded()){
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.fl_main,commentFragment, "comment")
                        .commit();
            }
            getSupportFragmentManager()
                    .beginTransaction()
                    .hide(currentFragment)
                    .show(commentFragment)
                    .commit();
            currentFragment = commentFragment;
        }

    }
}
