/*
 * Resets a forgotten password by phone number. The phone may arrive from the caller and only
 * pre-fills the field. Tapping the TimeButton calls load, which checks the phone and opens an
 * image-code dialog; the entered code goes to sendSms, and only a successful send starts the
 * countdown through time(). The confirm button runs checkInfo, and when every field passes,
 * resetPwd posts phone, code and new password and closes the screen on success.
 */
package com.torberen.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.torberen.R;
import com.torberen.entity.LoginEntity;
import com.torberen.util.DialogHelper;
import com.torberen.util.HttpUtil;
import com.torberen.util.UrlService;
import com.torberen.widget.OnNoDoubleClickListener;
import com.torberen.widget.TimeButton;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码: phone, SMS code (image code first, smsType 5) and a new password; back to the login
 * page when the password is reset.
 */
public class FindBackPasswordActivity extends BaseActivity implements TimeButton.OnLoadDataListener {
    private EditText etPhone;
    private EditText etCode;
    private EditText etPwd;
    /**
     * Phone handed over by the caller; may be null, and is used only to pre-fill.
     */
    private String phone;

    public static void startActivity(Activity activity, String phone) {
        Intent intent = new Intent(activity, FindBackPasswordActivity.class);
        intent.putExtra("phone", phone);
        activity.startActivity(intent);
    }

    @Override
    protected void initVar() {
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void init() {
        setContentView(R.layout.activity_find_back_password);
        ToolBarUtil.getInstance(mActivity).setTitle("找回密码").build();
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPwd = findViewById(R.id.et_pwd);
        TimeButton tbCode = findViewById(R.id.tb_code);

        // Pre-fills the phone typed on the login page.
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
        }
        // This activity is the button's loader, so load receives the button and can start its
        // countdown later.
        tbCode.setOnLoadDataListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (checkInfo()) {
                    resetPwd();
                }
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
        // Read fresh from the field, so edits made after pre-filling count; final so the dialog
        // callback can use it.
        final String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("手机号不能为空！");
        } else if (!StringUtil.isMobile(phone)) {
            ToastUtil.show("手机号码有误，请你重新输入！");
        } else {
            // The SMS request waits for the image code, and the dialog's click passes that code
            // straight on.
            DialogHelper.showImageVerifyCodeDialog(mActivity, new DialogHelper.OnImageVerifyCodeClick() {
                @Override
                public void onClick(String imageCode) {
                    sendSms(timeButton, phone, imageCode);
                }
            });
        }
    }

    private void sendSms(TimeButton timeButton, String phone, String imgCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("smsType", 5);
        map.put("reqType", 2);
        map.put("imgCode", imgCode);
        HttpUtil.getDefault(UrlService.class).sendSmsByImg(map).compose(Api.<String>handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity, true) {
                    @Override
                    public void onSuccess(String s) {
                        // The countdown begins only after the send succeeded.
                        timeButton.time();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast shows; e.g. an empty
     * phone hides all later problems.
     */
    private boolean checkInfo() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String psd = etPwd.getText().toString().trim();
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
        } else {
            return true;
        }
        return false;
    }

    private void resetPwd() {
        Map<String, Object> map = new HashMap<>();
        // Values are read and trimmed again, matching what checkInfo checked; the password loses
        // leading and trailing spaces too.
        map.put("phone", etPhone.getText().toString().trim());
        map.put("code", etCode.getText().toString().trim());
        map.put("pwd", etPwd.getText().toString().trim());
        HttpUtil.getDefault(UrlService.class).resetPwd(map)
                .compose(Api.<LoginEntity>handlerResult())
                .subscribe(new RequestCallBack<LoginEntity>(mActivity, true) {
                    @Override
                    public void onSuccess(LoginEntity loginEntity) {
                        ToastUtil.show("密码重置成功，请重新登录");
                        // The returned LoginEntity is not used; finish returns to whatever screen
                        // opened this one.
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }
}
