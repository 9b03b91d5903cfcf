/*
 * Drives the card and withdrawal screens under Robolectric by working their views, then checks
 * what they show and the form or query fields of the requests they send to the mock web server.
 * Before each test a user with token "tk" is logged in and one supported bank is set; both are
 * cleared after. The helpers build on each other: start builds and settles an activity, tap moves
 * the clock and clicks, until repeats settle until a condition holds, and sent waits for a request
 * to a path and reads its named fields. Each server reply is set up before the screen that asks
 * for it is started or tapped.
 */
package com.torberen;

import static org.junit.Assert.*;
import static android.Manifest.permission.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.*;
import android.widget.*;

import com.google.gson.Gson;
import com.torberen.activity.*;
import com.torberen.entity.*;
import com.torberen.util.*;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Bank cards and withdrawal. */
public class MoneyTest extends AppTestCase {
    /**
     * ID passes the ID-number rule that RulesTest checks. HOME is left unclosed and holds a credit
     * card only, so callers close it with "}". BOTH adds a deposit card and closes the object.
     * json() turns the single quotes into double quotes.
     */
    static final String ID = "11010519491231002X", HOME = "{'borrowName':'CMB','borrowCardNo':'8888','creditId':5,'saveId':6,"
            + "'enchashment_rate':0.6,'minMoney':100,'maxMoney':20000", BOTH = HOME + ",'reachName':'ICBC','reachCardNo':'1234'}";

    @Before
    public void login() {
        // "tk" is the token that sent() asserts every request carries.
        UserInfo.saveUserInfo("13800000000", "tk", "");
        // One bank, code B1 named ICBC, fills both the deposit list and the credit list. So row 0
        // in pickBank is ICBC, and bindDebitCard carries bankCode B1.
        List<SupportBankBean> banks = Arrays.asList(new Gson().fromJson(json("[{'bankCode':'B1','bankName':'ICBC'}]"), SupportBankBean[].class));
        Global.setSupportDepositBankBeanList(banks);
        Global.setSupportCreditBankBeanList(banks);
    }

    @After
    public void logout() {
        UserInfo.clearUserInfo();
        // Setting the shared lists back to null keeps one test's banks from reaching the next
        // test.
        Global.setSupportDepositBankBeanList(null);
        Global.setSupportCreditBankBeanList(null);
    }

    static String json(String s) {
        // Lets JSON be written with single quotes inside Java strings. Every single quote is
        // replaced, so a value cannot contain one.
        return s.replace('\'', '"');
    }

    <T extends Activity> T start(Class<T> c, Intent i) {
        // setClass points the intent at c, so callers pass a bare Intent with extras only. setup
        // runs create, start and resume, and then settle lets the queued work run.
        T a = Robolectric.buildActivity(c, i.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
        settle();
        return a;
    }

    void tap(View v) {
        // The two-second jump gets past the click guard; RulesTest shows that guard drops a second
        // click 500 ms after the first. performClick returns false when no listener is attached,
        // which fails the test here.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        assertTrue(v.performClick());
        settle();
    }

    /** settle() until cond holds: chained requests on a busy machine. */
    void until(BooleanSupplier cond) {
        // Stops quietly after 30 settles, so the assertion that follows reports the failure rather
        // than this loop.
        for (int i = 0; i < 30 && !cond.getAsBoolean(); i++) settle();
    }

    /** The first view showing this text, or of this class. */
    static View find(View v, Object key) {
        // Searches depth first and checks a parent before its children. A Class key matches by
        // isInstance; any other key matches the text of a TextView, which includes buttons.
        if (key instanceof Class ? ((Class<?>) key).isInstance(v) : v instanceof TextView && key.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), key);
            if (f != null) return f;
        }
        return null;
    }

    static String text(Activity a, int... ids) {
        StringJoiner b = new StringJoiner("|");
        // Every id must name a TextView. The texts are joined by "|" so that several fields can be
        // compared in one assertEquals.
        for (int id : ids) b.add(((TextView) a.findViewById(id)).getText());
        return b.toString();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static View dialog() {
        // Returns the decor view of the latest dialog shown, which need not still be showing.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The named fields (form, else query) of the last request to path, joined by "|". */
    String sent(String path, String... names) {
        // Waits until at least one request has reached path, then reads the last one.
        until(() -> !requests(path).isEmpty());
        RecordedRequest r = request(path);
        // A form body is parsed as a query string by putting a dummy URL in front of it, so form
        // fields and query fields are read the same way. clone leaves the recorded body readable
        // for a later call. A field that is missing is joined as the text "null".
        HttpUrl u = r.getBodySize() > 0 ? HttpUrl.get("http://h/?" + r.getBody().clone().readUtf8()) : r.getRequestUrl();
        // The token may come as a parameter or as a header; whichever is present must be "tk".
        assertEquals("tk", u.queryParameter("token") != null ? u.queryParameter("token") : r.getHeader("token"));
        StringJoiner out = new StringJoiner("|");
        for (String n : names) out.add(u.queryParameter(n));
        return out.toString();
    }

    Activity cardForm(int type, String card) {
        // Extra type 1 gives the debit form, which posts bindDebitCard. Type 0 gives the credit
        // form, which posts bindCreditCard.
        Activity a = start(AddBankCardActivity.class, new Intent().putExtra("type", type));
        type(a, R.id.et_name, "张三");
        type(a, R.id.et_id_card, ID);
        type(a, R.id.et_card_num, card);
        return a;
    }

    void pickBank(Activity a) {
        tap(a.findViewById(R.id.tv_bank));
        ((ListView) dialog().findViewById(R.id.lv_select_address)).performItemClick(null, 0, 0);
        assertEquals("ICBC", text(a, R.id.tv_bank));
        type(a, R.id.et_phone, "13900000000");
    }

    void added(Activity a) {
        // The screen must finish by itself and leave RESULT_OK once the bind call has returned.
        until(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void addDebitCard() {
        Activity a = cardForm(1, "6222020000000000000");
        pickBank(a);
        // For a debit card, tb_code first opens an image-code dialog. sendSmsByImg goes out only
        // after that code is confirmed.
        tap(a.findViewById(R.id.tb_code));
        View captcha = dialog();
        ((EditText) find(captcha, EditText.class)).setText("ab12");
        tap(find(captcha, "确定"));
        assertEquals("13900000000|3|2|ab12", sent("sendSmsByImg", "phone", "smsType", "reqType", "imgCode"));
        type(a, R.id.et_verify_code, "123456");
        tap(a.findViewById(R.id.tv_sure_add));
        assertEquals("张三|" + ID + "|13900000000|B1|1|6222020000000000000|123456", sent("bindDebitCard",
                "realName", "idcardCode", "phoneCode", "bankCode", "cardType", "cardCode", "smsCode"));
        added(a);
    }

    @Test
    public void addCreditCard() {
        Activity a = cardForm(0, "6225880000000000");
        pickBank(a);
        tap(a.findViewById(R.id.tb_code));
        // A credit card skips the image code: tb_code sends sendSmsCode at once, with cardType 2
        // even though the form was started with type 0.
        assertEquals("2|6225880000000000|13900000000", sent("sendSmsCode", "cardType", "cardCode", "phoneCode"));
        type(a, R.id.et_verify_code, "654321");
        type(a, R.id.et_bank_time, "1025");
        type(a, R.id.et_bank_security_code, "621");
        tap(a.findViewById(R.id.tv_sure_add));
        assertEquals("2|654321|1025|621", sent("bindCreditCard", "cardType", "smsCode", "validDate", "validNo"));
        added(a);
    }

    void refuses(Activity a, Object... steps) {
        // steps come in threes: a view id (or null to leave the form as it is), the text to type,
        // and the expected toast. The typed text also serves as the assertion message.
        for (int i = 0; i < steps.length; i += 3) {
            if (steps[i] != null) type(a, (Integer) steps[i], (String) steps[i + 1]);
            tap(a.findViewById(R.id.tv_sure_add));
            assertEquals((String) steps[i + 1], steps[i + 2], toast());
        }
    }

    @Test
    public void cardFormRefusesEachWrongFieldAndAsksOnBankCheck() {
        Activity a = start(AddBankCardActivity.class, new Intent().putExtra("type", 0));
        String name = "请输入您的真实姓名", id = "请输入正确的身份证号", card = "请输入正确的卡号", phone = "请输入正确的银行预留手机号";
        // Each triple fixes the last complaint and brings up the next one, following the form's
        // check order: name, ID, card number, bank. "Tom" is refused as a name and
        // 110105194912310021 fails the check digit. On this credit form the 19-digit number is
        // refused and the 16-digit one passes.
        refuses(a, null, "", name, R.id.et_name, "Tom", name, R.id.et_name, "张三", id, R.id.et_id_card, "110105194912310021", id,
                R.id.et_id_card, ID, card, R.id.et_card_num, "6222020000000000000", card, R.id.et_card_num, "6225880000000000", "请选择银行名称");
        pickBank(a);
        refuses(a, R.id.et_phone, "12345", phone, R.id.et_phone, "13900000000", "请输入验证码",
                R.id.et_verify_code, "1", "请输入银行卡有效期", R.id.et_bank_time, "1025", "请输入银行卡安全码");
        // The bank check is never called while any field is still refused.
        assertTrue(requests("checkBankCard").isEmpty());
        // the bank check refuses the number: "修改" stays on the form, "继续" binds anyway
        fail("checkBankCard", "111", "卡号有误");
        // The security code completes the form, so the next tap reaches the bank check and its
        // dialog.
        type(a, R.id.et_bank_security_code, "621");
        tap(a.findViewById(R.id.tv_sure_add));
        assertNotNull(find(dialog(), "卡号有误"));
        tap(find(dialog(), "修改"));
        // Choosing to edit sends no bind request.
        assertTrue(requests("bindCreditCard").isEmpty());
        tap(a.findViewById(R.id.tv_sure_add));
        tap(find(dialog(), "继续"));
        assertEquals("6225880000000000", sent("bindCreditCard", "cardCode"));
        // a debit card number may have 16 to 19 digits
        refuses(cardForm(1, ""), R.id.et_card_num, "622202000000000", card, R.id.et_card_num, "6222020000000000000", "请选择银行名称");
    }

    @Test
    public void cardCameraFillsTheNumberAndIdCameraStaysShutWithoutLicence() {
        // Every permission the camera taps might ask for is granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, READ_PHONE_STATE, READ_SMS, WRITE_APN_SETTINGS, WRITE_EXTERNAL_STORAGE);
        Activity a = start(AddBankCardActivity.class, new Intent().putExtra("type", 1));
        tap(a.findViewById(R.id.iv_card_camera));
        Intent scan = shadowOf(a).getNextStartedActivity();
        assertEquals(com.megvii.demo.BankCardScanActivity.class.getName(), scan.getComponent().getClassName());
        // receiveResult hands the scanner's "bankNum" extra back to the screen, which puts it into
        // et_card_num.
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("bankNum", "6222020000000000000"));
        assertEquals("6222020000000000000", text(a, R.id.et_card_num));
        for (int i = 0; i < 3; i++) settle(); // the licence fetch runs on its own thread: refused
        tap(a.findViewById(R.id.iv_id_camera));
        // No licence was obtained, so tapping the ID camera starts no activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void cardListSetsDefaultAndDeletes() {
        // Card 1 is the default, so row 0 carries the withdrawal-card label and row 1 the
        // set-default button. Card 2 has no bank name.
        answer("loadBindCardList", json("[{'dataId':1,'bankName':'CMB','cardCodeSub':'8888','defaultFlag':1},{'dataId':2,'cardCodeSub':'6666'}]"));
        Activity a = start(BankCardBoxActivity.class, new Intent());
        // status is sent but empty, and cardType 2 marks the credit tab the box opens on.
        assertEquals("|2", sent("loadBindCardList", "status", "cardType"));
        View box = a.findViewById(R.id.fl_main);
        ListView list = box.findViewById(R.id.list_view);
        assertNotNull(find(list.getChildAt(0), "提现信用卡"));
        tap(find(list.getChildAt(1), "设为提现卡"));
        tap(find(dialog(), "确定"));
        // The dataId of the second row, the one that was tapped.
        assertEquals("2", sent("setDefaultCard", "dataId"));
        assertEquals("设置成功", toast());
        // Deleting row 0 sends dataId 1.
        tap(list.getChildAt(0).findViewById(R.id.iv_delete_card));
        tap(find(dialog(), "确定"));
        assertEquals("1", sent("unbindCard", "dataId"));
        assertEquals("删除成功", toast());
        answer("loadBindCardList", json("[{'dataId':3,'cardCodeSub':'1234','defaultFlag':1}]"));
        // The deposit tab is clicked through the parent of tv_deposit. It reloads with status 1
        // and cardType 1.
        tap((View) a.findViewById(R.id.tv_deposit).getParent());
        assertEquals("1|1", sent("loadBindCardList", "status", "cardType"));
        assertNotNull(find(box, "到账储蓄卡"));
        // The last four digits are shown after three masked groups.
        assertNotNull(find(box, "****  ****  ****  1234"));
    }

    @Test
    public void withdrawRefusesWrongAmountsThenOpensConfirm() {
        // HOME has no deposit card, so even a valid amount stops at the missing-card toast.
        answer("haveCard", json(HOME + "}"));
        Activity a = start(EnchashmentActivity.class, new Intent());
        // The rate and the limits shown come from haveCard: 0.6, 100 and 20000.
        assertEquals("取现手续费率0.6%|单笔最低取现100元，最高20000元", text(a, R.id.tv_rate, R.id.tv_min_money));
        View next = find(a.getWindow().getDecorView(), "下一步");
        // Amount and expected toast come in pairs, in the order the checks run: empty, not a whole
        // number, below 100, above 20000, then a valid 1000 that still has no deposit card.
        String[] steps = {"", "请输入取现金额", "100.5", "取现金额只能为整数", "99", "单笔取现金额不能低于100元",
                "20001", "单笔取现金额不能高于20000元", "1000", "请先添加储蓄卡"};
        for (int i = 0; i < steps.length; i += 2) {
            type(a, R.id.et_money, steps[i]);
            tap(next);
            assertEquals(steps[i], steps[i + 1], toast());
        }
        // None of the refused amounts opens the confirm screen.
        assertNull(shadowOf(a).getNextStartedActivity());
        answer("haveCard", json(BOTH));
        Activity b = start(EnchashmentActivity.class, new Intent());
        type(b, R.id.et_money, "1000");
        tap(find(b.getWindow().getDecorView(), "下一步"));
        Intent sure = shadowOf(b).getNextStartedActivity();
        assertEquals(SureEnchashmentActivity.class.getName(), sure.getComponent().getClassName());
        // The amount is passed on as the string that was typed.
        assertEquals("1000", sure.getStringExtra("money"));
    }

    void enterCode(String code) {
        // Waits because the code dialog only shows up after the order and code requests have
        // returned.
        until(() -> dialog().findViewById(R.id.edt_code) != null);
        ((EditText) dialog().findViewById(R.id.edt_code)).setText(code);
        tap(dialog().findViewById(R.id.tv_ok));
    }

    @Test
    public void confirmShowsFeeAndTakesTheSmsCode() {
        // The home data is rebuilt from JSON and passed as an extra, the same data the withdraw
        // screen would hand on.
        EnchashmentHomeBean bean = new Gson().fromJson(json(BOTH), EnchashmentHomeBean.class);
        Activity a = start(SureEnchashmentActivity.class, new Intent().putExtra("money", "1000").putExtra("enchashmentHomeBean", bean));
        // The fee is 1000 × 0.6% = 6.00 and the amount that arrives is 1000 − 6 = 994.00. Each
        // card shows as its bank name with the last four digits in brackets.
        assertEquals("6.00|994.00|CMB (8888)|ICBC (1234)", text(a, R.id.tv_commission_fee, R.id.tv_arrive_money, R.id.tv_credit_card, R.id.tv_deposit_card));
        answer("createOrder", json("{'orderNo':'A1'}"));
        // The first bindCardPay fails with code 113, so the first attempt must leave the screen
        // open.
        fail("bindCardPay", "113", "验证码错误");
        tap(a.findViewById(R.id.tv_sure));
        // orderAmount goes out as a double, 1000.0. creditId 5 is sent as payId and saveId 6 as
        // settlementId.
        assertEquals("1000.0|5|6", sent("createOrder", "orderAmount", "payId", "settlementId"));
        assertEquals("A1", sent("sendPayValidateCode", "orderNo"));
        enterCode("111111");
        assertEquals("111111|A1", sent("bindCardPay", "validateCode", "orderNo"));
        until(() -> "验证码错误".equals(toast()));
        assertEquals("验证码错误", toast());
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        // From here bindCardPay succeeds; a second tap on tv_sure leads to a new code dialog.
        answer("bindCardPay", "\"ok\"");
        tap(a.findViewById(R.id.tv_sure));
        enterCode("123456");
        until(a::isFinishing);
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(EnchashmentResultActivity.class.getName(), result.getComponent().getClassName());
        // Status 1 is the success case, as on the result pages below.
        assertEquals("1|A1", result.getIntExtra("status", -1) + "|" + result.getStringExtra("orderNO"));
    }

    @Test
    public void resultPagesShowTheirStatus() {
        // The array index is the status extra: 0 in progress, 1 success, 2 failure. For 2,
        // errorMsg follows on a new line.
        String[] texts = {"正在交易中...", "交易成功", "交易失败\n余额不足"};
        for (int s = 0; s < 3; s++) {
            Activity a = start(EnchashmentResultActivity.class, new Intent().putExtra("status", s).putExtra("errorMsg", "余额不足").putExtra("orderNO", "A1"));
            assertEquals(texts[s], text(a, R.id.tv_status));
            // Only status 1 shows ll_success; the other statuses show tv_doing_or_fail.
            assertEquals(s == 1, a.findViewById(R.id.ll_success).isShown());
            assertEquals(s != 1, a.findViewById(R.id.tv_doing_or_fail).isShown());
            // rating dialog on 0 and 1
            assertEquals(s < 2, ShadowDialog.getLatestDialog().isShowing() && find(dialog(), "好评鼓励") != null);
            if (s == 0) tap(find(dialog(), "以后再说"));
            if (s == 1) successOpensStoreAndDetail(a);
        }
    }

    /** "好评鼓励" opens the app's store page, the detail button the order's detail. */
    void successOpensStoreAndDetail(Activity a) {
        // An activity is registered for the market intent so that the store intent can be resolved
        // when the rating button is tapped.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.torberen"));
        ResolveInfo market = new ResolveInfo();
        market.activityInfo = new ActivityInfo();
        market.activityInfo.packageName = market.activityInfo.name = "market";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(store, market);
        tap(find(dialog(), "好评鼓励"));
        // filterEquals compares action and data, not extras or flags.
        assertTrue(store.filterEquals(shadowOf(a).getNextStartedActivity()));
        tap(a.findViewById(R.id.tv_success_right));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(EnchashmentDetailActivity.class.getName() + "|A1", detail.getComponent().getClassName() + "|" + detail.getStringExtra("orderNo"));
        // Opening the detail also finishes the result page.
        assertTrue(a.isFinishing());
    }

    @Test
    public void recordsListTheOrderAndOpenItsDetail() {
        // status_id 7 is shown as the success text, both in the list and in the detail.
        answer("enchashmentRecord", json("[{'order_no':'A1','borrow_amount':1000,'create_time':1551744000000,'status_id':7}]"));
        Activity a = start(EnchashmentRecordActivity.class, new Intent());
        // Asks for the first page of ten rows.
        assertEquals("1|10", sent("enchashmentRecord", "pageNum", "pageSize"));
        ListView list = a.findViewById(R.id.list_view);
        View row = list.getChildAt(0);
        assertNotNull(find(row, "订单号：A1"));
        assertNotNull(find(row, "交易成功"));
        list.performItemClick(row, 0, 0);
        Intent i = shadowOf(a).getNextStartedActivity();
        // The detail is opened with isOver true for this order.
        assertTrue(i.getStringExtra("orderNo").equals("A1") && i.getBooleanExtra("isOver", false));
        answer("enchashmentDetails", json("{'order_no':'A1','borrow_amount':1000,'commission_amount':6,'borrowCardName':'CMB','borrowCardNo':'8888',"
                + "'reachCardName':'ICBC','reachCardNo':'1234','status_id':7,'create_time':1551744000000}"));
        Activity d = start(EnchashmentDetailActivity.class, i);
        assertEquals("A1", sent("enchashmentDetails", "orderNo"));
        // The expected time is formatted here in the default time zone rather than written out as
        // a fixed string.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE).format(1551744000000L);
        assertEquals("A1|1000.00|6.00|CMB (8888)|ICBC (1234)|交易成功|" + time, text(d, R.id.tv_order_no, R.id.tv_money,
                R.id.tv_commission_fee, R.id.tv_credit_card, R.id.tv_deposit_card, R.id.tv_status, R.id.tv_time));
    }
}
