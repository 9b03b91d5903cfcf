/*
 * Shows a withdrawal confirmation page for an amount and an EnchashmentHomeBean passed in the
 * Intent, and works out the fee and the amount that arrives from the bean's rate. Confirming
 * creates an order on the server. The returned order number then drives a verification-code
 * request, and once that code is sent a modal dialog collects it and submits it with the same
 * order number. Payment outcomes open EnchashmentResultActivity with status 1, 0 or 2 and close
 * this page, while other failures only show a toast. The dialog and its error label live in fields
 * so later callbacks can reach them.
 */
package com.torberen.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torberen.R;
import com.torberen.databinding.ActivitySureEnchashmentBinding;
import com.torberen.entity.EnchashmentHomeBean;
import com.torberen.entity.SureEnchashmentResultBean;
import com.torberen.util.DialogHelper;
import com.torberen.util.Global;
import com.torberen.util.HttpUtil;
import com.torberen.util.UrlService;
import com.torberen.util.UserInfo;
import com.torberen.widget.OnNoDoubleClickListener;
import com.torberen.widget.TimeButton;
import com.bumptech.glide.Glide;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.dialog.DialogUtil;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.AppUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * 确认取现-费用
 */

public class SureEnchashmentActivity extends BaseActivity {

    private ActivitySureEnchashmentBinding binding;
    private EnchashmentHomeBean enchashmentHomeBean;
    /**
     * Parsed from a whole-number string but stored as a float. It feeds both the on-screen amounts
     * and the orderAmount request parameter.
     */
    private float money;
    /**
     * Created lazily and reused for every verification prompt, with its content view replaced each
     * time. sendMsg's 114 branch dismisses it.
     */
    private Dialog editdialog;
    /**
     * Reassigned to the error label of the newest dialog view on each showEditVerifyCode call.
     */
    private TextView tv_error;

    /**
     * The amount must be an integer string because initVar parses it with Long.parseLong. The bean
     * travels as a Serializable extra.
     */
    public static void startActivity(BaseActivity baseActivity, String money, EnchashmentHomeBean enchashmentHomeBean) {
        Intent intent = new Intent(baseActivity, SureEnchashmentActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("enchashmentHomeBean", enchashmentHomeBean);
        baseActivity.startActivity(intent);
    }

    @Override
    protected void initVar() {
        String moneyString = getIntent().getStringExtra("money");
        // A decimal such as "100.50" or a missing extra makes parseLong throw. For example, "500"
        // becomes 500.0f.
        money = Long.parseLong(moneyString);
        // This is null if the extra is absent, and then confirm and initData both skip their work.
        enchashmentHomeBean = (EnchashmentHomeBean) getIntent().getSerializableExtra("enchashmentHomeBean");
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sure_enchashment);
        ToolBarUtil.getInstance(this)
                .setTitle("确认取现")
                .build();
        binding.setCommissionFeeTipClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The rate is shown as stored, so 0.6 reads as "取现手续费率0.6%".
                DialogHelper.showDialog(mActivity, "", "取现手续费率" + enchashmentHomeBean.getEnchashment_rate() + "%", false, "我知道了");
            }
        });
        binding.setSureEnchashmentClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                confirm();
            }
        });
    }

    private void prepareConfirm() {
        DialogUtil.show(mActivity, "支付提示", "您将进入支付页面，请不要退出，退出将会导致交易关闭", null, new DialogUtil.OnClickListener() {
            @Override
            public void onclick(DialogInterface dialog, int which) {
                // The request starts before the prompt is dismissed. Its callback does not depend
                // on the prompt.
                confirm();
                dialog.dismiss();
            }
        });
    }

    private void confirm() {
        // With no bean there are no card ids, so no order is created.
        if (enchashmentHomeBean != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("orderAmount", money);
            params.put("payId", enchashmentHomeBean.getCreditId());
            params.put("settlementId", enchashmentHomeBean.getSaveId());
            params.put("channel", StringUtil.getChannelId());
            params.put("androidMarket", AppUtil.getChannelName());
            params.put("token", UserInfo.loginToken);
            HttpUtil.getDefault(UrlService.class).createOrder(params)
                    .compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<SureEnchashmentResultBean>(mActivity, true) {
                        @Override
                        public void onSuccess(SureEnchashmentResultBean result) {
                            // The order number returned here keys both the code request and the
                            // final payment.
                            if (result != null) {
                                sendMsg(false, null, result.getOrderNo());
                            }
                        }

                        // A failed order leaves the page unchanged, so the user can confirm again.
                        @Override
                        public void onFailure(String errorCode, String errorMessage) {

                        }
                    });
        }
    }

    /**
     * Builds a fresh view on every call. Its listeners capture orderNO, so resends and submission
     * always use this order.
     */
    private void showEditVerifyCode(String orderNO) {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_verify_code_layout, null);
        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        TextView tv_ok = v.findViewById(R.id.tv_ok);
        tv_error = v.findViewById(R.id.tv_error);
        EditText edt_code = v.findViewById(R.id.edt_code);
        TimeButton timeButton = v.findViewById(R.id.timeButton);
        timeButton.setOnLoadDataListener(new TimeButton.OnLoadDataListener() {
            @Override
            public void load(TimeButton timeButton) {
                // The resend path passes isShow true, so a success restarts this countdown instead
                // of opening another dialog.
                sendMsg(true, timeButton, orderNO);
            }
        });
        tv_cancel.setOnClickListener(cancelView -> editdialog.dismiss());
        tv_ok.setOnClickListener(okView -> {
            String verifyCode = edt_code.getText().toString();
            // Empty input is ignored and the dialog stays open.
            if (!TextUtils.isEmpty(verifyCode)) {
                tv_error.setVisibility(View.GONE);
                updateVerifyCode(verifyCode, orderNO);
                // The dialog closes as soon as the request is sent. Entering another code
                // afterwards means going through confirm again, which creates a new order.
                editdialog.dismiss();
            }
        });
        // Reusing one Dialog means only one verification prompt exists at a time.
        if (editdialog == null) {
            editdialog = new Dialog(this, R.style.Translucent_NoTitle);
        }
        editdialog.setContentView(v);
        // Back cannot close it. Only the cancel button or a 114 resend failure can.
        editdialog.setCancelable(false);
        editdialog.show();
        // The countdown starts at once because a code was just sent before this dialog opened.
        timeButton.time();
    }


    /**
     * 更新验证码
     *
     * @param verifyCode
     * @param orderNO
     */
    private void updateVerifyCode(String verifyCode, final String orderNO) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("validateCode", verifyCode);
        map.put("orderNo", orderNO);
        map.put("terminalType", "UUID");
        map.put("terminalId", Global.szxlh);
        map.put("token", UserInfo.loginToken);
        // reqType 2 and terminalType "UUID" are sent as fixed values, with the terminal id taken
        // from Global.szxlh.
        map.put("reqType", 2);
        HttpUtil.getDefault(UrlService.class).bindCardPay(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity, true) {
                    @Override
                    public void onSuccess(String result) {
                        // Success opens the result page with status 1 and an empty message, then
                        // closes this page.
                        EnchashmentResultActivity.startActivity(mActivity, 1, "", orderNO);
                        finish();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        // Code 001 maps to status 0 and 111 to status 2 with the server's message,
                        // and both close this page. Any other code only shows a toast and leaves
                        // the user here.
                        if (TextUtils.equals(errorCode, "001")) {
                            EnchashmentResultActivity.startActivity(mActivity, 0, "", orderNO);
                            finish();
                        } else if (TextUtils.equals(errorCode, "111")) {
                            EnchashmentResultActivity.startActivity(mActivity, 2, errorMessage, orderNO);
                            finish();
                        } else {
                            ToastUtil.show(errorMessage);
                        }
                    }

                    @Override
                    public boolean isShowErrorMessage() {
                        // Returns false so this callback reports errors itself, through the
                        // branches of onFailure.
                        return false;
                    }

                });
    }


    /**
     * 发送验证码
     *
     * @param isShow     是否展示对话框
     * @param timeButton 倒计时按钮
     * @param orderNo    订单号
     */
    private void sendMsg(boolean isShow, TimeButton timeButton, String orderNo) {
        // isShow is false for the first send right after order creation, with timeButton null, and
        // true for a resend from the dialog's TimeButton.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("token", UserInfo.loginToken);
        HttpUtil.getDefault(UrlService.class).sendPayValidateCode(params)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity, !isShow) {
                    @Override
                    public void onSuccess(String result) {
                        if (isShow) { //重新开始倒计时
                            // timeButton is non-null here because only the resend caller passes
                            // isShow true.
                            timeButton.time();
                        } else { //弹出验证码输入框
                            showEditVerifyCode(orderNo);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        // Only a resend failing with 114 closes the dialog. A first-send failure
                        // changes nothing, so the dialog never opens.
                        if (isShow && TextUtils.equals(errorCode, "114")) { //错误码114时关闭验证码对话框
                            if (editdialog != null) {
                                editdialog.dismiss();
                            }
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        // The float is shown as is, so 500 appears as "500.0".
        binding.tvApplyMoney.setText("" + money);
        if (enchashmentHomeBean != null) {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // The fee is the amount times the rate percent. For example, 1000 at rate 0.6 gives a
            // fee of 6.0, shown as "6.00", and an arrival amount of "994.00".
            double actualFee = money * enchashmentHomeBean.getEnchashment_rate() / 100.0;
            binding.tvArriveMoney.setText("" + decimalFormat.format(money - actualFee));
            binding.tvCommissionFee.setText("" + decimalFormat.format(actualFee));
            binding.tvCreditCard.setText(enchashmentHomeBean.getBorrowName() + " (" + enchashmentHomeBean.getBorrowCardNo() + ")");
            binding.tvDepositCard.setText(enchashmentHomeBean.getReachName() + " (" + enchashmentHomeBean.getReachCardNo() + ")");
            // Both card icons fall back to ic_card_default while loading or when loading fails.
            Glide.with(mActivity)
                    .load(enchashmentHomeBean.getBorrowCodeBankImgUrl())
                    .placeholder(R.drawable.ic_card_default)
                    .error(R.drawable.ic_card_default)
                    .into(binding.ivCredit);
            Glide.with(mActivity)
                    .load(enchashmentHomeBean.getReachCardBankImgUrl())
                    .placeholder(R.drawable.ic_card_default)
                    .error(R.drawable.ic_card_default)
                    .into(binding.ivDeposit);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 301 removes tvSure's click listener and restyles it gray
        // with dark text, so tapping it does nothing afterwards.
        if (resultCode == RESULT_OK) {
            if (requestCode == 301) {
                binding.tvSure.setOnClickListener(null);
                binding.tvSure.setBackgroundResource(R.drawable.shape_corner5_gray);
                binding.tvSure.setTextColor(getResources().getColor(R.color.color_333333));
            }
        }
    }
}
