/*
 * Hosts four tab fragments under a RadioGroup and switches between them by hiding the current one
 * and showing the checked one. initVar creates the handler and the fragment instances, init loads
 * the user info and the layout, and initView checks the first radio button, which fires
 * onCheckedChanged to add and show the home fragment. When the activity receives a new intent,
 * onNewIntent checks the requested tab and, after a login, may show a dialog whose button sends
 * getInsurance and then shows the success variant. The back key goes through a two-press exit
 * driven by a static flag that a delayed handler message clears.
 */
package com.torberen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torberen.R;
import com.torberen.fragment.ForumFragment;
import com.torberen.fragment.HomeFragment;
import com.torberen.fragment.InformationFragment;
import com.torberen.fragment.MeFragment;
import com.torberen.util.HttpUtil;
import com.torberen.util.UrlService;
import com.torberen.util.UserInfo;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.AppUtil;
import com.example.skn.framework.util.SpUtil;
import com.example.skn.framework.util.ToastUtil;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private HomeFragment homeFragment;
    private InformationFragment informationFragment;
    private MeFragment meFragment;
    private ForumFragment forumFragment;
    private Fragment currentFragment;
    private RadioGroup rgMain;
    /**
     * Static, so every instance shares it; exit() posts the delayed reset message to it.
     */
    private static MyHandler myHandler;
    /**
     * True only during the 2-second window after a first back press; shared by all instances and
     * cleared by MyHandler.
     */
    private static boolean isExit = false;

    /**
     * The "index" extra is read only in onNewIntent; on first creation initView always checks the
     * first tab.
     */
    public static void startActivity(Activity activity, int index) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }

    /**
     * isFromLogin lets onNewIntent decide whether to show the dialog from showPingAnDialog.
     */
    public static void startActivity(Activity activity, int index, boolean isFromLogin) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("isFromLogin", isFromLogin);
        activity.startActivity(intent);
    }

    @Override
    protected void initVar() {
        myHandler = new MyHandler();
        homeFragment = HomeFragment.getInstance();
        informationFragment = InformationFragment.getInstance();
        meFragment = MeFragment.getInstance();
        forumFragment = ForumFragment.getInstance();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // -1 is the "no tab requested" marker, so an intent without the extra leaves the checked
        // tab unchanged.
        int index = intent.getIntExtra("index", -1);
        boolean isFromLogin = intent.getBooleanExtra("isFromLogin", false);
        // rgMain is null until initView runs, so a tab is selected only once the layout exists.
        if (index != -1 && rgMain != null) {
            ((RadioButton) rgMain.getChildAt(index)).setChecked(true);
        }
        // The prompt needs name and idCard; its count is kept per phone number, so each user is
        // counted separately.
        if (isFromLogin && !TextUtils.isEmpty(UserInfo.name) && !TextUtils.isEmpty(UserInfo.idCard)) {
            int count = SpUtil.getIntData(UserInfo.phone + "LoginDialog");
            // Counts 0, 1 and 2 each show the dialog and are bumped to 1, 2 and 3; at 3 it stops,
            // and a successful sendPingAn also writes 3.
            if (count < 3) {
                count = count + 1;
                SpUtil.setData(UserInfo.phone + "LoginDialog", count);
                showPingAnDialog(false);
            }
        }


    }

    /**
     * isSuccess picks which of the two panels is visible; the dialog is not cancelable, so only
     * the close icon or tv_get dismisses it.
     */
    private void showPingAnDialog(boolean isSuccess) {
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_ping_an_layout,
                null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        View ll_pingan = view.findViewById(R.id.ll_pingan);
        View ll_pingan_success = view.findViewById(R.id.ll_pingan_success);
        if (isSuccess) {
            ll_pingan_success.setVisibility(View.VISIBLE);
            ll_pingan.setVisibility(View.GONE);
        } else {
            ll_pingan_success.setVisibility(View.GONE);
            ll_pingan.setVisibility(View.VISIBLE);
        }
        TextView tv_get = view.findViewById(R.id.tv_get);
        final AlertDialog editdialog = new AlertDialog.Builder(MainActivity.this, R.style.Translucent_NoBackground).setCancelable(false)
                .setView(view)
                .create();

        iv_close.setOnClickListener(v -> {
            editdialog.dismiss();

        });

        // The request is sent and this dialog closes at once; on success the callback opens a
        // second dialog in success mode.
        tv_get.setOnClickListener(v -> {
            sendPingAn();
            editdialog.dismiss();
        });
        editdialog.show();
    }

    /**
     * Uses UserInfo.loginToken; failures are silent because isShowErrorMessage returns false and
     * onFailure does nothing.
     */
    private void sendPingAn() {
        HttpUtil.getDefault(UrlService.class).getInsurance(UserInfo.loginToken).compose(Api.handlerResult()).
                subscribe(new RequestCallBack<String>(mActivity, false) {
                    @Override
                    public void onSuccess(String json) {
                        showPingAnDialog(true);
                        // Writing 3 pushes the counter to its limit, so onNewIntent will not show
                        // the prompt for this phone again.
                        SpUtil.setData(UserInfo.phone + "LoginDialog", 3);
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

    @Override
    protected void init() {
        // User info is loaded before the layout, so the fragments and onNewIntent can read the
        // UserInfo fields.
        UserInfo.initUserInfo();
        setContentView(R.layout.activity_main);
        initView();
    }

    private void initView() {
        rgMain = findViewById(R.id.rg_main);
        rgMain.setOnCheckedChangeListener(this);
        // Gives the first onCheckedChanged a non-null fragment to hide; on the home tab it hides
        // and then shows the same fragment.
        currentFragment = homeFragment;
        ((RadioButton) rgMain.getChildAt(0)).setChecked(true);

    }

    /**
     * index is the child position inside rg_main, so the tab order in the layout decides which
     * fragment appears.
     */
    public void showFragment(int index) {
        ((RadioButton) rgMain.getChildAt(index)).setChecked(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Each branch adds its fragment on first use, then hides the current one and shows the
        // target in a second transaction, and records it as currentFragment for the next switch.
        if (checkedId == R.id.rb_home) {
            if (!homeFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().add(R.id.layout_main, homeFragment).commit();
            }
            getSupportFragmentManager().beginTransaction().hide(currentFragment).show(homeFragment).commit();
            currentFragment = homeFragment;
        } else if (checkedId == R.id.rb_information) {
            if (!informationFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().add(R.id.layout_main, informationFragment).commit();
            }
            getSupportFragmentManager().beginTransaction().hide(currentFragment).show(informationFragment).commit();
            currentFragment = informationFragment;
        } else if (checkedId == R.id.rb_forum) {
            if (!forumFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().add(R.id.layout_main, forumFragment).commit();
            }
            getSupportFragmentManager().beginTransaction().hide(currentFragment).show(forumFragment).commit();
            currentFragment = forumFragment;
        } else if (checkedId == R.id.rb_me) {
            if (!meFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().add(R.id.layout_main, meFragment).commit();
            }
            getSupportFragmentManager().beginTransaction().hide(currentFragment).show(meFragment).commit();
            currentFragment = meFragment;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key the default handling is skipped and exit() runs instead; other keys go
        // to super and return its result.
        boolean isEnd = false;
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            exit();
        } else {
            isEnd = super.onKeyDown(keyCode, event);
        }
        return isEnd;
    }

    /**
     * 点击两次返回键后退出应用
     */
    private void exit() {
        // The first press sets the flag and shows a hint; a second press before the message clears
        // it calls destroyApp.
        if (!isExit) {
            isExit = true;
            ToastUtil.show("再按一次退出程序");
            myHandler.sendEmptyMessageDelayed(0, 2000);// 2秒后发送消息取消点击返回退出的状态
        } else {
            AppUtil.destroyApp();
        }

    }

    /**
     * Any message it receives clears isExit; it holds no reference to the activity.
     */
    static class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    }
}
