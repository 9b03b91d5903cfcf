/*
 * Shows one withdrawal order, fetched by its order number. initVar takes orderNo and isOver from
 * the intent. init pushes isOver into the binding once, and it is not recomputed from the fetched
 * status. initData keeps the reply in enchashmentDetailBean and showDetail writes its fields into
 * the views. The fee-rate tip reads the same field and does nothing until a load has succeeded.
 */
package com.torberen.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.ToolBarUtil;
import com.torberen.R;
import com.torberen.databinding.ActivityEnchashmentDetailBinding;
import com.torberen.entity.EnchashmentDetailBean;
import com.torberen.util.DialogHelper;
import com.torberen.util.HttpUtil;
import com.torberen.util.UrlService;
import com.torberen.util.UserInfo;
import com.torberen.widget.OnNoDoubleClickListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 取现详情 of one order. isOver (the order succeeded) shows the finished part of the page.
 */
public class EnchashmentDetailActivity extends BaseActivity {

    private ActivityEnchashmentDetailBinding binding;
    /**
     * Null until a load succeeds; the fee tip checks for that, while showDetail runs only after it
     * is set.
     */
    private EnchashmentDetailBean enchashmentDetailBean;
    private String orderNo;
    /**
     * Given by the caller; EnchashmentRecordActivity passes true for status 7.
     */
    private boolean isOver;

    public static void startActivity(Context context, String orderNo, boolean isOver) {
        Intent intent = new Intent(context, EnchashmentDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("isOver", isOver);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        orderNo = getIntent().getStringExtra("orderNo");
        isOver = getIntent().getBooleanExtra("isOver", false);
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_enchashment_detail);
        binding.setIsOver(isOver);
        ToolBarUtil.getInstance(mActivity)
                .setTitle("取现详情")
                .build();
        binding.setEnchashmentClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                EnchashmentActivity.startActivity(mActivity);
                // Closed after the new screen starts, so going back from the fresh withdrawal
                // skips this order.
                finish();
            }
        });
        binding.setCommissionFeeTipClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (enchashmentDetailBean != null) {
                    // The rate is shown as received with a percent sign; e.g. 0.6 becomes
                    // 取现手续费率0.6%.
                    DialogHelper.showDialog(mActivity, "", "取现手续费率" + enchashmentDetailBean.getCommission_rate() + "%", false, "我知道了");
                }
            }
        });
    }

    @Override
    protected void initData() {
        HttpUtil.getDefault(UrlService.class).enchashmentDetails(UserInfo.loginToken, orderNo)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<EnchashmentDetailBean>(mActivity, true) {
                    @Override
                    public void onSuccess(EnchashmentDetailBean bean) {
                        // A null body leaves the page as laid out and keeps the fee tip inert.
                        if (bean == null) {
                            return;
                        }
                        enchashmentDetailBean = bean;
                        showDetail();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    private void showDetail() {
        // "0.00" always prints two decimals: 500 becomes "500.00" and 3.5 becomes "3.50".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        binding.tvOrderNo.setText(enchashmentDetailBean.getOrder_no());
        binding.tvMoney.setText(decimalFormat.format(enchashmentDetailBean.getBorrow_amount()));
        binding.tvCommissionFee.setText(decimalFormat.format(enchashmentDetailBean.getCommission_amount()));
        binding.tvCreditCard.setText(enchashmentDetailBean.getBorrowCardName() + " (" + enchashmentDetailBean.getBorrowCardNo() + ")");
        binding.tvDepositCard.setText(enchashmentDetailBean.getReachCardName() + " (" + enchashmentDetailBean.getReachCardNo() + ")");
        binding.tvStatus.setText(getStatusText(enchashmentDetailBean.getStatus_id()));
        // The 24-hour pattern prints to the second, and the fixed locale keeps the output
        // independent of the device's locale.
        binding.tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE).format(enchashmentDetailBean.getCreate_time()));
        Glide.with(mActivity)
                .load(enchashmentDetailBean.getBorrowCodeBankImgUrl())
                .placeholder(R.drawable.ic_card_default)
                .error(R.drawable.ic_card_default)
                .into(binding.ivCredit);
        Glide.with(mActivity)
                .load(enchashmentDetailBean.getReachCardBankImgUrl())
                .placeholder(R.drawable.ic_card_default)
                .error(R.drawable.ic_card_default)
                .into(binding.ivDeposit);
    }

    // The same labels as the record list (EnchashmentRecordAdapter).
    private String getStatusText(long statusId) {
        // Statuses 1 to 7 each map to one of four labels; any other value gives an empty string.
        if (statusId == 7) {
            return "交易成功";
        } else if (statusId == 3 || statusId == 6) {
            return "交易失败";
        } else if (statusId == 2 || statusId == 4 || statusId == 5) {
            return "交易中";
        } else if (statusId == 1) {
            return "等待交易";
        }
        return "";
    }
}
