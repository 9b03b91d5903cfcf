/*
 * Logs the user out by sending the stored login token to the server, then clears local user data
 * and returns to MainActivity on tab 0. A successful logout and a not-logged-on reply both take
 * the same backToMain path. Any other failure leaves the local login data as it was and keeps this
 * page open.
 */
package com.torberen.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torberen.R;
import com.torberen.util.HttpUtil;
import com.torberen.util.UrlService;
import com.torberen.util.UserInfo;
import com.torberen.widget.OnNoDoubleClickListener;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;

/**
 * 设置: logout.
 */
public class SettingActivity extends BaseActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {

    }

    @Override
    protected void init() {
        setContentView(R.layout.activity_setting);
        ToolBarUtil.getInstance(mActivity).setTitle("设置").build();
        findViewById(R.id.tv_logout).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                loginOut();
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void loginOut() {
        HttpUtil.getDefault(UrlService.class).loginOut(UserInfo.loginToken)
                .compose(Api.<String>handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity, true) {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtil.show("已退出登录");
                        backToMain();
                    }

                    @Override
                    public void onNotLogon() {
                        // The session is over on the server already: forget it here too.
                        backToMain();
                    }

                    // Any other error keeps the user logged in locally and stays on this page.
                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    /**
     * Shared by onSuccess and onNotLogon, so both clear the same local state and land on tab 0.
     */
    private void backToMain() {
        UserInfo.clearUserInfo();
        MainActivity.startActivity(mActivity, 0);
        finish();
    }
}
