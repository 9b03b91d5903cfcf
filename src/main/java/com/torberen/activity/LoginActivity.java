/*
 * Login screen supporting two modes, password login and SMS code login, switched by the loginType
 * field that the display, validation, request and back-key logic all read. init binds the layout,
 * pre-fills the last used phone number and wires the mode switch, login, forgot-password and
 * register buttons. Requesting an SMS code goes through TimeButton's load callback, an image
 * verification dialog and sendSms, and the button's countdown starts only after the server accepts
 * the request. A valid login stores the user data in UserInfo, loads two supported-bank lists into
 * Global, and then either opens MainActivity on a given tab or returns RESULT_OK, depending on the
 * type extra.
 */
package com.torberen.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.torberen.R;
import com.torberen.databinding.ActivityLoginBinding;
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
import com.example.skn.framework.http.BaseEntity;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.SpUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class LoginActivity extends BaseActivity implements TimeButton.OnLoadDataListener {
    /**
     * These values are passed as the type extra and are read after a successful login to decide
     * where to go next.
     */
    public static final String FINISH = "finish";//回退
    public static final String TO_MAIN_0 = "to_main0";//跳转理财
    public static final String TO_MAIN_3 = "to_main3";//跳转借款

    public static void startActivity(Activity activity, String type) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    private ActivityLoginBinding bind;
    private String type;
    /**
     * 1 is password login and 2 is SMS code login; it starts at 1 in initVar and only the mode
     * button and the back key change it.
     */
    private int loginType;
    private boolean showPassword = false;

    @Override
    protected void initVar() {
        loginType = 1;
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void init() {
        bind = DataBindingUtil.setContentView(mActivity, R.layout.activity_login);
        ToolBarUtil.getInstance(mActivity).setTitle("密码登录")
                .isShow(false).build();

        // The number saved by login() under histore_phone is restored here, so the last used phone
        // is pre-filled.
        if (!"".equals(SpUtil.getStringData("histore_phone"))) {
            bind.etPhone.setText(SpUtil.getStringData("histore_phone"));
        }

        // Tapping the code button calls load(TimeButton) on this activity.
        bind.tbCode.setOnLoadDataListener(this);
        bind.setCodeLoginListener(view -> {
            loginType = 2;
            showLoginType();
        });
        bind.setLoginListener(view -> {
            if (checkLoginInfo()) {
                login();
            }
        });

        // Both screens receive the phone currently typed, trimmed, so the user does not have to
        // enter it again.
        bind.setFindPwdListener(view -> FindBackPasswordActivity.startActivity(mActivity, bind.etPhone.getText().toString().trim()));
        bind.setGoToRegisterListener(view -> RegisterActivity.startActivity(mActivity, bind.etPhone.getText().toString().trim()));
    }

    @Override
    protected void initData() {

    }

    /**
     * 发送验证码
     */
    @Override
    public void load(TimeButton timeButton) {
        // The phone is checked for being non-empty and a valid mobile number before the image code
        // dialog opens, so no request is made with a bad number.
        final String phone = bind.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("手机号不能为空！");
        } else if (!StringUtil.isMobile(phone)) {
            ToastUtil.show("手机号码有误，请你重新输入！");
        } else {
            DialogHelper.showImageVerifyCodeDialog(mActivity, new DialogHelper.OnImageVerifyCodeClick() {
                @Override
                public void onClick(String imageCode) {
                    sendSms(timeButton, phone, imageCode);
                }
            });
        }
    }

    /**
     * The countdown on the button starts only in onSuccess; onFailure here does nothing, so after
     * a failed send the countdown is not started.
     */
    private void sendSms(TimeButton timeButton, String phone, String imgCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("smsType", 1);
        map.put("reqType", 2);
        map.put("imgCode", imgCode);
        HttpUtil.getDefault(UrlService.class).sendSmsByImg(map).compose(Api.<String>handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity, true) {
                    @Override
                    public void onSuccess(String s) {
                        timeButton.time();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    /**
     * The two checks are independent ifs, so any value other than 1 or 2 leaves the views
     * unchanged; SMS mode shows the code row, hides the password field and tip, and rebuilds the
     * toolbar with a different title and isShow true.
     */
    public void showLoginType() {
        if (loginType == 1) {//密码登录 按钮
            bind.etPwd.setVisibility(View.VISIBLE);
            bind.llPasswordLoginTip.setVisibility(View.VISIBLE);
            bind.llCode.setVisibility(View.GONE);
            ToolBarUtil.getInstance(mActivity).setTitle("密码登录").isShow(false).build();
        }
        if (loginType == 2) { //短信登录 按钮
            bind.etPwd.setVisibility(View.GONE);
            bind.llPasswordLoginTip.setVisibility(View.GONE);
            bind.llCode.setVisibility(View.VISIBLE);
            ToolBarUtil.getInstance(mActivity).setTitle("短信验证码登录").isShow(true).build();
        }
    }

    /**
     * Returns true only when every check for the current mode passes, showing a toast for the
     * first failure; for example a valid phone with loginType 2 and an empty code toasts and
     * returns false, and the password is not checked in SMS mode.
     */
    private boolean checkLoginInfo() {
        boolean loginFlag = false;
        String phone = bind.etPhone.getText().toString().trim();
        String psd = bind.etPwd.getText().toString().trim();
        String code = bind.etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) { //手机
            ToastUtil.show("手机号码不能为空");
        } else if (!StringUtil.isMobile(phone)) {
            ToastUtil.show("请输入正确的手机号");
        } else {
            if (loginType == 1) {
                if (TextUtils.isEmpty(psd)) {
                    ToastUtil.show("密码不能为空");
                    return loginFlag;
                } else if (!StringUtil.checkPasswordNumOrChar(psd)) {
                    ToastUtil.show("请输入6~16位字符的密码");
                    return loginFlag;
                }
            } else if (loginType == 2) {
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show("验证码不能为空");
                    return loginFlag;
                }
            }
            loginFlag = true;
        }
        return loginFlag;
    }

    private void login() {
        // The phone is saved before the request is sent, so it is remembered even if the login
        // then fails.
        SpUtil.setData("histore_phone", bind.etPhone.getText().toString().trim());
        Map<String, Object> map = new HashMap<>();
        map.put("phone", bind.etPhone.getText().toString().trim());
        map.put("channel", StringUtil.getChannelId());
        Observable<BaseEntity<LoginEntity>> loginRequest;
        // Password mode sends pwd to login; any other mode sends code plus Vsign to codeLogin, and
        // both requests share phone and channel.
        if (loginType == 1) {
            map.put("pwd", bind.etPwd.getText().toString().trim());
            loginRequest = HttpUtil.getDefault(UrlService.class).login(map);
        } else {
            map.put("code", bind.etCode.getText().toString().trim());
            map.put("Vsign", "1");
            loginRequest = HttpUtil.getDefault(UrlService.class).codeLogin(map);
        }
        loginRequest.compose(Api.<LoginEntity>handlerResult())
                .subscribe(new RequestCallBack<LoginEntity>(mActivity, true) {
                    @Override
                    public void onSuccess(LoginEntity loginEntity) {
                        // A null result leaves the user on this screen with nothing saved.
                        if (null != loginEntity) {
                            MobclickAgent.onEvent(LoginActivity.this, "login");
                            UserInfo.saveUserInfo(bind.etPhone.getText().toString().trim(),
                                    loginEntity.getToken(), loginEntity.getPwd());
                            UserInfo.setNameAndIdCard(loginEntity.getName(), loginEntity.getIdCard());

                            UserInfo.setNickNameAndHeadImg(loginEntity.getNickName(), loginEntity.getHead_Img_Url());
                            // 同时获取银行列表
                            getSupportBank(1);
                            // The two requests run independently and do not hold up the navigation
                            // below.
                            getSupportBank(2);

                            // TO_MAIN_0 opens MainActivity on tab 0, TO_MAIN_3 on tab 3; any other
                            // type, FINISH included, returns RESULT_OK to the caller and closes
                            // this screen.
                            if (type.equals(TO_MAIN_0)) { //理财
                                MainActivity.startActivity(mActivity, 0, true);
                            } else if (type.equals(TO_MAIN_3)) { //借款首页
                                MainActivity.startActivity(mActivity, 3, true);
                            } else {
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });

    }

    @Override
    public void onBackPressed() {
        // In SMS mode back switches the screen to password mode instead of leaving it.
        if (loginType == 2) {
            loginType = 1;
            showLoginType();
        }
    }

    /**
     * Type 1 fills the deposit bank list and any other type fills the credit bank list; a null or
     * empty response leaves the list in Global as it was.
     */
    private void getSupportBank(final int type) {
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
