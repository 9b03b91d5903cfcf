/*
 * Drives the home tab: a scrolling line of recent withdrawal records, the amount the user can
 * withdraw, and entry buttons. onCreateView saves the layout's amount text, wires the buttons and
 * loads the records once. The amount is reloaded each time the tab becomes visible again, in both
 * onResume and onHiddenChanged, so it tracks login and logout. The withdrawal, bank card and
 * record entries send a logged-out user to login first. Both requests suppress error messages and
 * ignore failures, so the screen keeps whatever it showed before.
 */
package com.torberen.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torberen.R;
import com.torberen.activity.BankCardBoxActivity;
import com.torberen.activity.EnchashmentActivity;
import com.torberen.activity.EnchashmentRecordActivity;
import com.torberen.activity.HelpCenterActivity;
import com.torberen.activity.LoginActivity;
import com.torberen.activity.MainActivity;
import com.torberen.databinding.FragmentHomeBinding;
import com.torberen.entity.BorrowRecordEntity;
import com.torberen.entity.EnchashmentHomeBean;
import com.torberen.util.HttpUtil;
import com.torberen.util.UrlService;
import com.torberen.util.UserInfo;
import com.torberen.widget.OnNoDoubleClickListener;
import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the withdrawal records marquee, the highest amount and the entries.
 */
public class HomeFragment extends BaseFragment {
    private FragmentHomeBinding binding;
    /**
     * The amount the layout shows before login, shown again after logout.
     */
    private CharSequence defaultMoney;

    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // This is read right after inflation, before initMoney can overwrite it; onResume runs
        // after onCreateView.
        defaultMoney = binding.tvMoney.getText();
        init();
        // The records are loaded only here, so they are not refreshed when the tab is shown again.
        getBorrowRecord();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        initMoney();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tabs are switched by hide/show, which does not call onResume.
        if (!hidden) {
            initMoney();
        }
    }

    private void init() {
        //取现
        binding.setEnchashmentClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The login check runs at click time, so a user who logs in later gets through
                // without the listener being rebuilt.
                if (UserInfo.isLogin()) {
                    EnchashmentActivity.startActivity(getContext());
                } else {
                    LoginActivity.startActivity(mActivity, "finish");
                }
            }
        });
        //我的银行卡
        binding.setClick1(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (UserInfo.isLogin()) {
                    BankCardBoxActivity.startActivity(getContext());
                } else {
                    LoginActivity.startActivity(mActivity, "finish");
                }
            }
        });
        //取现记录
        binding.setClick2(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (UserInfo.isLogin()) {
                    EnchashmentRecordActivity.startActivity(getContext());
                } else {
                    LoginActivity.startActivity(mActivity, "finish");
                }
            }
        });
        //资讯
        binding.setClick3(new OnNoDoubleClickListener() {
            // Switches the host MainActivity to its tab 1 instead of starting an activity. The
            // cast assumes the fragment is hosted by MainActivity.
            @Override
            public void onNoDoubleClick(View v) {
                ((MainActivity) mActivity).showFragment(1);
            }
        });
        //帮助中心
        binding.setClick4(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Opens without any login check, unlike the first three entries.
                HelpCenterActivity.startActivity(getContext());
            }
        });
    }

    /**
     * Logged in: the highest amount the user can withdraw. Logged out: the layout's amount.
     */
    private void initMoney() {
        if (!UserInfo.isLogin()) {
            binding.tvMoney.setText(defaultMoney);
            return;
        }
        // The request carries the stored login token.
        HttpUtil.getDefault(UrlService.class).haveCard(UserInfo.loginToken)
                .compose(Api.<EnchashmentHomeBean>handlerResult())
                .subscribe(new RequestCallBack<EnchashmentHomeBean>(mActivity, false) {
                    @Override
                    public void onSuccess(EnchashmentHomeBean bean) {
                        // A null bean leaves the amount text as it was.
                        if (bean != null) {
                            // The amount is turned into a plain decimal string. For example,
                            // 5000.0 shows as 5000: stripTrailingZeros alone would give 5E+3, and
                            // toPlainString removes the exponent.
                            binding.tvMoney.setText(BigDecimal.valueOf(bean.getMaxMoney()).stripTrailingZeros().toPlainString());
                        }
                    }

                    @Override
                    public boolean isShowErrorMessage() {
                        // No error message is shown; a failure simply keeps the last amount.
                        return false;
                    }

                    @Override
                    public void onNotLogon() {
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                    }
                });
    }

    /**
     * 取现记录滚动: "138****0000 成功取现 5000元"
     */
    private void getBorrowRecord() {
        HttpUtil.getDefault(UrlService.class).getBorrowRecord()
                .compose(Api.<List<BorrowRecordEntity>>handlerResult())
                .subscribe(new RequestCallBack<List<BorrowRecordEntity>>(mActivity, false) {
                    @Override
                    public void onSuccess(List<BorrowRecordEntity> list) {
                        // A null or empty reply leaves the scrolling text as the layout set it.
                        if (list != null && list.size() > 0) {
                            List<String> texts = new ArrayList<>();
                            for (BorrowRecordEntity entity : list) {
                                // The phone number is passed through StringUtil.formatPhone before
                                // it goes into the line.
                                texts.add(StringUtil.formatPhone(entity.getPhone()) + " 成功取现 " + entity.getMoney() + "元");
                            }
                            // The whole list is handed over at once, replacing any earlier lines.
                            binding.text.setTextList(texts);
                        }
                    }

                    @Override
                    public boolean isShowErrorMessage() {
                        return false;
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                    }
                });
    }
}
