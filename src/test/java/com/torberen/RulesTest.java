/*
 * Checks the shared rules the screens rely on: how API error codes turn into toasts, error views
 * and finished screens; the form validators; data bindings run before their variables are set; the
 * click guard; and the web page screen's URL, title and result. A user with token "tk-rules" is
 * logged in before each test and cleared after. Replies are set before openCards builds the card
 * box, because its credit tab asks for loadBindCardList as soon as it is set up.
 */
package com.torberen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.skn.framework.util.StringUtil;
import com.torberen.activity.BankCardBoxActivity;
import com.torberen.activity.GoToPayPageActivity;
import com.torberen.databinding.ActivityAddBankCardBinding;
import com.torberen.databinding.ActivityEnchashmentDetailBinding;
import com.torberen.databinding.ActivityMyPublishBinding;
import com.torberen.util.IDCardValidate;
import com.torberen.util.UserInfo;

import java.time.Duration;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The rules the jobs rest on: Api codes, form rules, the double-click guard, the web page screen. */
public class RulesTest extends AppTestCase {
    /**
     * The card box sends this request when it is created, so every error case below goes through
     * it.
     */
    private static final String CARDS = "loadBindCardList";

    @Before
    public void logIn() {
        UserInfo.saveUserInfo("13800000000", "tk-rules", "");
    }

    @After
    public void logOut() {
        UserInfo.clearUserInfo();
    }

    private BankCardBoxActivity openCards() {
        // No intent is given, so the box opens on its default tab, which asks for cardType 2.
        BankCardBoxActivity activity = Robolectric.buildActivity(BankCardBoxActivity.class).setup().get();
        settle();
        return activity;
    }

    private static TextView view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void apiCodesReachTheScreen() {
        // "401": the not-logged-in toast, and the credit tab closes its screen
        fail(CARDS, "401", "未登录");
        BankCardBoxActivity activity = openCards();
        // On 401 the re-login toast is shown instead of the server's own message.
        assertEquals("登录已过期，请重新登录", toast());
        assertTrue(activity.isFinishing());
        RecordedRequest sent = request(CARDS);
        // The token goes out both as a header and in the query, and the credit tab asks for
        // cardType 2.
        assertEquals("tk-rules", sent.getHeader("token"));
        assertTrue(sent.getPath(), sent.getPath().contains("token=tk-rules") && sent.getPath().contains("cardType=2"));

        // a dropped connection is "-1": the network-error toast and the error view with its retry button
        drop(CARDS);
        activity = openCards();
        assertFalse(activity.isFinishing());
        assertEquals("网络异常，请检查网络", toast());
        View empty = activity.findViewById(com.example.skn.framework.R.id.framework_tv_empty);
        TextView retry = view(activity, com.example.skn.framework.R.id.framework_tv_retry);
        assertTrue(empty.isShown());
        assertEquals("网络异常，请检查网络后重试", ((TextView) empty).getText().toString());
        assertEquals(View.VISIBLE, retry.getVisibility());
        // Counting before the retry shows that the click sent a new request, not just the one made
        // on opening.
        int before = requests(CARDS).size();
        // An empty list answers the retry, so the load succeeds with no cards: the empty text
        // changes and the retry button hides.
        answer(CARDS, "[]");
        retry.performClick();
        settle();
        assertTrue(requests(CARDS).size() > before);
        assertEquals("还没有添加银行卡", ((TextView) empty).getText().toString());
        assertEquals(View.GONE, retry.getVisibility());

        // another code toasts its message and reaches onFailure: the empty view, no retry
        fail(CARDS, "111", "银行卡服务维护中");
        activity = openCards();
        assertEquals("银行卡服务维护中", toast());
        assertFalse(activity.isFinishing());
        // Any other code keeps the screen open and shows the no-card text, with no retry button.
        assertEquals("还没有添加银行卡", view(activity, com.example.skn.framework.R.id.framework_tv_empty).getText().toString());
        assertEquals(View.GONE, view(activity, com.example.skn.framework.R.id.framework_tv_retry).getVisibility());
    }

    @Test
    public void formRules() {
        // Eleven digits starting 13 pass. A second digit of 2 is refused, as are ten digits,
        // twelve digits and null.
        assertTrue(StringUtil.isMobile("13800000000"));
        assertFalse(StringUtil.isMobile("12800000000"));
        assertFalse(StringUtil.isMobile("1380000000"));
        assertFalse(StringUtil.isMobile("138000000001"));
        assertFalse(StringUtil.isMobile(null));

        // Only letters and digits are allowed, 6 to 16 long: lengths 5 and 17 are refused, and so
        // are a space and an underscore.
        assertTrue(StringUtil.checkPasswordNumOrChar("abc123"));
        assertTrue(StringUtil.checkPasswordNumOrChar("abcdefgh12345678"));
        assertFalse(StringUtil.checkPasswordNumOrChar("abc12"));
        assertFalse(StringUtil.checkPasswordNumOrChar("abcdefgh123456789"));
        assertFalse(StringUtil.checkPasswordNumOrChar("abc 123"));
        assertFalse(StringUtil.checkPasswordNumOrChar("abc_123"));

        // Two or more Chinese characters pass, with a middle dot allowed between parts. A single
        // character, Latin letters or a digit are refused.
        assertTrue(StringUtil.checkTrueName("张三"));
        assertTrue(StringUtil.checkTrueName("阿卜杜·热合曼"));
        assertFalse(StringUtil.checkTrueName("张"));
        assertFalse(StringUtil.checkTrueName("Zhang San"));
        assertFalse(StringUtil.checkTrueName("张3"));
    }

    /** The screens accept an ID number only when it matches the pattern and validate_effective returns it. */
    private static boolean idAccepted(String id) {
        // Both checks are needed: the pattern accepts 110105194912310021, and only
        // validate_effective refuses its check digit.
        return StringUtil.checkIdentityCard(id) && id.equals(IDCardValidate.validate_effective(id));
    }

    @Test
    public void idNumberRule() {
        assertTrue(idAccepted("11010519491231002X"));
        // A lower-case x is accepted as the last character.
        assertTrue(idAccepted("11010519491231002x"));
        assertTrue(idAccepted("440304199001011233"));
        // matches the pattern, wrong check digit
        assertTrue(StringUtil.checkIdentityCard("110105194912310021"));
        assertFalse(idAccepted("110105194912310021"));
        assertFalse(idAccepted("440304199001011234"));
        // wrong province, impossible date, future date, 15 digits, letters
        assertFalse(idAccepted("991105194912310027"));
        assertFalse(idAccepted("110105194902300021"));
        assertFalse(idAccepted("110105299901010021"));
        assertFalse(idAccepted("110105491231002"));
        assertFalse(idAccepted("11010519491231002A"));
        // For a refused number validate_effective returns something other than the number, which
        // is why idAccepted compares for equality.
        assertNotEquals("110105194912310021", IDCardValidate.validate_effective("110105194912310021"));
    }

    @Test
    public void bindingsRunBeforeTheirFlagIsSet() {
        // a flag not set yet reads as false (a debit card) or keeps its visible default, no crash
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        ActivityAddBankCardBinding card = ActivityAddBankCardBinding.inflate(inflater);
        card.executePendingBindings();
        // With nothing set, the security-code row stays GONE, as it does for a debit card.
        assertEquals(View.GONE, ((View) card.etBankSecurityCode.getParent()).getVisibility());
        ActivityEnchashmentDetailBinding detail = ActivityEnchashmentDetailBinding.inflate(inflater);
        detail.executePendingBindings();
        // The detail screen's go-to-withdraw row keeps its VISIBLE default.
        assertEquals(View.VISIBLE, ((View) detail.tvGotoEnchashment.getParent()).getVisibility());
        // This layout is only checked for not throwing when its bindings run.
        ActivityMyPublishBinding.inflate(inflater).executePendingBindings();
    }

    @Test
    public void doubleTapFiresOnce() {
        answer(CARDS, "[]");
        BankCardBoxActivity activity = openCards();
        // credit tab, no card and no name: the add button toasts "请先添加储蓄卡"
        TextView add = view(activity, R.id.tv_add);
        // The toast count shows whether a click was dropped; the last toast text alone would not
        // change.
        int toasts = ShadowToast.shownToastCount();
        add.performClick();
        assertEquals("请先添加储蓄卡", toast());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // A click 500 ms after the first one is ignored.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        add.performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // 600 ms after that, 1100 ms after the first click, the click goes through again.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        add.performClick();
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
    }

    @Test
    public void webPageOpensItsUrlAndReturnsOkOnBack() {
        BankCardBoxActivity host = openCards();
        // show starts the page for a result with request code 33. The two true flags are not
        // checked here.
        GoToPayPageActivity.show(host, "http://127.0.0.1/pay?id=7", "支付", true, true, 33);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(33, started.requestCode);
        Intent intent = started.intent;
        assertEquals(GoToPayPageActivity.class.getName(), intent.getComponent().getClassName());

        GoToPayPageActivity page = Robolectric.buildActivity(GoToPayPageActivity.class, intent).setup().get();
        // The page's WebView is the first child of the content frame.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://127.0.0.1/pay?id=7", shadowOf(webView).getLastLoadedUrl());
        assertEquals("支付", page.getSupportActionBar().getTitle().toString());

        // Back finishes the page and leaves RESULT_OK for the screen that started it.
        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }
}
