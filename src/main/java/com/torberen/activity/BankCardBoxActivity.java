/*
 * Holds two BankCardFragment instances in one container; both are created in init and switched by
 * changeTab. Each fragment is added on its first display only and is then kept, hidden or shown,
 * so its state survives tab switches. binding.type is set to the current tab type for the layout's
 * expressions.
 */
package com.torberen.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.ToolBarUtil;
import com.torberen.R;
import com.torberen.databinding.ActivityBankCardBoxBinding;
import com.torberen.fragment.BankCardFragment;

/**
 * 我的银行卡: a credit tab and a deposit tab in fl_main, switched by hide/show as in
 * MyPublishActivity. AddBankCardActivity is started from here by the fragments (requests 101/102);
 * each fragment reloads its list in onResume when it returns.
 */
public class BankCardBoxActivity extends BaseActivity {

    private ActivityBankCardBoxBinding binding;
    private BankCardFragment creditFragment;
    private BankCardFragment depositFragment;

    //当前显示的fragment
    private Fragment currentFragment;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BankCardBoxActivity.class);
        context.startActivity(intent);
    }

    public static void startActivityForResult(BaseActivity baseActivity, int requestCode) {
        Intent intent = new Intent(baseActivity, BankCardBoxActivity.class);
        baseActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initVar() {

    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_bank_card_box);
        ToolBarUtil.getInstance(mActivity)
                .setTitle("我的银行卡")
                .build();

        // Argument 0 is the credit card list and 1 the deposit card list, matching changeTab's
        // type.
        creditFragment = BankCardFragment.getInstance(0);
        depositFragment = BankCardFragment.getInstance(1);
        // Set before the first changeTab so that its hide() has a fragment; on that first call,
        // hide and show both target creditFragment, which stays visible.
        currentFragment = creditFragment;

        binding.setCreditClick(view -> changeTab(0));
        binding.setDepositClick(view -> changeTab(1));

        changeTab(0);
    }

    @Override
    protected void initData() {

    }

    //type 0 信用卡  1 储蓄卡
    private void changeTab(int type) {
        binding.setType(type);
        BankCardFragment fragment = type == 0 ? creditFragment : depositFragment;
        // The add and the hide/show are two commits, queued on the main thread and run in order,
        // so the fragment is attached before it is shown.
        if (!fragment.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_main, fragment)
                    .commit();
        }
        getSupportFragmentManager()
                .beginTransaction()
                .hide(currentFragment)
                .show(fragment)
                .commit();
        // Remembered so the next switch hides it; choosing the tab already shown hides and shows
        // the same fragment, which leaves it visible.
        currentFragment = fragment;
    }
}
