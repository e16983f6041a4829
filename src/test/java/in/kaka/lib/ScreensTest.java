package in.kaka.lib;

import static in.kaka.TestHost.nextStarted;
import static in.kaka.TestHost.server;
import static in.kaka.TestHost.texts;
import static in.kaka.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import in.kaka.TestHost;
import in.kaka.lib.activities.CoachDetailActivity;
import in.kaka.lib.activities.FragmentControlActivity;
import in.kaka.lib.activities.MessageListActivity;
import in.kaka.lib.activities.WebActivity;
import in.kaka.lib.fragments.AssessmentListFragment;
import in.kaka.lib.fragments.FeedbackFragment;
import in.kaka.lib.manager.UserSession;
import in.kaka.lib.network.RequestParams;
import in.kaka.lib.utils.Navigator;
import in.kaka.teacher.activities.LoginActivity;
import in.kaka.teacher.fragments.LogoutFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @BeforeClass
    public static void startServer() {
        server();
    }

    /**
     * Takes the last fragment the manager lists as the page now in front, e.g. the contact page
     * after its row is clicked.
     */
    private static View shownPage(FragmentControlActivity host) {
        List<Fragment> pages = host.getSupportFragmentManager().getFragments();
        return pages.get(pages.size() - 1).getView();
    }

    @Test
    public void listsMyAssessmentsAndRefreshesInPlace() throws Exception {
        TestHost.signIn();
        FragmentControlActivity page = TestHost.openPage(AssessmentListFragment.class, null);
        RecyclerView list = (RecyclerView) page.findViewById(R.id.rv_recyclerview_data);
        // The list fills only after the server answers; two child rows means both assessments are
        // bound.
        waitUntil(() -> list.getChildCount() == 2);
        assertTrue(texts(list).containsAll(Arrays.asList("赵小红", "准时，教得好", "李小明", "讲解耐心，很细致")));
        // The first row's rating is exactly 5, compared with zero tolerance.
        assertEquals(5f, ((RatingBar) list.getChildAt(0).findViewById(R.id.ratingBar)).getRating(), 0f);

        ((cn.bingoogolapple.refreshlayout.BGARefreshLayout) page.findViewById(R.id.rl_recyclerview_refresh)).beginRefreshing();
        TestHost.settle();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void settingsShowTheVersionCheckUpdatesAndOpenTheirPages() throws Exception {
        TestHost.signIn();
        FragmentControlActivity settings = TestHost.openPage(LogoutFragment.class, null);
        assertEquals("当前版本 1.0", ((TextView) settings.findViewById(R.id.txtVersion)).getText().toString());

        // Checking for updates shows a toast and writes the same text into the server-version
        // field.
        settings.findViewById(R.id.checkUpdateRLayout).performClick();
        TestHost.settle();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertEquals("已是最新版本", ((TextView) settings.findViewById(R.id.txtServerVersion)).getText().toString());

        settings.findViewById(R.id.helpRLayout).performClick();
        // Help opens WebActivity with the FAQ address in extra_url.
        Intent help = nextStarted();
        assertEquals(WebActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("http://www.school.example/M/FAQTeacher", help.getStringExtra("extra_url"));

        settings.findViewById(R.id.feedbackLayout).performClick();
        // Feedback opens the shared fragment screen, named by the fragment_extral_name extra.
        assertEquals(FeedbackFragment.class.getName(), nextStarted().getStringExtra("fragment_extral_name"));

        settings.findViewById(R.id.contactLayout).performClick();
        // Contact swaps in another page, whose texts include the support number.
        TestHost.settle();
        assertTrue(texts(shownPage(settings)).contains("400-800-1234"));
    }

    @Test
    public void logoutSignsOutAndOpensLogin() throws Exception {
        TestHost.signIn();
        // The token is kept before logout so the server can be asked afterwards whether it is
        // still signed in.
        String token = UserSession.getToken();
        FragmentControlActivity settings = TestHost.openPage(LogoutFragment.class, null);
        settings.findViewById(R.id.loginOutLayout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.settleQuietly();

        assertFalse(UserSession.isLoggedIn());
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The server-side sign-out request completes only after settle, so the server check comes
        // last.
        TestHost.settle();
        assertFalse(server().signedIn(token));
    }

    @Test
    public void sendsFeedback() throws Exception {
        TestHost.signIn();
        FragmentControlActivity page = TestHost.openPage(FeedbackFragment.class, null);
        // Empty content is refused with a toast and nothing is sent.
        page.findViewById(R.id.btn_submit).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.editContent)).setText("预约提醒能再早一点吗");
        page.findViewById(R.id.btn_submit).performClick();
        // Sent feedback finishes the page; waitUntil idles until the server has answered.
        waitUntil(page::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(server().feedback().contains("预约提醒能再早一点吗"));
    }

    @Test
    public void messagesAreReadAndDeleted() throws Exception {
        TestHost.signIn();
        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.rv_recyclerview_data);
        // Two messages load; the second row is a system notice whose title color changes once it
        // is read.
        waitUntil(() -> list.getChildCount() == 2);
        View notice = list.getChildAt(1);
        TextView title = (TextView) notice.findViewById(R.id.txtContent);
        assertEquals("系统通知：本周六训练场检修", title.getText().toString());
        int unread = title.getCurrentTextColor();

        // Tapping the row's front view opens the notice's web page and marks it read, which
        // recolors the title to #333333.
        notice.findViewById(R.id.swipeFrontView).performClick();
        assertEquals("http://www.kaka.example/notice/1", webPageUrl(nextStarted()));
        waitUntil(() -> title.getCurrentTextColor() != unread);
        assertEquals(Color.parseColor("#333333"), title.getCurrentTextColor());

        // Deleting the first row removes it from the adapter; settle lets the list lay out again
        // before its texts are read.
        list.getChildAt(0).findViewById(R.id.itemDelete).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        TestHost.settle();
        assertTrue(texts(list).contains("系统通知：本周六训练场检修"));
        assertFalse(texts(list).contains("学员李小明预约了明天的课程"));
    }

    @Test
    public void messagesLoadTheNextPageBelowAndRefreshInPlace() throws Exception {
        // A second seeded phone whose account has twelve messages: ten on the first page and two
        // on the next.
        TestHost.signIn("13800000002");
        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.rv_recyclerview_data);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        BGARefreshLayout pages = (BGARefreshLayout) messages.findViewById(R.id.rl_recyclerview_refresh);

        List<Integer> inserted = new ArrayList<Integer>();
        // Records each insert range, so load-more can be seen to append: positions 10 and 11
        // arrive as one range of 2.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.addAll(Arrays.asList(positionStart, itemCount));
            }
        });
        pages.beginLoadingMore();
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(Arrays.asList(10, 2), inserted);
        // Scrolling to the last row lays out the new rows, so texts can find them.
        list.scrollToPosition(11);
        TestHost.settle();
        assertTrue(texts(list).containsAll(Arrays.asList("第2期学车周报", "第1期学车周报")));

        // Refresh goes back to the first page, replacing the list with ten items.
        pages.beginRefreshing();
        TestHost.settle();
        waitUntil(() -> pages.getCurrentRefreshStatus() != BGARefreshLayout.RefreshStatus.REFRESHING);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /**
     * Builds WebActivity from the intent and returns the URL it loaded with the query cut at the
     * first ?, because the app appends the common params.
     */
    private static String webPageUrl(Intent web) {
        Activity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl().split("\\?")[0];
    }

    @Test
    public void webPagesCarryTheCommonParamsKeepTheirHistoryAndBridge() throws Exception {
        TestHost.signIn();
        RequestParams extra = RequestParams.newInstance();
        extra.put("orderId", "T20001");
        Navigator.openWebPage(RuntimeEnvironment.getApplication(), "www.kaka.example/coupon", extra);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, nextStarted()).setup().get();
        WebView view = (WebView) web.findViewById(R.id.webview);
        Uri loaded = Uri.parse(shadowOf(view).getLastLoadedUrl());
        assertEquals("http://www.kaka.example/coupon", loaded.buildUpon().clearQuery().build().toString());
        assertEquals("1001", loaded.getQueryParameter("userId"));
        assertEquals(UserSession.getToken(), loaded.getQueryParameter("token"));
        assertEquals("android", loaded.getQueryParameter("client"));
        assertEquals("T20001", loaded.getQueryParameter("orderId"));

        // A link followed inside the page is loaded with the common query added again; back then
        // returns to the previous page.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://www.kaka.example/coupon/2");
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("http://www.kaka.example/coupon/2?"));
        web.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("http://www.kaka.example/coupon?"));

        // A new intent on the running activity loads its extra_url and keeps the https scheme.
        web.onNewIntent(new Intent(web.getIntent()).putExtra("extra_url", "https://www.kaka.example/pay"));
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("https://www.kaka.example/pay?"));

        // A tel: link is handed to another activity with that URI instead of being loaded in the
        // view.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "tel:400-800-1234");
        assertEquals(Uri.parse("tel:400-800-1234"), nextStarted().getData());

        assertNotEquals(View.VISIBLE, web.findViewById(R.id.nav_right).getVisibility());
        // The page's bridge decides whether the share button shows; bridgeDoShare starts a chooser
        // whose inner intent carries the shared link in its text.
        web.bridgeCanShare(true);
        assertEquals(View.VISIBLE, web.findViewById(R.id.nav_right).getVisibility());
        web.bridgeDoShare("五折课时券", "http://www.kaka.example/coupon");
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("http://www.kaka.example/coupon"));

        // Choosing a coupon finishes the activity with the coupon id in its result.
        web.couponSelected(90.5, "C1", "满100减10");
        assertTrue(web.isFinishing());
        assertEquals("C1", shadowOf(web).getResultIntent().getStringExtra("extra_couponId"));
    }

    @Test
    public void showsATeachersDetailAndSharesIt() throws Exception {
        // The screen takes the teacher id from extra_teacherId and loads that teacher; waitUntil
        // runs until the reviews header shows a count of 2.
        Bundle teacher = new Bundle();
        teacher.putString("extra_teacherId", "1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoachDetailActivity.class).putExtras(teacher);
        CoachDetailActivity detail = Robolectric.buildActivity(CoachDetailActivity.class, intent).setup().get();
        waitUntil(() -> texts(detail).contains("学员评价（2）"));
        assertTrue(texts(detail).containsAll(Arrays.asList("王建国", "38岁", "教龄9年", "望京训练场", "已认证",
                "周一至周五 8:00-17:00", "4.5分", "讲解耐心，很细致")));

        detail.findViewById(R.id.nav_right).performClick();
        // The share chooser starts only after an asynchronous step, so the test waits for a
        // started activity before taking it.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text splits on spaces, and its second word is teacher 1001's page link.
        assertEquals("http://www.kaka.example/teacher/1001", share.getStringExtra(Intent.EXTRA_TEXT).split(" ")[1]);
    }
}
