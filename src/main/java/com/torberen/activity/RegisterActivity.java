/*
 * Registers a new account in two network steps. First, an SMS code is requested once the phone
 * passes the local checks and an image code has been entered; then the form is validated and sent.
 * The TimeButton calls load because this activity is its OnLoadDataListener, and the button's
 * time() runs only after the SMS request succeeds. On a successful registration the returned
 * account data is stored through UserInfo, both supported-bank lists are fetched in the
 * background, and MainActivity opens before this page finishes. Failed requests end in empty
 * onFailure handlers, so the form stays open as it was.
 */
package com.torberen.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.torberen.R;
import com.torberen.databinding.ActivityRegisterBinding;
import com.torberen.entity.LoginEntity;
import com.torberen.entity.SupportBankBean;
import com.torberen.util.DialogHelper;
import com.torberen.util.Global;
import com.torberen.util.HttpUtil;
import com.torberen.util.UrlService;
import com.torberen.util.UserInfo;
import com.torberen.widget.TimeButton;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.SpUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册: phone, SMS code (image code first, smsType 2), password and the agreement. A successful
 * registration logs in as LoginActivity does and opens the Me tab.
 */
public class RegisterActivity extends BaseActivity implements TimeButton.OnLoadDataListener {
    /**
     * Agreement text shown in the dialog opened from the agreement link; registration itself only
     * checks that cbAgreement is ticked.
     */
    private static final String AGREEMENT = "欢迎您注册成为本平台用户。在注册前请您仔细阅读本协议：\n"
            + "1. 您应提供真实、准确的手机号码等注册信息，并妥善保管您的账号和密码，因您保管不善造成的损失由您自行承担。\n"
            + "2. 您在本平台的取现、资讯浏览、论坛发帖及评论等行为应遵守国家法律法规，不得发布违法、侵权或广告等内容。\n"
            + "3. 本平台将依法保护您的个人信息，未经您的同意不会向第三方提供，法律法规另有规定的除外。\n"
            + "4. 本平台有权根据业务需要修改本协议，修改后的协议在平台公布后生效。\n"
            + "点击“注册”即表示您已阅读并同意本协议。";

    private ActivityRegisterBinding binding;
    private String phone;

    public static void startActivity(Activity activity, String phone) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("phone", phone);
        activity.startActivity(intent);
    }

    @Override
    protected void initVar() {
        // May be null when the extra holds no value; init then leaves the phone field empty.
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_register);
        ToolBarUtil.getInstance(mActivity).setTitle("注册").build();

        // Pre-fills the phone typed on the login page.
        if (!TextUtils.isEmpty(phone)) {
            binding.etPhone.setText(phone);
        }

        binding.tbCode.setOnLoadDataListener(this);
        binding.setShowAgreementListener(view -> DialogHelper.showDialog(mActivity, "用户注册协议", AGREEMENT, true, "我知道了"));
        binding.setRegisterListener(view -> {
            if (checkRegisterInfo()) {
                register();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * 发送验证码
     */
    @Override
    public void load(TimeButton timeButton) {
        // Reads the field at tap time, so a number edited after the pre-fill is the one that gets
        // sent; the empty check runs before isMobile so each case shows its own message.
        final String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("手机号不能为空！");
        } else if (!StringUtil.isMobile(phone)) {
            ToastUtil.show("手机号码有误，请你重新输入！");
        } else {
            DialogHelper.showImageVerifyCodeDialog(mActivity, new DialogHelper.OnImageVerifyCodeClick() {
                @Override
                public void onClick(String imageCode) {
                    // Sends the phone captured above, not a fresh read of the field, together with
                    // the entered image code.
                    sendSms(timeButton, phone, imageCode);
                }
            });
        }
    }

    private void sendSms(TimeButton timeButton, String phone, String imgCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("smsType", 2);
        map.put("reqType", 2);
        map.put("imgCode", imgCode);
        HttpUtil.getDefault(UrlService.class).sendSmsByImg(map).compose(Api.<String>handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity, true) {
                    @Override
                    public void onSuccess(String s) {
                        // On failure time() is not called.
                        timeButton.time();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    /**
     * Runs the checks in order and stops at the first one that fails, which shows its own toast;
     * true is returned only when every check passes, including the ticked agreement box.
     */
    private boolean checkRegisterInfo() {
        String phone = binding.etPhone.getText().toString().trim();
        String code = binding.etCode.getText().toString().trim();
        String psd = binding.etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("手机号码不能为空");
        } else if (!StringUtil.isMobile(phone)) {
            ToastUtil.show("请输入正确的手机号");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.show("验证码不能为空");
        } else if (TextUtils.isEmpty(psd)) {
            ToastUtil.show("密码不能为空");
        } else if (!StringUtil.checkPasswordNumOrChar(psd)) {
            ToastUtil.show("请输入6~16位字符的密码");
        } else if (!binding.cbAgreement.isChecked()) {
            ToastUtil.show("请阅读并同意用户注册协议");
        } else {
            return true;
        }
        return false;
    }

    private void register() {
        final String phone = binding.etPhone.getText().toString().trim();
        // The phone is saved under histore_phone before the request is sent, so it stays stored
        // even when registration fails.
        SpUtil.setData("histore_phone", phone);
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", binding.etCode.getText().toString().trim());
        map.put("pwd", binding.etPwd.getText().toString().trim());
        map.put("channel", StringUtil.getChannelId());
        HttpUtil.getDefault(UrlService.class).register(map)
                .compose(Api.<LoginEntity>handlerResult())
                .subscribe(new RequestCallBack<LoginEntity>(mActivity, true) {
                    @Override
                    public void onSuccess(LoginEntity loginEntity) {
                        // A null body is ignored: no toast, no stored user data, no navigation,
                        // and the page stays open.
                        if (null != loginEntity) {
                            ToastUtil.show("注册成功");
                            // Token and pwd come from the server response; only the phone is taken
                            // from the form.
                            UserInfo.saveUserInfo(phone, loginEntity.getToken(), loginEntity.getPwd());
                            UserInfo.setNameAndIdCard(loginEntity.getName(), loginEntity.getIdCard());
                            UserInfo.setNickNameAndHeadImg(loginEntity.getNickName(), loginEntity.getHead_Img_Url());
                            // 同时获取银行列表
                            getSupportBank(1);
                            getSupportBank(2);
                            // MainActivity is singleTask: this also closes the login page below.
                            MainActivity.startActivity(mActivity, 3);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    /**
     * Type 1 fills the deposit bank list and any other type fills the credit bank list.
     */
    private void getSupportBank(final int type) {
        // Runs apart from the registration result: a null or empty list leaves the matching Global
        // list unchanged, and errors are dropped.
        HttpUtil.getDefault(UrlService.class).loadSupportBank(type).compose(Api.<List<SupportBankBean>>handlerResult())
                .subscribe(new RequestCallBack<List<SupportBankBean>>(mActivity, false) {
                    @Override
                    public void onSuccess(List<SupportBankBean> supportBankBeen) {
                        if (supportBankBeen != null && supportBankBeen.size() > 0) {
                            if (type == 1) {
                                Global.setSupportDepositBankBeanList(supportBankBeen);
                            } else {
                                Global.setSupportCreditBankBeanList(supportBankBeen);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }
}
