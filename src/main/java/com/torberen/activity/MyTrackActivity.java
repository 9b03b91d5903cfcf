/*
 * Shows two ViewPager pages, an information track list and a forum track list, under tabs whose
 * highlighted state comes from the binding's type (0 or 1). Tab clicks move the pager, and each
 * page change writes type back to the binding and calls notifyFragment on the page just shown. One
 * edit button switches both fragments together through compileAndDelete, and isEdit holds the
 * state the button label reflects. init must keep its order: the binding first, then the
 * fragments, then the adapter that serves them from data.
 */
package com.torberen.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.torberen.R;
import com.torberen.databinding.ActivityMyTrackBinding;
import com.torberen.fragment.ForumTrackFragment;
import com.torberen.fragment.InformationTrackFragment;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.ToolBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的足迹：资讯、帖子两页，编辑按钮同时作用于两页（同 MyStoreActivity）
 */
public class MyTrackActivity extends BaseActivity {

    private ActivityMyTrackBinding binding;

    //按钮是否显示“编辑”（为false时处于编辑状态）
    private boolean isEdit = true;

    /**
     * Page list indexed by pager position: 0 is the information fragment and 1 the forum fragment,
     * which matches the tab clicks and onPageSelected.
     */
    private List<Fragment> data = new ArrayList<>();

    private InformationTrackFragment informationTrackFragment;
    private ForumTrackFragment forumTrackFragment;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyTrackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {

    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_my_track);

        ToolBarUtil
                .getInstance(mActivity)
                .setTitle("我的足迹")
                .build();

        // Each tap flips isEdit and sends the new editing flag to both pages. From the start
        // state, isEdit becomes false, the label reads 取消 and both fragments get
        // compileAndDelete(true). The fragment fields are assigned further down in init, before a
        // tap can reach this listener.
        binding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    isEdit = false;
                    binding.tvEdit.setText("取消");
                } else {
                    isEdit = true;
                    binding.tvEdit.setText("编辑");
                }
                informationTrackFragment.compileAndDelete(!isEdit);
                forumTrackFragment.compileAndDelete(!isEdit);
            }
        });

        //信息0  帖子1 （type 须在首次绑定前设置）
        binding.setType(0);
        binding.setInformationClick(view -> binding.viewPager.setCurrentItem(0));
        binding.setInvitationClick(view -> binding.viewPager.setCurrentItem(1));

        informationTrackFragment = new InformationTrackFragment();
        data.add(informationTrackFragment);
        forumTrackFragment = new ForumTrackFragment();
        data.add(forumTrackFragment);

        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return data.get(position);
            }

            @Override
            public int getCount() {
                return data.size();
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 is handled as the forum page.
                if (position == 0) {
                    binding.setType(0);
                    informationTrackFragment.notifyFragment();
                } else {
                    binding.setType(1);
                    forumTrackFragment.notifyFragment();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // With only two pages, a limit of 3 keeps both fragments attached, so switching tabs does
        // not recreate either one.
        binding.viewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void initData() {

    }
}
