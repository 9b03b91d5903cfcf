/*
 * Checks the Home, Information and Forum tabs of MainActivity and the article, post and comment
 * screens against canned answers from the mock backend. The helpers flatten the visible text of a
 * view tree into a pipe-separated string, find a view by its exact text, and decode the last form
 * body sent to a path. tap moves the clock past the click guard before each tap. Logged-in tests
 * save a session with logIn(), and the @After hook clears it so tests do not see each other's
 * login.
 */
package com.torberen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.torberen.activity.CommentDetailsActivity;
import com.torberen.activity.DetailsActivity;
import com.torberen.activity.DetailsByForumActivity;
import com.torberen.activity.LoginActivity;
import com.torberen.activity.MainActivity;
import com.torberen.util.UserInfo;

import java.net.URLDecoder;
import java.time.Duration;

import cn.bingoogolapple.bgabanner.BGABanner;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The tabs Home, Information and Forum, article and post details, all comments. */
public class ContentTest extends AppTestCase {
    /**
     * openPost uses this as its canned answer: post 15 with 2 likes, 1 comment, 3 stored and one
     * comment, which the post detail test then reads back on screen.
     */
    private static final String POST = "{\"postInfo\":{\"id\":15,\"title\":\"帖子甲\",\"content\":\"帖子内容\",\"nickname\":\"小王\","
            + "\"dianZCount\":2,\"commentnum\":1,\"shouCangCount\":3},\"favor\":\"0\",\"collect\":\"0\","
            + "\"commentList\":[{\"nickname\":\"评论人\",\"content\":\"第一条评论\"}]}";

    @After
    public void logOut() {
        UserInfo.clearUserInfo();
    }

    private static void logIn() {
        UserInfo.saveUserInfo("13800000000", "tk-content", "");
    }

    /**
     * Walks the tree depth-first and appends each shown TextView's text with a trailing '|'.
     * contains("x|") therefore needs some shown text ending in x, and views under a hidden parent
     * are left out.
     */
    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.isShown()) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /**
     * Returns the first TextView in depth-first order whose text equals the argument exactly, or
     * null if there is none; hidden views are included.
     */
    private static View byText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity a, Class<?> type) {
        // Each call takes one intent off the activity's queue of started intents and asserts its
        // target class.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void tapItem(ListView list, int position) {
        // The child at that index is the clicked view, and the same number is passed as both
        // position and id.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /** Taps after the double-click guard's second has passed. */
    private void tap(View v) {
        // Each tap moves the clock two seconds forward, so taps in a row are never within one
        // second of each other; settle then lets the request finish.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        v.performClick();
        settle();
    }

    private String form(String path) throws Exception {
        // Form bodies are URL-encoded, and decoding lets the assertions match non-ASCII text and
        // key=value pairs directly.
        return URLDecoder.decode(request(path).getBody().readUtf8(), "UTF-8");
    }

    @Test
    public void homeShowsMarqueeAndAskForLoginThenMoney() {
        UserInfo.clearUserInfo();
        answer("index/getBorrowAmount", "[{\"phone\":\"13800000000\",\"money\":\"5000\"},{\"phone\":\"13911112222\",\"money\":\"300\"}]");
        answer("order/haveCard", "{\"maxMoney\":20000.0}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // The first answer entry is shown with its phone masked to the first three and last four
        // digits.
        assertEquals("138****0000 成功取现 5000元", text(main, R.id.text));
        // Four seconds is past the 3-second show time plus the 0.5-second scroll, so the second
        // entry is in view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("139****2222 成功取现 300元", text(main, R.id.text));
        assertEquals("0", text(main, R.id.tv_money));
        // While logged out the amount stays 0 and haveCard is never requested.
        assertTrue(requests("order/haveCard").isEmpty());
        byText(main.findViewById(R.id.layout_main), "立即取现").performClick();
        // Tapping the cash button while logged out opens login with type finish.
        assertEquals("finish", next(main, LoginActivity.class).getStringExtra("type"));

        // logged in, coming back to the tab asks for the highest amount
        logIn();
        // Switching to another tab and back makes the home tab ask again, now with the token.
        main.findViewById(R.id.rb_information).performClick();
        main.findViewById(R.id.rb_home).performClick();
        settle();
        assertTrue(request("order/haveCard").getPath().contains("token=tk-content"));
        assertEquals("20000", text(main, R.id.tv_money));
    }

    @Test
    public void informationShowsBannerAndArticlesAndEntriesSwitchTheList() {
        answer("getInformationBannar", "[{\"imgUrl\":\"http://127.0.0.1/a.png\",\"cmsId\":\"9\"}]");
        answer("getInformationList", "[{\"id\":\"7\",\"title\":\"文章甲\"}]");
        answer("getInformationBranchList", "[{\"id\":\"21\",\"title\":\"分支文章\"}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.rb_information).performClick();
        settle();
        BGABanner banner = main.findViewById(R.id.banner);
        assertTrue(banner.isShown());
        assertEquals(1, banner.getItemCount());
        ListView list = main.findViewById(R.id.list_view);
        assertTrue(texts(list), texts(list).contains("文章甲|"));
        tapItem(list, 1);
        assertEquals("7", next(main, DetailsActivity.class).getStringExtra("cmsId"));

        String[] entries = {"用卡攻略", "提额技巧", "取现须知", "行业资讯"};
        // Each entry sends getInformationBranchList with types 1 to 4 in the order of entries, one
        // request per tap, so the count equals type after each one.
        for (int type = 1; type <= 4; type++) {
            byText(list, entries[type - 1]).performClick();
            settle();
            assertTrue(request("getInformationBranchList").getPath().contains("type=" + type));
            assertEquals(type, requests("getInformationBranchList").size());
        }
        // After the entries, the list shows the branch article in place of the main one.
        assertTrue(texts(list), texts(list).contains("分支文章|") && !texts(list).contains("文章甲|"));
        tapItem(list, 1);
        assertEquals("21", next(main, DetailsActivity.class).getStringExtra("cmsId"));
    }

    @Test
    public void forumListsPostsAndOpensOne() throws Exception {
        answer("post/list", "[{\"id\":15,\"title\":\"帖子甲\",\"nickname\":\"小王\",\"readsCount\":\"8\"},{\"id\":16,\"title\":\"帖子乙\"}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.rb_forum).performClick();
        settle();
        assertTrue(form("post/list").contains("pageNum=1"));
        ListView list = main.findViewById(R.id.list_view);
        assertTrue(texts(list), texts(list).contains("小王|") && texts(list).contains("帖子甲|") && texts(list).contains("帖子乙|"));
        tapItem(list, 1);
        // The post id is passed as a long extra named cmsId.
        assertEquals(16L, next(main, DetailsByForumActivity.class).getLongExtra("cmsId", 0));
    }

    @Test
    public void articleDetailsLikeCollectAndMoreArticles() throws Exception {
        logIn();
        answer("index/getCmsDesc", "{\"id\":\"7\",\"title\":\"标题甲\",\"author\":\"作者\",\"readsCount\":\"10\",\"favorCount\":\"3\","
                + "\"collectCount\":\"4\",\"isFavor\":0,\"isCollect\":0,"
                + "\"informationMoreList\":[{\"id\":\"8\",\"title\":\"更多甲\"},{\"id\":\"9\",\"title\":\"更多乙\"}]}");
        answer("favor/insertInformationFavor", "\"4\"");
        answer("collect/insertInformationVisit", "\"5\"");
        DetailsActivity a = Robolectric.buildActivity(DetailsActivity.class,
                new Intent().putExtra("cmsId", "7")).setup().get();
        settle();
        // Both cmsId and token go in the query string, in that order.
        assertTrue(request("getCmsDesc").getPath(), request("getCmsDesc").getPath().contains("cmsId=7&token=tk-content"));
        assertEquals("标题甲", text(a, R.id.tv_title));
        assertEquals("作者", text(a, R.id.tv_name));
        assertEquals("10", text(a, R.id.tv_visit));

        TextView like = a.findViewById(R.id.tv_dianzan_count);
        assertEquals("3", like.getText().toString());
        tap(like);
        String body = form("favor/insertInformationFavor");
        assertTrue(body, body.contains("visitType=1") && body.contains("informationId=7") && body.contains("token=tk-content"));
        assertEquals("4", like.getText().toString());
        // The article is already liked after the first tap, so this second tap must send nothing.
        tap(like); // already liked: nothing more is sent
        assertEquals(1, requests("favor/insertInformationFavor").size());

        TextView store = a.findViewById(R.id.tv_store_count);
        assertEquals("4", store.getText().toString());
        tap(store);
        body = form("collect/insertInformationVisit");
        assertTrue(body, body.contains("visitType=1") && body.contains("informationId=7"));
        assertEquals("5", store.getText().toString());

        RecyclerView more = a.findViewById(R.id.recycler_view);
        assertTrue(more.isShown());
        assertEquals(2, more.getAdapter().getItemCount());
        assertTrue(texts(more), texts(more).contains("更多甲|") && texts(more).contains("更多乙|"));
        // Child 1 of the more list is its second entry, id 9.
        more.getChildAt(1).performClick();
        assertEquals("9", next(a, DetailsActivity.class).getStringExtra("cmsId"));
    }

    private DetailsByForumActivity openPost() {
        answer("post/getPost", POST);
        DetailsByForumActivity a = Robolectric.buildActivity(DetailsByForumActivity.class,
                new Intent().putExtra("cmsId", 15L)).setup().get();
        settle();
        return a;
    }

    @Test
    public void postDetailsShowPostAndSendAComment() throws Exception {
        logIn();
        DetailsByForumActivity a = openPost();
        String body = form("post/getPost");
        assertTrue(body, body.contains("pid=15") && body.contains("token=tk-content"));
        String shown = texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("帖子甲|") && shown.contains("帖子内容|") && shown.contains("小王|")
                && shown.contains("评论人|") && shown.contains("第一条评论|"));
        assertEquals("2", text(a, R.id.tv_dianzan_count));
        assertEquals("1", text(a, R.id.tv_dicuss_count));
        assertEquals("3", text(a, R.id.tv_store_count));

        TextView input = a.findViewById(R.id.et_inpit);
        // Leading spaces must be stripped before sending, or content=好帖 would not appear in the
        // decoded body.
        input.setText("  好帖  ");
        tap(a.findViewById(R.id.tv_send));
        body = form("comment/add");
        assertTrue(body, body.contains("postId=15") && body.contains("content=好帖") && body.contains("token=tk-content"));
        assertEquals("评论成功", toast());
        assertEquals("", input.getText().toString());
        // A sent comment reloads the post, so there is a second getPost.
        assertEquals(2, requests("post/getPost").size());
    }

    @Test
    public void postCommentRules() {
        DetailsByForumActivity a = openPost();
        TextView input = a.findViewById(R.id.et_inpit);
        View send = a.findViewById(R.id.tv_send);
        // logged out: the login page opens, the text stays
        input.setText("好帖");
        tap(send);
        next(a, LoginActivity.class);
        assertEquals("好帖", input.getText().toString());

        logIn();
        // Blank input is refused without any toast.
        input.setText("   ");
        tap(send);
        assertNull(toast());
        StringBuilder text = new StringBuilder();
        // 201 characters is one over the limit; the 200-character text further down goes through.
        for (int i = 0; i < 201; i++) text.append('字');
        input.setText(text);
        tap(send);
        assertEquals("评论内容不能超过200", toast());
        assertTrue(requests("comment/add").isEmpty());

        ShadowToast.reset();
        input.setText(text.substring(1));
        tap(send);
        assertEquals("评论成功", toast());
        assertEquals(1, requests("comment/add").size());
    }

    @Test
    public void allCommentsListAndAPostedCommentReloads() throws Exception {
        logIn();
        answer("comment/postComment", "[{\"nickname\":\"甲\",\"content\":\"评论一\"}]");
        CommentDetailsActivity a = Robolectric.buildActivity(CommentDetailsActivity.class,
                new Intent().putExtra("pid", 15L)).setup().get();
        settle();
        String body = form("comment/postComment");
        // The first page is requested, ten comments per page.
        assertTrue(body, body.contains("pid=15") && body.contains("pageNum=1") && body.contains("pageSize=10"));
        ListView list = a.findViewById(R.id.rl_comment);
        assertTrue(texts(list), texts(list).contains("甲|") && texts(list).contains("评论一|"));

        // The new answer is set before sending, so the reload after the comment returns a list
        // that starts with the new comment.
        answer("comment/postComment", "[{\"nickname\":\"乙\",\"content\":\"新评论\"},{\"nickname\":\"甲\",\"content\":\"评论一\"}]");
        TextView input = a.findViewById(R.id.et_input);
        input.setText("新评论");
        tap(a.findViewById(R.id.tv_send));
        body = form("comment/add");
        assertTrue(body, body.contains("postId=15") && body.contains("content=新评论"));
        assertEquals("评论成功", toast());
        assertEquals("", input.getText().toString());
        // Posting the comment triggers one reload of the list.
        assertEquals(2, requests("comment/postComment").size());
        assertTrue(texts(list), texts(list).contains("新评论|"));
    }
}
