/*
 * Shows two collection lists, information and posts, as the two pages of a ViewPager. Tab clicks
 * and swipes are kept in step through the type binding variable. The tvEdit toggle switches both
 * fragments into and out of delete mode together. All setup happens in init.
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
import com.torberen.databinding.ActivityMyStoreBinding;
import com.torberen.fragment.ForumStoreFragment;
import com.torberen.fragment.InformationStoreFragment;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.ToolBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MyStoreActivity extends BaseActivity {

    private ActivityMyStoreBinding binding;

    //按钮是否显示“编辑”（为false时处于编辑状态）
    private boolean isEdit = true;

    /**
     * Index 0 is information and 1 is posts, matching setType and the two tab click handlers.
     */
    private List<Fragment> data = new ArrayList<>();

    private InformationStoreFragment informationStoreFragment;
    private ForumStoreFragment forumStoreFragment;

    public static void startActivity(Context context){
        Intent intent = new Intent(context,MyStoreActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {

    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_my_store);

        ToolBarUtil
                .getInstance(mActivity)
                .setTitle("我的收藏")
                .build();

        binding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑是存在
                if (isEdit) {
                    isEdit = false;
                    binding.tvEdit.setText("取消");
                }
                //取消是存在
                else {
                    isEdit = true;
                    binding.tvEdit.setText("编辑");
                }
                // Both fragments get the same flag, true while editing. The first tap sets isEdit
                // false, shows 取消 and passes true, and the next tap reverses it.
                informationStoreFragment.compileAndDelete(!isEdit);
                forumStoreFragment.compileAndDelete(!isEdit);
            }
        });


        //信息0  帖子1
        binding.setType(0);
        binding.setInformationClick(view -> binding.viewPager.setCurrentItem(0));
        binding.setInvitationClick(view -> binding.viewPager.setCurrentItem(1));

        informationStoreFragment = new InformationStoreFragment();
        data.add(informationStoreFragment);
        forumStoreFragment = new ForumStoreFragment();
        data.add(forumStoreFragment);

        // getItem returns the instances held in data, the same objects that the edit toggle and
        // the page listener call.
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
                // Both swipes and tab clicks land here, so type follows the visible page, and that
                // page's notifyFragment runs each time it is selected.
                if (position == 0){
                    binding.setType(0);
                    informationStoreFragment.notifyFragment();
                }else {
                    binding.setType(1);
                    forumStoreFragment.notifyFragment();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // With only two pages, any limit of 1 or more keeps both fragments created while off
        // screen.
        binding.viewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void initData() {

    }
}
