/*
 * Drives the account screens through Robolectric against the mock backend of AppTestCase. It
 * covers password and SMS-code login, registration, password reset, logout, the insurance offer
 * dialog, the double-back exit and the login form checks. The helpers open a screen and settle its
 * network calls, walk the image-captcha dialog that comes before every SMS request, and read back
 * the fields a screen posted. Tests share state through UserInfo and stored preferences, so the
 * @After hook clears the session each time.
 */
package com.torberen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.skn.framework.util.SpUtil;
import com.torberen.activity.FindBackPasswordActivity;
import com.torberen.activity.LoginActivity;
import com.torberen.activity.MainActivity;
import com.torberen.activity.RegisterActivity;
import com.torberen.activity.SettingActivity;
import com.torberen.util.UserInfo;
import com.torberen.widget.TimeButton;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@GraphicsMode(GraphicsMode.Mode.NATIVE) // the captcha bytes are really decoded
public class AccountTest extends AppTestCase {
    /**
     * The number every test enters; checkSms and the login assertions expect it back in the
     * request fields.
     */
    private static final String PHONE = "13800138000";
    /** a real 1x1 PNG, the captcha image */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    @After
    public void logout() {
        // Runs after every test so that a saved session does not change what the next test's
        // MainActivity shows.
        UserInfo.clearUserInfo();
    }

    private <T extends Activity> T open(Class<T> c, String key, String value) {
        // Passes one string extra and runs the full setup; settling afterwards lets the requests
        // sent on create be answered before the test goes on.
        T a = Robolectric.buildActivity(c, new Intent().putExtra(key, value)).setup().get();
        settle();
        return a;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static void idle(int seconds) {
        // Moves the main looper's clock forward and fires delayed posts, such as countdown ticks,
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The form fields (or query) the app sent. */
    private HttpUrl sent(String path) {
        okhttp3.mockwebserver.RecordedRequest r = request(path);
        return "GET".equals(r.getMethod()) ? r.getRequestUrl() : HttpUrl.parse("http://h/?" + r.getBody().readUtf8());
    }

    /** Send-code tap: the captcha dialog shows its image; empty OK refused, then code, OK. */
    private void captcha(Activity a, String code) {
        // The image answer has to be set before the tap, since the dialog fetches the captcha when
        // the button is clicked.
        answerBytes("getVerifyCode", PNG);
        click(a, R.id.tb_code);
        settle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        // The image view is looked up by its content description inside the dialog's decor view.
        d.getWindow().getDecorView().findViewsWithText(found, "图片验证码，点击换一张", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        ImageView image = (ImageView) found.get(0);
        assertNotNull("captcha image shown", image.getDrawable());
        // A first OK with the field still empty must raise a toast and leave the dialog open.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("请输入图片验证码", toast());
        assertTrue(d.isShowing());
        ((EditText) ((ViewGroup) image.getParent()).getChildAt(0)).setText(code);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(d.isShowing());
        settle();
    }

    /** The SMS request; the button then counts down, disabled. */
    private void checkSms(Activity a, String smsType) {
        HttpUrl sms = sent("sms/sendSmsByImg");
        assertEquals(PHONE, sms.queryParameter("phone"));
        assertEquals(smsType, sms.queryParameter("smsType"));
        assertEquals("ab12", sms.queryParameter("imgCode"));
        TextView tb = a.findViewById(R.id.tb_code);
        // Right after a send the button must read 60s and be disabled together.
        assertTrue("60s".contentEquals(tb.getText()) && !tb.isEnabled());
    }

    @Test
    public void passwordLoginSavesSessionAndOpensItsTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // With TO_MAIN_3 the login result starts MainActivity, and the test later expects the me
        // tab to be selected.
        LoginActivity a = open(LoginActivity.class, "type", LoginActivity.TO_MAIN_3);
        answer("user/login", "{\"token\":\"t1\",\"nickName\":\"小明\"}");
        type(a, R.id.et_phone, PHONE);
        type(a, R.id.et_pwd, "abc123");
        click(a, R.id.tv_login);
        settle();

        HttpUrl login = sent("user/login");
        assertEquals(PHONE, login.queryParameter("phone"));
        assertEquals("abc123", login.queryParameter("pwd"));
        assertNotNull(login.queryParameter("channel"));
        assertEquals(2, requests("loadSupportBank").size());
        assertTrue(UserInfo.isLogin());
        assertEquals(PHONE, SpUtil.getStringData("phone"));
        assertEquals("t1", SpUtil.getStringData("loginToken"));
        UserInfo.phone = UserInfo.loginToken = ""; // a restart: a new process reads the session back
        ((com.torberen.Application) RuntimeEnvironment.getApplication()).onCreate();
        assertTrue(UserInfo.isLogin() && PHONE.equals(UserInfo.phone));

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Hands the started intent to the MainActivity already built, through newIntent, instead
        // of creating a second one.
        main.newIntent(next);
        settle();
        assertTrue(((RadioButton) main.get().findViewById(R.id.rb_me)).isChecked());
        assertEquals("昵称：小明", ((TextView) main.get().findViewById(R.id.tv_user)).getText().toString());
    }

    @Test
    public void smsCodeLoginSendsCodeCountsDownAndLogsIn() {
        LoginActivity a = open(LoginActivity.class, "type", LoginActivity.FINISH);
        click(a, R.id.tv_code_login);
        assertTrue(a.findViewById(R.id.ll_code).isShown());
        assertFalse(a.findViewById(R.id.et_pwd).isShown());
        type(a, R.id.et_phone, PHONE);
        captcha(a, "ab12");
        checkSms(a, "1");
        TimeButton tb = a.findViewById(R.id.tb_code);
        // One simulated second later the countdown reads 59s.
        idle(1);
        assertEquals("59s", tb.getText().toString());
        int captchas = requests("getVerifyCode").size();
        // Tapping the disabled, counting button must not fetch another captcha, so the request
        // count stays the same.
        tb.performClick();
        settle();
        assertEquals(captchas, requests("getVerifyCode").size());
        // After sixty more seconds the countdown is over: the button is enabled again with its
        // original label.
        idle(60);
        assertTrue(tb.isEnabled());
        assertEquals("获取验证码", tb.getText().toString());

        answer("user/codeLogin", "{\"token\":\"t2\"}");
        type(a, R.id.et_code, "123456");
        click(a, R.id.tv_login);
        settle();
        HttpUrl login = sent("user/codeLogin");
        assertEquals(PHONE, login.queryParameter("phone"));
        assertEquals("123456", login.queryParameter("code"));
        assertEquals("1", login.queryParameter("Vsign"));
        assertTrue(UserInfo.isLogin());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void registerNeedsAgreementThenLogsIn() {
        RegisterActivity a = open(RegisterActivity.class, "phone", PHONE);
        captcha(a, "ab12");
        checkSms(a, "2");
        type(a, R.id.et_code, "654321");
        type(a, R.id.et_pwd, "pass1234");
        CheckBox agreement = a.findViewById(R.id.cb_agreement);
        // With the agreement unchecked, registration must stop at a toast and send no
        // registerLogin request.
        agreement.setChecked(false);
        click(a, R.id.tv_register);
        settle();
        assertEquals("请阅读并同意用户注册协议", toast());
        assertTrue(requests("registerLogin").isEmpty());

        answer("registerLogin", "{\"token\":\"t3\"}");
        agreement.setChecked(true);
        click(a, R.id.tv_register);
        settle();
        HttpUrl reg = sent("registerLogin");
        assertEquals(PHONE, reg.queryParameter("phone"));
        assertEquals("654321", reg.queryParameter("code"));
        assertEquals("pass1234", reg.queryParameter("pwd"));
        assertEquals("注册成功", toast());
        assertEquals("t3", UserInfo.loginToken);
        assertEquals(PHONE, UserInfo.phone);
        // Registration starts the next screen with index 3, read with -1 as the fallback so a
        // missing extra fails.
        assertEquals(3, shadowOf(a).getNextStartedActivity().getIntExtra("index", -1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void resetPasswordSendsNewPassword() {
        FindBackPasswordActivity a = open(FindBackPasswordActivity.class, "phone", PHONE);
        captcha(a, "ab12");
        checkSms(a, "5");
        type(a, R.id.et_code, "111222");
        type(a, R.id.et_pwd, "newpass9");
        click(a, R.id.tv_sure);
        settle();
        HttpUrl reset = sent("user/resetPwd");
        assertEquals(PHONE, reset.queryParameter("phone"));
        assertEquals("111222", reset.queryParameter("code"));
        assertEquals("newpass9", reset.queryParameter("pwd"));
        assertEquals("密码重置成功，请重新登录", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void logoutClearsSessionAndShowsMeLoggedOut() {
        // The test starts logged in so that the me tab shows the user block rl_user.
        UserInfo.saveUserInfo(PHONE, "tok", "");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = main.get();
        ((RadioButton) m.findViewById(R.id.rb_me)).setChecked(true);
        settle();
        assertTrue(m.findViewById(R.id.rl_user).isShown());

        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(s, R.id.tv_logout);
        settle();
        assertEquals("tok", sent("user/loginOut").queryParameter("token"));
        assertEquals("已退出登录", toast());
        assertFalse(UserInfo.isLogin());
        assertEquals("", SpUtil.getStringData("loginToken"));
        assertTrue(s.isFinishing());

        // The intent SettingActivity started after logout makes MainActivity switch to home.
        // Opening me again then shows tv_hint instead of the user block.
        main.newIntent(shadowOf(s).getNextStartedActivity());
        settle();
        assertTrue(((RadioButton) m.findViewById(R.id.rb_home)).isChecked());
        ((RadioButton) m.findViewById(R.id.rb_me)).setChecked(true);
        settle();
        assertTrue(m.findViewById(R.id.tv_hint).isShown());
    }

    private static Intent fromLogin() {
        // These extras make MainActivity act as if just returned from login on tab 0, which is
        // when the insurance offer may appear.
        return new Intent().putExtra("index", 0).putExtra("isFromLogin", true);
    }

    private static int pingAnShown() {
        // Counts every dialog shown so far that contains ll_pingan. ShadowDialog keeps the whole
        // history, so within a test this count never goes down.
        return (int) ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.ll_pingan) != null).count();
    }

    @Test
    public void insuranceDialogAtMostThreeTimesPerPhone() {
        UserInfo.saveUserInfo(PHONE, "tok", "");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.newIntent(fromLogin());
        // With no name and ID card saved yet, no offer dialog appears.
        assertEquals(0, pingAnShown());

        UserInfo.setNameAndIdCard("张三", "11010519491231002X");
        // Four returns from login, closing the dialog whenever it shows, must give only three
        // offers for this phone.
        for (int i = 1; i <= 4; i++) {
            main.newIntent(fromLogin());
            Dialog d = ShadowDialog.getLatestDialog();
            if (d.isShowing()) d.findViewById(R.id.iv_close).performClick();
        }
        assertEquals(3, pingAnShown());
        // An intent without isFromLogin must not show another offer.
        main.newIntent(new Intent().putExtra("index", 0));
        assertEquals(3, pingAnShown());

        // A different phone has its own count, so one more offer appears.
        UserInfo.saveUserInfo("13900139000", "tok2", "");
        main.newIntent(fromLogin());
        assertEquals("per phone", 4, pingAnShown());
    }

    @Test
    public void insuranceButtonGetsGiftAndShowsSuccess() {
        UserInfo.saveUserInfo(PHONE, "tok", "");
        UserInfo.setNameAndIdCard("张三", "11010519491231002X");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.newIntent(fromLogin());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.findViewById(R.id.ll_pingan).isShown());
        // Accepting must close the offer, call getInsurance with the session token and show a
        // dialog with the success layout.
        offer.findViewById(R.id.tv_get).performClick();
        settle();
        assertFalse(offer.isShowing());
        assertEquals("tok", sent("index/getInsurance").queryParameter("token"));
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        assertTrue(success.findViewById(R.id.ll_pingan_success).isShown());
        assertFalse(success.findViewById(R.id.ll_pingan).isShown());

        success.findViewById(R.id.iv_close).performClick();
        main.newIntent(fromLogin());
        assertEquals(2, pingAnShown());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesApp() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press shows the exit toast and does not finish.
        m.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", toast());
        assertFalse(m.isFinishing());
        // Three seconds is past the two-second window, so the next press counts as a first one
        // again. The toast reset lets the assertion see a new toast.
        idle(3);
        org.robolectric.shadows.ShadowToast.reset();
        m.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", toast());
        assertFalse(m.isFinishing());
        idle(1);
        // One second after the previous press, this second press finishes the activity.
        m.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(m.isFinishing());
        idle(3); // the exit state is static: leave it disarmed
    }

    @Test
    public void loginFormValidation() {
        LoginActivity a = open(LoginActivity.class, "type", LoginActivity.TO_MAIN_0);
        // Each row gives a phone, a password and the expected toast, checked in order with a fresh
        // tap of login.
        String[][] cases = {
                {"", "abc123", "手机号码不能为空"},
                {"12345", "abc123", "请输入正确的手机号"},
                {PHONE, "", "密码不能为空"},
                {PHONE, "ab1", "请输入6~16位字符的密码"},
        };
        for (String[] c : cases) {
            type(a, R.id.et_phone, c[0]);
            type(a, R.id.et_pwd, c[1]);
            click(a, R.id.tv_login);
            assertEquals(c[0] + "/" + c[1], c[2], toast());
        }
        // Switches to code login, where an empty code and a bad phone on the send-code button are
        // checked.
        click(a, R.id.tv_code_login);
        type(a, R.id.et_code, "");
        click(a, R.id.tv_login);
        assertEquals("验证码不能为空", toast());
        type(a, R.id.et_phone, "");
        click(a, R.id.tb_code);
        assertEquals("手机号不能为空！", toast());
        type(a, R.id.et_phone, "12345");
        click(a, R.id.tb_code);
        assertEquals("手机号码有误，请你重新输入！", toast());
        // Settling before the last checks lets any stray request reach the server before asserting
        // that none of the three endpoints was hit.
        settle();
        assertTrue(requests("user/login").isEmpty());
        assertTrue(requests("user/codeLogin").isEmpty());
        assertTrue(requests("getVerifyCode").isEmpty());
    }
}
