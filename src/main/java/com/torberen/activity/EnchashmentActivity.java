/*
 * Withdrawal entry screen. It loads the user's credit card (money from) and deposit card (money
 * to), the fee rate and the amount limits, and lets the user add or switch cards. initData fetches
 * through haveCard, and showCards stores the reply and sets hasCreditCard and hasDepositCard. next
 * reads those same fields to check the typed amount before opening the confirmation screen. Cards
 * are added or changed on screens opened for a result, and onActivityResult calls initData again
 * to pick up the change. Pull-to-refresh also reruns initData, and load-more is turned off.
 */
package com.torberen.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torberen.R;
import com.torberen.databinding.ActivityEnchashmentBinding;
import com.torberen.entity.EnchashmentHomeBean;
import com.torberen.util.HttpUtil;
import com.torberen.util.UrlService;
import com.torberen.util.UserInfo;
import com.torberen.widget.OnNoDoubleClickListener;

import java.text.DecimalFormat;

/**
 * 取现: the default credit card (money from) and debit card (money to), the rate and the amount.
 * Cards added or changed on the screens it opens are reloaded when they return.
 */
public class EnchashmentActivity extends BaseActivity {
    /**
     * Request codes that onActivityResult uses to tell which screen returned; the two add codes
     * also need RESULT_OK, CHANGE_CARD does not.
     */
    private static final int ADD_CREDIT_CARD = 101;
    private static final int ADD_DEPOSIT_CARD = 102;
    private static final int CHANGE_CARD = 103;

    private ActivityEnchashmentBinding binding;
    /**
     * Last successful reply; null until a load succeeds, and while it is null next skips the min
     * and max checks.
     */
    private EnchashmentHomeBean enchashmentHomeBean;
    /**
     * Set only by showCards; both flags stay false until a load succeeds, so next refuses to
     * continue before then.
     */
    private boolean hasCreditCard;
    private boolean hasDepositCard;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, EnchashmentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {

    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_enchashment);
        ToolBarUtil.getInstance(mActivity)
                .setTitle("我要取现")
                .build();
        // Both card rows stay hidden until haveCard tells which cards exist.
        binding.setHasCreditCard(false);
        binding.setHasDepositCard(false);
        binding.refresh.setEnableLoadMore(false);
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        binding.setAddCreditCardClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // 0 is passed with ADD_CREDIT_CARD and 1 with ADD_DEPOSIT_CARD below;
                // AddBankCardActivity decides what the value means.
                AddBankCardActivity.startActivityForResult(mActivity, 0, ADD_CREDIT_CARD);
            }
        });
        binding.setAddDepositCardClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                AddBankCardActivity.startActivityForResult(mActivity, 1, ADD_DEPOSIT_CARD);
            }
        });
        binding.setChangeCreditCardClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Both change buttons open the same card box with the same code, so the result
                // does not say which card changed; reloading refreshes both.
                BankCardBoxActivity.startActivityForResult(mActivity, CHANGE_CARD);
            }
        });
        binding.setChangeDepositCardClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BankCardBoxActivity.startActivityForResult(mActivity, CHANGE_CARD);
            }
        });
        binding.setNextClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                next();
            }
        });
    }

    @Override
    protected void initData() {
        HttpUtil.getDefault(UrlService.class).haveCard(UserInfo.loginToken)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<EnchashmentHomeBean>(mActivity, true) {
                    @Override
                    public void onSuccess(EnchashmentHomeBean bean) {
                        // Stopped on both outcomes so the refresh header never stays spinning.
                        binding.refresh.finishRefresh();
                        enchashmentHomeBean = bean;
                        showCards();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        binding.refresh.finishRefresh();
                    }
                });
    }

    /**
     * A card is there when its number came back; each missing one shows its add button instead.
     */
    private void showCards() {
        // Both flags are computed before the null check, so a null reply resets them to false and
        // hides both card rows.
        hasCreditCard = enchashmentHomeBean != null && !TextUtils.isEmpty(enchashmentHomeBean.getBorrowCardNo());
        hasDepositCard = enchashmentHomeBean != null && !TextUtils.isEmpty(enchashmentHomeBean.getReachCardNo());
        binding.setHasCreditCard(hasCreditCard);
        binding.setHasDepositCard(hasDepositCard);
        // With no reply there is no rate or limit to show, and the earlier texts stay as they
        // were.
        if (enchashmentHomeBean == null) {
            return;
        }
        // "0.##" drops needless decimals: 100.0 prints as "100" and 99.5 as "99.5".
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        binding.tvRate.setText("取现手续费率" + enchashmentHomeBean.getEnchashment_rate() + "%");
        binding.tvMinMoney.setText("单笔最低取现" + decimalFormat.format(enchashmentHomeBean.getMinMoney()) + "元，最高"
                + decimalFormat.format(enchashmentHomeBean.getMaxMoney()) + "元");
        if (hasCreditCard) {
            binding.tvBank.setText(enchashmentHomeBean.getBorrowName() + " (" + enchashmentHomeBean.getBorrowCardNo() + ")");
            Glide.with(mActivity)
                    .load(enchashmentHomeBean.getBorrowCodeBankImgUrl())
                    .placeholder(R.drawable.ic_card_default)
                    .error(R.drawable.ic_card_default)
                    .into(binding.ivCard);
        }
        if (hasDepositCard) {
            binding.tvDepositCard.setText(enchashmentHomeBean.getReachName() + " (" + enchashmentHomeBean.getReachCardNo() + ")");
            Glide.with(mActivity)
                    .load(enchashmentHomeBean.getReachCardBankImgUrl())
                    .placeholder(R.drawable.ic_card_default)
                    .error(R.drawable.ic_card_default)
                    .into(binding.ivDeposit);
        }
    }

    /**
     * SureEnchashmentActivity parses the amount with Long.parseLong, so only whole numbers pass.
     */
    private void next() {
        String money = binding.etMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            ToastUtil.show("请输入取现金额");
            return;
        }
        // Only ASCII digits pass, so "100.5", "-5" and "1e3" stop here and Double.parseDouble
        // below receives digits alone.
        if (!money.matches("[0-9]+")) {
            ToastUtil.show("取现金额只能为整数");
            return;
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        // Used only for the limit checks; e.g. "150" against a minimum of 100 and a maximum of
        // 5000 passes both.
        double value = Double.parseDouble(money);
        if (enchashmentHomeBean != null && value < enchashmentHomeBean.getMinMoney()) {
            ToastUtil.show("单笔取现金额不能低于" + decimalFormat.format(enchashmentHomeBean.getMinMoney()) + "元");
            return;
        }
        if (enchashmentHomeBean != null && value > enchashmentHomeBean.getMaxMoney()) {
            ToastUtil.show("单笔取现金额不能高于" + decimalFormat.format(enchashmentHomeBean.getMaxMoney()) + "元");
            return;
        }
        // Card checks come after the amount checks, so a user with no cards sees amount errors
        // first.
        if (!hasCreditCard) {
            ToastUtil.show("请先添加信用卡");
            return;
        }
        if (!hasDepositCard) {
            ToastUtil.show("请先添加储蓄卡");
            return;
        }
        // Long.parseLong drops leading zeros, so "0500" is passed on as "500".
        SureEnchashmentActivity.startActivity(mActivity, String.valueOf(Long.parseLong(money)), enchashmentHomeBean);
    }

    /**
     * Back from adding a card (RESULT_OK) or from the card box (any result) reloads the cards.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHANGE_CARD
                || (resultCode == RESULT_OK && (requestCode == ADD_CREDIT_CARD || requestCode == ADD_DEPOSIT_CARD))) {
            initData();
        }
    }
}
