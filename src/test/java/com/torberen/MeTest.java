/*
 * Robolectric tests for the Me tab, real-name verification, and taking or choosing pictures. A
 * small ContentProvider registered under the media authority keeps inserted image rows in memory,
 * so the gallery chooser reads the rows gallery() writes. The tests write solid-colour JPEGs, act
 * as the camera or crop app by writing a picture to the started intent's EXTRA_OUTPUT, and then
 * read the path or paths the screen returns. Form bodies are read field by field with field().
 * Camera, storage and phone-state permissions are granted before each test, and the stored login
 * is cleared after it.
 */
package com.torberen;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_OK;
import static com.torberen.activity.MediaProvideActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore.Images;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.*;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.torberen.activity.*;
import com.torberen.util.Media;
import com.torberen.util.UserInfo;

import java.io.*;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Native graphics also make the decoded picture sizes and pixel colours checked below real values.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the watermark is drawn text
public class MeTest extends AppTestCase {
    /**
     * An 18-character ID ending in the check character X. The refusal test keeps its first 17
     * digits but ends with 1 to get a wrong check digit.
     */
    private static final String ID = "11010519491231002X";

    /** MediaStore: keeps the inserted images; scanning a file answers its file uri. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Rows in insert order. Each row's _ID is its 1-based position, added on insert.
         */
        final List<ContentValues> images = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

        /**
         * Every call, whatever the method, returns a Bundle whose EXTRA_STREAM is the file uri of
         * the path argument.
         */
        @Override public Bundle call(String method, String path, Bundle extras) { // scan_file
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }

        /**
         * Stores the given values object after adding _ID and returns the collection uri with the
         * new count appended; e.g. the third insert gets _ID 3 and '/3'.
         */
        @Override public Uri insert(Uri uri, ContentValues v) {
            v.put(Images.Media._ID, images.size() + 1);
            images.add(v);
            return Uri.withAppendedPath(uri, "" + images.size());
        }

        /**
         * The cursor has exactly the requested columns. Rows are filled only for the external
         * images uri, so any other uri gets an empty cursor, and a column a row lacks reads as
         * null.
         */
        @Override public Cursor query(Uri uri, String[] cols, String s, String[] a, String order) {
            MatrixCursor c = new MatrixCursor(cols);
            for (ContentValues v : images) {
                MatrixCursor.RowBuilder row = uri.equals(Images.Media.EXTERNAL_CONTENT_URI) ? c.newRow() : null;
                for (int i = 0; row != null && i < cols.length; i++) row.add(v.get(cols[i]));
            }
            return c;
        }
    }

    @Before
    public void mediaStore() {
        // A new provider under the 'media' authority for each test, so every test starts with no
        // image rows.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
        shadowOf(app()).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE);
    }

    @After
    public void logout() {
        UserInfo.clearUserInfo();
    }

    /**
     * Pumps the main looper every 20 ms until done holds, for at most 500 rounds. On timeout it
     * returns without failing, and the caller's next assertion reports the problem.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads a cloned copy of the body, so the request can be read again. It splits on '&' and
     * URL-decodes the first value whose key matches, or returns null if none does; e.g.
     * 'a=1&token=tok' gives 'tok' for token.
     */
    private static String field(RecordedRequest r, String name) throws IOException {
        for (String kv : r.getBody().clone().readUtf8().split("&")) {
            if (kv.startsWith(name + "=")) return URLDecoder.decode(kv.substring(name.length() + 1), "UTF-8");
        }
        return null;
    }

    /**
     * Opens MainActivity on the Me tab and discards intents started during setup, so tests see
     * only the launches they cause.
     */
    private MainActivity meTab() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) a.findViewById(R.id.rb_me)).setChecked(true);
        settle();
        shadowOf(a).clearNextStartedActivities();
        return a;
    }

    @Test
    public void meTabLoggedOutThenLoggedIn() throws Exception {
        MainActivity a = meTab();
        assertTrue(a.findViewById(R.id.tv_hint).isShown() && !a.findViewById(R.id.rl_user).isShown());
        a.findViewById(R.id.iv_head).performClick();
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen gets its origin through the type extra.
        assertEquals("to_main3", login.getStringExtra("type"));

        UserInfo.saveUserInfo("13800138000", "tok", "");
        UserInfo.setNickNameAndHeadImg("小明", "");
        // The answer is set before the tab is chosen again, because switching to home and back
        // makes the Me tab refresh with the new login.
        answer("getApplyListCount", "{\"enchashmentRecordCount\":\"5\",\"paybindAccount\":\"2\"}");
        ((RadioButton) a.findViewById(R.id.rb_home)).setChecked(true);
        ((RadioButton) a.findViewById(R.id.rb_me)).setChecked(true);
        settle();
        assertFalse(a.findViewById(R.id.tv_hint).isShown());
        // The phone number shows its first three and last four digits. The two counts come
        // straight from the answer's fields.
        assertEquals("昵称：小明 手机号：138****8000 5 2", text(a, R.id.tv_user) + " " + text(a, R.id.tv_phone) + " "
                + text(a, R.id.tv_enchashment_record_count) + " " + text(a, R.id.tv_card_count));
        RecordedRequest r = request("getApplyListCount");
        assertEquals("tok", field(r, "token"));
        // The token is sent both as a form field and as a header.
        assertEquals("tok", r.getHeader("token"));
    }

    @Test
    public void headImageUploadsToOssThenUpdatesHeadImg() throws Exception {
        UserInfo.saveUserInfo("13800138000", "tok", "");
        // Server base url without its trailing slash, so the OSS client's requests go to the local
        // server.
        String endpoint = server.url("/").toString().replaceAll("/$", "");
        ClientConfiguration conf = new ClientConfiguration();
        // Puts the bucket-prefixed host in the Host header while the connection still goes to the
        // server's own address.
        conf.setIpWithHeader(Application.testBucket + "." + Uri.parse(endpoint).getAuthority());
        // Replaces the app's static OSS client with one that uses plain key values.
        Application.oss = new OSSClient(app(), endpoint, new OSSPlainTextAKSKCredentialProvider("k", "s"), conf);
        MainActivity a = meTab();
        a.findViewById(R.id.iv_head).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getChildAt(0), 0, 0); // 拍照
        Intent provide = shadowOf(a).getNextStartedActivity();
        // The first dialog item starts MediaProvideActivity in TAKE_PICTURE mode; the test
        // supplies its result below.
        assertEquals(TAKE_PICTURE, provide.getIntExtra("mode", 0));

        File picture = jpeg(new File(app().getCacheDir(), "head.jpg"), 200, 200, Color.BLUE);
        // Returns a 200x200 picture path, as MediaProvideActivity does when it finishes.
        shadowOf(a).receiveResult(provide, RESULT_OK, new Intent().putExtra("path", picture.getPath()));
        // The upload runs off the main thread, so the looper is pumped until the headimage update
        // request arrives.
        until(() -> !requests("personal/headimage").isEmpty()); // after the OSS upload
        settle();
        RecordedRequest put = null;
        // The last PUT received on any path is the OSS upload, and its body must be the whole
        // file.
        for (RecordedRequest r : requests("")) if ("PUT".equals(r.getMethod())) put = r;
        assertEquals(picture.length(), put.getBodySize());
        RecordedRequest update = request("personal/headimage");
        String url = field(update, "url");
        // The update sends the object key, which lies under the upload folder and ends the PUT
        // path. The stored head image is the aliyun prefix plus that key.
        assertTrue(url, url.startsWith("loansupermarket/upload/mine/") && put.getPath().endsWith("/" + url));
        assertEquals("tok", field(update, "token"));
        assertEquals(Application.aliyun + url, UserInfo.headImg);
    }

    /**
     * Fills the three fields and taps complete, building a new screen when a is null. The clock
     * moves two seconds before each tap because the tests submit several times on one screen.
     */
    private TrueNameInfoActivity submit(TrueNameInfoActivity a, String nick, String name, String id) {
        if (a == null) a = Robolectric.buildActivity(TrueNameInfoActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_nick_name)).setText(nick);
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_id_card)).setText(id);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        a.findViewById(R.id.tv_complete).performClick();
        settle();
        return a;
    }

    @Test
    public void trueNameRefusals() {
        UserInfo.saveUserInfo("13800138000", "tok", "");
        // Checks run in order: nickname, name, ID. A nickname of one space is refused first even
        // though the rest is valid, and a Latin-letter name is refused next.
        TrueNameInfoActivity a = submit(null, " ", "张三", ID);
        assertEquals("昵称不能为空", toast());
        submit(a, "小明", "Zhang", ID);
        assertEquals("请输入真实姓名", toast());
        submit(a, "小明", "张三", "110105194912310021"); // wrong check digit
        assertEquals("请输入正确的身份证号码", toast());
        // None of the refusals reaches the server or closes the screen.
        assertTrue(requests("idenAuttt").isEmpty());
        assertFalse(a.isFinishing());
    }

    @Test
    public void trueNameSubmitStoresAndLocks() throws Exception {
        UserInfo.saveUserInfo("13800138000", "tok", "");
        answer("idenAuttt", "{\"name\":\"张三\",\"idCard\":\"" + ID + "\"}");
        TrueNameInfoActivity a = submit(null, "小明", "张三", ID);
        RecordedRequest r = request("idenAuttt");
        // All three fields and the token are sent as form fields.
        assertEquals("张三|" + ID + "|小明|tok", field(r, "name") + "|" + field(r, "idCard") + "|"
                + field(r, "nickName") + "|" + field(r, "token"));
        assertEquals(RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        // The answer's name and idCard are stored in UserInfo along with the submitted nickname.
        assertEquals("张三|" + ID + "|小明", UserInfo.name + "|" + UserInfo.idCard + "|" + UserInfo.nickName);

        // A new screen fills its fields from UserInfo and disables the name and ID fields.
        a = Robolectric.buildActivity(TrueNameInfoActivity.class).setup().get();
        assertEquals("小明|张三|" + ID, text(a, R.id.et_nick_name) + "|" + text(a, R.id.et_name) + "|" + text(a, R.id.et_id_card));
        assertFalse(a.findViewById(R.id.et_name).isEnabled());
        assertFalse(a.findViewById(R.id.et_id_card).isEnabled());
    }

    /**
     * Writes a w by h bitmap in one colour as a JPEG at quality 100, creating parent folders
     * first. Color.GRAY is 0x888888, which is where the 0x88 checks below come from.
     */
    private static File jpeg(File f, int w, int h, int color) throws IOException {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return f;
    }

    /** Answers the camera or crop app the screen opened: it writes a picture to the asked output. */
    private static File answerOutput(Activity a, String action, int w, int h) throws IOException {
        // The picture goes to the path of the EXTRA_OUTPUT uri, and the result carries no data, so
        // the screen must read the file it asked for.
        Intent asked = shadowOf(a).getNextStartedActivity();
        assertEquals(action, asked.getAction());
        File out = jpeg(new File(((Uri) asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), w, h, Color.GRAY);
        shadowOf(a).receiveResult(asked, RESULT_OK, null);
        return out;
    }

    private static Intent result(Activity a) throws InterruptedException {
        // Pumps the looper until the screen finishes, which can come after background image work.
        until(a::isFinishing);
        assertEquals(RESULT_OK, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent();
    }

    private static Bitmap decode(String path) throws IOException {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private static MediaProvideActivity provide(int mode, boolean crop, boolean drawTime, int maxCount) {
        // scale is true only in TAKE_PICTURE mode.
        Intent i = new Intent(app(), MediaProvideActivity.class).putExtra("mode", mode)
                .putExtra("scale", mode == TAKE_PICTURE).putExtra("crop", crop)
                .putExtra("drawTime", drawTime).putExtra("maxCount", maxCount);
        return Robolectric.buildActivity(MediaProvideActivity.class, i).setup().get();
    }

    @Test
    public void cameraPictureIsCroppedAndCompressedOrWatermarked() throws Exception {
        MediaProvideActivity a = provide(TAKE_PICTURE, true, false, 0);
        // The camera writes 2000x1500 and the crop app writes 1600x1600. The returned picture must
        // be a new, smaller file scaled to 1280x1280 and still grey.
        answerOutput(a, MediaStore.ACTION_IMAGE_CAPTURE, 2000, 1500);
        File cropped = answerOutput(a, "com.android.camera.action.CROP", 1600, 1600);
        String plain = result(a).getStringExtra("path");
        assertTrue(plain, !plain.equals(cropped.getPath()) && new File(plain).length() < cropped.length());
        Bitmap b = decode(plain);
        assertEquals(1280 + "x" + 1280, b.getWidth() + "x" + b.getHeight());
        // Gray's red channel is 0x88; the tolerance of 8 allows for JPEG re-encoding.
        assertEquals(0x88, Color.red(b.getPixel(1200, 1200)), 8);

        a = provide(TAKE_PICTURE, false, true, 0); // drawTime: the date stamped lower right
        String photo = answerOutput(a, MediaStore.ACTION_IMAGE_CAPTURE, 1600, 1600).getPath();
        String stamped = result(a).getStringExtra("path");
        assertTrue(stamped, !stamped.equals(photo) && !stamped.equals(plain));
        b = decode(stamped);
        // Scans the lower right, x 640 to 1279 and y 1100 to 1279, so the result must be at least
        // 1280 pixels on each side. The grey base is about 0x88 red, so a value above 230 means
        // light text was drawn there, while the top-left pixel stays grey.
        int brightest = 0;
        for (int x = 640; x < 1280; x++) {
            for (int y = 1100; y < 1280; y++) brightest = Math.max(brightest, Color.red(b.getPixel(x, y)));
        }
        assertTrue("no watermark: " + brightest, brightest > 230);
        assertEquals(0x88, Color.red(b.getPixel(10, 10)), 8);
    }

    /** Three pictures of 400 px (two in Camera, one in Screenshots) and one too small, in MediaStore. */
    private File[] gallery() throws IOException {
        // Each file gets a MediaStore row with its path, size and modified time. The folder before
        // the file name is what the chooser shows as the album.
        String[] names = {"Camera/a.jpg", "Camera/b.jpg", "Screenshots/c.jpg", "Camera/small.jpg"};
        File[] files = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            int side = i < 3 ? 400 : 100; // under the choosers' minSize 160
            files[i] = jpeg(new File(app().getCacheDir(), names[i]), side, side, Color.RED);
            ContentValues v = new ContentValues();
            v.put(Images.Media.DATA, files[i].getPath());
            v.put(Images.Media.WIDTH, side);
            v.put(Images.Media.HEIGHT, side);
            v.put(Images.Media.DATE_MODIFIED, 100 - i); // newest first
            app().getContentResolver().insert(Images.Media.EXTERNAL_CONTENT_URI, v);
        }
        return files;
    }

    /** The MediaChooseActivity that p opened, at album position. */
    private static Activity chooser(Activity p, int album) {
        // peek leaves the intent in p's queue, so the test can later take it with
        // getNextStartedActivity and hand p the chooser's result for that same intent.
        Activity c = Robolectric.buildActivity(MediaChooseActivity.class,
                shadowOf(p).peekNextStartedActivity()).setup().get();
        ListView albums = c.findViewById(R.id.lv_album);
        albums.performItemClick(albums.getChildAt(album), album, album);
        return c;
    }

    /**
     * Pumps the looper so the grid has laid out its cells, then clicks the view with the given id
     * inside the cell at that position.
     */
    private static void tap(Activity c, int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        ((GridView) c.findViewById(R.id.gv_media)).getChildAt(position).findViewById(id).performClick();
    }

    @Test
    public void galleryListsAlbumsAndSinglePickReturnsPicture() throws Exception {
        File[] files = gallery();
        MediaProvideActivity p = provide(CHOOSE_PICTURE_SINGLE, false, false, 0);
        // Album position 1 is Camera, because position 0 is the all-pictures album.
        Activity c = chooser(p, 1);
        assertEquals("Camera", text(c, R.id.txt_title));
        ListView albums = c.findViewById(R.id.lv_album);
        String shown = "";
        for (int i = 0; i < albums.getChildCount(); i++) {
            shown += ((TextView) albums.getChildAt(i).findViewById(R.id.tv_name)).getText() + " "
                    + ((TextView) albums.getChildAt(i).findViewById(R.id.tv_count)).getText() + ";";
        }
        // The 100 px file counts in no album: 3 overall, 2 in Camera, 1 in Screenshots.
        assertEquals("全部图片 3张;Camera 2张;Screenshots 1张;", shown);
        // In single mode the check tap finishes the chooser at once. Cell 1 of Camera is b.jpg,
        // because rows come newest first: a (100), then b (99).
        tap(c, 1, R.id.iv_check);
        Intent picked = result(c);
        assertEquals(files[1].getPath(), ((Media) picked.getSerializableExtra("media")).getData());
        // Hands the chooser's result to the provide screen, which returns the single path.
        shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivity(), RESULT_OK, picked);
        assertEquals(files[1].getPath(), result(p).getStringExtra("path"));
    }

    @Test
    public void galleryMultiPickStopsAtMaxAndPreviews() throws Exception {
        File[] files = gallery();
        MediaProvideActivity p = provide(CHOOSE_PICTURE_MULTI, false, false, 2);
        Activity c = chooser(p, 0);
        assertEquals("全部图片", text(c, R.id.txt_title));
        // Newest first, the all-pictures cells are a, b and c, so checking cells 0 and 2 picks a
        // and c.
        tap(c, 0, R.id.iv_check);
        tap(c, 2, R.id.iv_check);
        assertEquals("确定(2/2)", text(c, R.id.txt_right));
        // With maxCount 2 a third check is refused with a toast, and the label stays at 2/2.
        tap(c, 1, R.id.iv_check);
        assertEquals("最多可选择2张图片", toast());
        assertEquals("确定(2/2)", text(c, R.id.txt_right));

        // Tapping the image opens a preview whose title shows position 2 of 3. Back closes only
        // the preview and leaves the chooser open.
        tap(c, 1, R.id.iv_image);
        assertEquals("全部图片(2/3)", text(c, R.id.txt_title));
        c.onBackPressed();
        assertEquals("全部图片", text(c, R.id.txt_title));
        c.findViewById(R.id.txt_right).performClick();
        Intent picked = result(c);
        // Confirm returns both media, and the provide screen turns them into the paths list in the
        // order a, c.
        assertEquals(2, ((List<?>) picked.getSerializableExtra("medias")).size());
        shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivity(), RESULT_OK, picked);
        assertEquals(Arrays.asList(files[0].getPath(), files[2].getPath()), result(p).getStringArrayListExtra("paths"));
    }
}
