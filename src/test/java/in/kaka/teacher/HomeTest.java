/*
 * Tests the teacher's HomeActivity under Robolectric: the bottom radio buttons and the ViewPager
 * stay in step with the header title; back must be pressed twice to leave; the appointment day
 * tabs list each day's orders and refresh in place; and the banner can be closed and reopened.
 * Each test signs in and builds a new activity in `openHome`, and the helpers read the header,
 * send back key presses and find the list on the visible pager page.
 */
package in.kaka.teacher;

import static in.kaka.TestHost.server;
import static in.kaka.TestHost.texts;
import static in.kaka.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import in.kaka.TestHost;
import in.kaka.teacher.activities.HomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Built anew for each test after sign-in.
     */
    private HomeActivity home;

    @BeforeClass
    public static void startServer() {
        server();
    }

    @Before
    public void openHome() throws Exception {
        TestHost.signIn();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * The header title is the text of `nav_title`.
     */
    private String header() {
        return ((TextView) home.findViewById(R.id.nav_title)).getText().toString();
    }

    @Test
    public void tabsFollowTheRadiosAndSwipesWithTheirHeaders() {
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager);
        assertEquals("我的预约", header());

        ((RadioButton) home.findViewById(R.id.tabStudent)).setChecked(true);
        // Checking a radio moves the pager.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("我的学员", header());

        // Changing the page the other way checks the matching radio.
        pager.setCurrentItem(2);
        assertTrue(((RadioButton) home.findViewById(R.id.tabProfile)).isChecked());
        assertEquals("个人中心", header());
        View right = home.findViewById(R.id.nav_right);
        // On the profile page the right button is visible and opens the message list.
        assertEquals(View.VISIBLE, right.getVisibility());
        right.performClick();
        assertEquals("in.kaka.lib.activities.MessageListActivity", TestHost.nextStarted().getComponent().getClassName());
    }

    @Test
    public void backTwiceLeaves() throws Exception {
        // the activity banner opens on the back stack; back closes it before anything else
        waitUntil(() -> home.getSupportFragmentManager().getBackStackEntryCount() == 1);
        // Pops the banner synchronously so that the next back press reaches the activity.
        home.getSupportFragmentManager().popBackStackImmediate();

        pressBack();
        // The first press only warns and the second finishes; no time passes between them.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        pressBack();
        assertTrue(home.isFinishing());
    }

    /**
     * Sends both halves of a key press through the decor view, as a hardware key would.
     */
    private void pressBack() {
        home.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void appointmentsShowEachDaysOrdersAndRefreshInPlace() throws Exception {
        TabLayout days = (TabLayout) home.findViewById(R.id.tabLayout);
        assertEquals(7, days.getTabCount());
        // The first of the seven day tabs is labelled with today.
        assertTrue(days.getTabAt(0).getText().toString().startsWith("今天"));

        RecyclerView today = visibleOrders();
        // Today has two orders; the check on their texts ignores order.
        waitUntil(() -> today.getChildCount() == 2);
        assertTrue(texts(today).containsAll(java.util.Arrays.asList("李小明", "9:00 - 11:00", "赵小红", "14:00 - 15:00", "望京训练场")));

        BGARefreshLayout refresh = (BGARefreshLayout) ((View) today.getParent());
        refresh.beginRefreshing();
        TestHost.settle();
        // Waits until the refresh leaves REFRESHING; the count stays 2, so the reload replaces the
        // rows.
        waitUntil(() -> refresh.getCurrentRefreshStatus() != BGARefreshLayout.RefreshStatus.REFRESHING);
        assertEquals(2, today.getAdapter().getItemCount());

        days.getTabAt(2).select();
        // Lets the tab change and the page load run their delayed posts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView later = visibleOrders();
        waitUntil(() -> later.getChildCount() == 1);
        // The day two tabs later has a single order, booked by time slot.
        assertTrue(texts(later).contains("按时段预约"));
    }

    /**
     * The pager keeps neighbouring pages as children, so it picks the one whose left edge equals
     * `currentItem × width`. For example, item 2 at width 480 gives left 960.
     */
    private RecyclerView visibleOrders() {
        ViewPager days = (ViewPager) ((View) home.findViewById(R.id.tabLayout).getParent()).findViewById(R.id.viewpager);
        for (int i = 0; i < days.getChildCount(); i++) {
            View page = days.getChildAt(i);
            if (page.getLeft() == days.getCurrentItem() * days.getWidth()) {
                return (RecyclerView) page.findViewById(R.id.rv_recyclerview_data);
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void aVisibleBannerShowsClosesAndReopens() throws Exception {
        // The banner is added asynchronously; the close button's parent is the banner itself.
        waitUntil(() -> home.findViewById(R.id.imageClose) != null);
        View banner = (View) home.findViewById(R.id.imageClose).getParent();
        assertTrue(banner.isShown());
        // Looked up within `rootLayout`, so that layout's `nav_left` is the control that reopens
        // the banner.
        TextView reopen = (TextView) home.findViewById(R.id.rootLayout).findViewById(R.id.nav_left);

        home.findViewById(R.id.imageClose).performClick();
        TestHost.settle();
        // Closing hides the banner, and reopening shows the same view again.
        assertFalse(banner.isShown());

        reopen.performClick();
        TestHost.settle();
        assertTrue(banner.isShown());
        assertNotNull(server());
    }
}
