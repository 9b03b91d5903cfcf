/*
 * Robolectric tests for the list screens reached from the Me tab. Each test gets a login saved
 * through UserInfo and JSON answers for the list endpoints. It builds the screen, lets it settle,
 * then checks the requests sent, the texts shown and the activities started. The helpers flatten a
 * view tree into pipe-separated text, find a fragment's root view by type, and pop the next
 * started intent. The login is saved before each test and cleared after it, so state kept in
 * UserInfo does not carry over to the next test.
 */
package com.torberen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torberen.activity.DetailsActivity;
import com.torberen.activity.DetailsByForumActivity;
import com.torberen.activity.HelpCenterActivity;
import com.torberen.activity.LoginActivity;
import com.torberen.activity.MainActivity;
import com.torberen.activity.MyPublishActivity;
import com.torberen.activity.MyStoreActivity;
import com.torberen.activity.MyTrackActivity;
import com.torberen.fragment.CommentFragment;
import com.torberen.fragment.ForumStoreFragment;
import com.torberen.fragment.InformationStoreFragment;
import com.torberen.fragment.InformationTrackFragment;
import com.torberen.fragment.PublishFragment;
import com.torberen.util.UserInfo;

import java.time.Duration;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

/** Me tab's lists: favourites, history, my posts and comments, help center. */
public class ListsTest extends AppTestCase {
    /**
     * Two rows with ids 7 and 8. The favourites screen loads both its article and post tabs from
     * the same path, so both tabs receive this same body.
     */
    private static final String ROWS = "[{\"informationId\":\"7\",\"title\":\"文章甲\",\"nickname\":\"小王\"},"
            + "{\"informationId\":\"8\",\"title\":\"文章乙\",\"nickname\":\"小李\"}]";

    @Before
    public void logIn() {
        // The token saved here is what the favourites test later finds in the load query as
        // token=tk-lists.
        UserInfo.saveUserInfo("13800000000", "tk-lists", "");
    }

    @After
    public void logOut() {
        UserInfo.clearUserInfo();
    }

    /**
     * Appends each shown TextView's text followed by '|', depth first, so assertions can match
     * neighbouring texts in order, e.g. a title then its detail as 'A|B|'. Children of a hidden
     * group are not shown either, so they add nothing.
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
     * Returns the root view of the first attached fragment of that type and fails the test if
     * there is none.
     */
    private static View fragView(FragmentActivity a, Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Child i of the list's view group, i.e. the i-th laid-out row.
     */
    private static View row(View list, int i) {
        return ((ViewGroup) list).getChildAt(i);
    }

    /**
     * Pops one intent from the shadow's queue of started activities, so consecutive calls check
     * consecutive launches, and asserts its target class.
     */
    private static Intent next(Activity a, Class<?> type) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Runs what is queued on the main looper; used after taps whose effect is local to the screen.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * While logged in, each Me entry starts its own screen. Each next() call consumes exactly one
     * started intent, so every check sees the launch from the click just before it.
     */
    @Test
    public void meEntriesOpenTheListScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.rb_me).performClick();
        settle();
        main.findViewById(R.id.ll_my_store).performClick();
        next(main, MyStoreActivity.class);
        main.findViewById(R.id.ll_my_find).performClick();
        next(main, MyTrackActivity.class);
        main.findViewById(R.id.ll_publish).performClick();
        next(main, MyPublishActivity.class);
        main.findViewById(R.id.ll_help).performClick();
        next(main, HelpCenterActivity.class);
        // logged out, the lists ask for a login first; help center doesn't
        UserInfo.clearUserInfo();
        main.findViewById(R.id.ll_my_store).performClick();
        next(main, LoginActivity.class);
        main.findViewById(R.id.ll_help).performClick();
        next(main, HelpCenterActivity.class);
    }

    @Test
    public void favouritesListEditSelectAllDelete() {
        answer("collect/getCustomInformationVisit", ROWS);
        MyStoreActivity a = Robolectric.buildActivity(MyStoreActivity.class).setup().get();
        settle();
        // Both tabs load on creation, one request with visitType=1 and one with visitType=2. Their
        // order is not asserted, so the two paths are joined and searched together.
        List<RecordedRequest> loads = requests("collect/getCustomInformationVisit");
        assertEquals(2, loads.size());
        String sent = loads.get(0).getPath() + loads.get(1).getPath();
        assertTrue(sent, sent.contains("visitType=1") && sent.contains("visitType=2") && sent.contains("token=tk-lists"));
        View info = fragView(a, InformationStoreFragment.class);
        View forum = fragView(a, ForumStoreFragment.class);
        View infoList = info.findViewById(R.id.rl_my_find);
        assertTrue(texts(info).contains("文章甲|") && texts(info).contains("文章乙|"));
        assertTrue(texts(forum), texts(forum).contains("小王|") && texts(forum).contains("文章乙|"));
        View delete = info.findViewById(R.id.rl_delete);
        // The delete bar stays hidden until edit mode is turned on.
        assertFalse(delete.isShown());

        // a row tap opens its details: the article or the post
        row(infoList, 0).performClick();
        // Article rows pass their id as a String extra; post rows pass it as a long, here 8 from
        // the second post row.
        assertEquals("7", next(a, DetailsActivity.class).getStringExtra("cmsId"));
        row(forum.findViewById(R.id.rl_my_find), 1).performClick();
        assertEquals(8L, next(a, DetailsByForumActivity.class).getLongExtra("cmsId", 0));

        // edit: row boxes and the delete bar show; nothing checked refuses to delete
        a.findViewById(R.id.tv_edit).performClick();
        // Edit mode switches the edit button's label to the cancel text.
        idle();
        assertEquals("取消", ((TextView) a.findViewById(R.id.tv_edit)).getText().toString());
        assertTrue(delete.isShown());
        assertTrue(row(infoList, 0).findViewById(R.id.cb_check).isShown());
        delete.findViewById(R.id.tv_delete).performClick();
        assertEquals("请选择要删除的资讯", toast());
        assertTrue(requests("collect/deleteInformationVisit").isEmpty());

        // select all counts both, a row tap unchecks one
        delete.findViewById(R.id.cb_check).performClick();
        idle();
        // Select-all in the delete bar checks both article rows, so the count shows 2. In edit
        // mode a row tap toggles its box instead of opening details, so unchecking row 0 leaves
        // only id 8.
        TextView count = info.findViewById(R.id.tv_count);
        assertEquals("已选2项", count.getText().toString());
        row(infoList, 0).performClick();
        assertEquals("已选1项", count.getText().toString());

        // The clock is moved forward before this second tap on the same delete button.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        delete.findViewById(R.id.tv_delete).performClick();
        settle();
        // Only the still-checked id 8 is sent, with the article visit type 1. After the success
        // toast the list reloads, which makes a third load request.
        String body = request("collect/deleteInformationVisit").getBody().readUtf8();
        assertTrue(body, body.contains("informationIds=8") && body.contains("visitType=1"));
        assertEquals("删除成功", toast());
        assertEquals(3, requests("collect/getCustomInformationVisit").size());
    }

    /**
     * The history screen uses the same list layout as favourites, but its load and delete go to
     * the information paths and never to the collect delete.
     */
    @Test
    public void historyRowShowsAndDeleteSendsTheVisitEndpoint() {
        answer("information/getCustomInformationVisit", "[{\"informationId\":\"5\",\"title\":\"看过的文章\"}]");
        MyTrackActivity a = Robolectric.buildActivity(MyTrackActivity.class).setup().get();
        settle();
        View info = fragView(a, InformationTrackFragment.class);
        assertTrue(texts(info), texts(info).contains("看过的文章|"));
        a.findViewById(R.id.tv_edit).performClick();
        idle();
        // In edit mode the row tap checks it, so the delete carries id 5.
        row(info.findViewById(R.id.rl_my_find), 0).performClick();
        info.findViewById(R.id.tv_delete).performClick();
        settle();
        String body = request("information/deleteInformationVisit").getBody().readUtf8();
        assertTrue(body, body.contains("informationIds=5") && body.contains("visitType=1"));
        assertTrue(requests("collect/deleteInformationVisit").isEmpty());
    }

    @Test
    public void myPostsAndCommentsListAndOpenThePost() {
        // Posts and comments use different field names (id and time against post_id, create_time
        // and content) and send their counts as strings. Both are expected to show the like and
        // favour counts after their labels.
        answer("personal/postList", "[{\"id\":12,\"title\":\"我的帖子\",\"detail\":\"帖子内容\",\"time\":1500000000000,"
                + "\"like_counts\":\"24\",\"favor_counts\":\"8\"}]");
        answer("personal/postListComment", "[{\"post_id\":34,\"title\":\"别人的帖子\",\"content\":\"我的评论\",\"create_time\":1500000000000,"
                + "\"like_counts\":\"67\",\"favor_counts\":\"30\"}]");
        ActivityController<MyPublishActivity> controller = Robolectric.buildActivity(MyPublishActivity.class).setup();
        MyPublishActivity a = controller.get();
        settle();
        View posts = fragView(a, PublishFragment.class);
        assertTrue(texts(posts), texts(posts).contains("我的帖子|帖子内容|") && texts(posts).contains("赞|24|收藏|8|"));
        // Only the posts tab loads at start. The comments list is not requested until its tab is
        // chosen.
        assertTrue(requests("personal/postListComment").isEmpty());
        row(posts.findViewById(R.id.recycler_view), 0).performClick();
        assertEquals(12L, next(a, DetailsByForumActivity.class).getLongExtra("cmsId", 0));

        // the comments tab replaces the posts on screen
        ((View) a.findViewById(R.id.tv_comment).getParent()).performClick();
        settle();
        View comments = fragView(a, CommentFragment.class);
        assertFalse(posts.isShown());
        assertTrue(texts(comments), texts(comments).contains("别人的帖子|") && texts(comments).contains("我的评论|")
                && texts(comments).contains("赞|67|收藏|30|"));
        row(comments.findViewById(R.id.recycler_view), 0).performClick();
        assertEquals(34L, next(a, DetailsByForumActivity.class).getLongExtra("cmsId", 0));

        ((View) a.findViewById(R.id.tv_publish).getParent()).performClick();
        settle();
        assertTrue(posts.isShown());
        assertFalse(comments.isShown());

        // recreated (e.g. rotated) on the comments tab: the two restored tabs, comments showing
        ((View) a.findViewById(R.id.tv_comment).getParent()).performClick();
        settle();
        // recreate() replaces the activity with a new instance built from saved state, so `a` must
        // be taken again. The container must then hold exactly two children, one view per tab,
        // with the comments tab still the one shown.
        a = controller.recreate().get();
        settle();
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.fl_main)).getChildCount());
        assertTrue(fragView(a, CommentFragment.class).isShown());
        assertFalse(fragView(a, PublishFragment.class).isShown());
    }

    @Test
    public void helpCenterShowsQuestionsAndAnswers() {
        answer("getHelpCenter", "[{\"question\":\"怎么提现\",\"answer\":\"在首页提现\"},{\"question\":\"怎么绑卡\",\"answer\":\"在我的银行卡\"}]");
        HelpCenterActivity a = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        settle();
        String shown = texts(a.findViewById(R.id.list_view));
        // Questions are numbered from 1 with the 、 separator, and each is followed by its answer,
        // in the order received.
        assertTrue(shown, shown.contains("1、怎么提现|在首页提现|2、怎么绑卡|在我的银行卡|"));
    }
}
