/*
 * Drives the work-plan page (a WorkPlanFragment inside a FragmentControlActivity) end to end under
 * Robolectric. Each test signs in, opens a fresh page and waits until its hour-slot list is bound.
 * The first test picks hours, changes the training area through the area list's district and
 * street filter, submits, and reopens the page to check that the area was saved. The second test
 * checks that the scheme can be switched only on a day with no bookings. The fields `plan` and
 * `slots` are set in `openPlan` and read by the `slot` helper and both tests.
 */
package in.kaka.lib;

import static in.kaka.TestHost.server;
import static in.kaka.TestHost.texts;
import static in.kaka.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import in.kaka.TestHost;
import in.kaka.lib.activities.FragmentControlActivity;
import in.kaka.lib.activities.TrainingAreaListActivity;
import in.kaka.lib.fragments.WorkPlanFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WorkPlanTest {
    /**
     * Host activity opened anew before each test; `slot` and the tests look up views through it.
     */
    private FragmentControlActivity plan;
    /**
     * The hour-slot list; only its laid-out child rows are searched, not the adapter's full data.
     */
    private RecyclerView slots;

    @BeforeClass
    public static void startServer() {
        // Runs once per class, before any sign-in; later tests query the value it returns for
        // stored user and upload data.
        server();
    }

    @Before
    public void openPlan() throws Exception {
        TestHost.signIn();
        plan = TestHost.openPage(WorkPlanFragment.class, new Bundle());
        slots = (RecyclerView) plan.findViewById(R.id.rv_recyclerview_data);
        // The list fills asynchronously, so every test starts only once a row reading "8:00" is
        // bound.
        waitUntil(() -> slots.getChildCount() > 0 && texts(slots).contains("8:00"));
    }

    /**
     * Scans the bound rows in order and returns the first one whose text entries include the hour.
     * Entries are matched whole, so "8:00" does not match "18:00".
     */
    private View slot(String hour) {
        for (int i = 0; i < slots.getChildCount(); i++) {
            if (texts(slots.getChildAt(i)).contains(hour)) {
                return slots.getChildAt(i);
            }
        }
        // A missing row fails the test and names the hour, instead of returning null for the
        // caller to dereference.
        throw new AssertionError(hour + " not shown");
    }

    @Test
    public void picksHoursAndAnAreaThroughTheRegionsAndSubmits() throws Exception {
        // The default scheme shows seven day tabs and fourteen hourly slots.
        assertEquals(7, ((TabLayout) plan.findViewById(R.id.tabLayout)).getTabCount());
        assertEquals(14, slots.getAdapter().getItemCount());
        TextView area = (TextView) plan.findViewById(R.id.txtAreaAddress);
        assertEquals("望京训练场", area.getText().toString());
        // booked hours can't be picked
        assertFalse(slot("9:00").isEnabled());
        slot("8:00").performClick();
        slot("11:00").performClick();

        area.performClick();
        // Captures the intent and request code of the launch, because Robolectric does not start
        // the activity; both are needed later for `receiveResult`.
        ShadowActivity.IntentForResult toAreas = shadowOf(plan).getNextStartedActivityForResult();
        assertEquals(TrainingAreaListActivity.class.getName(), toAreas.intent.getComponent().getClassName());
        TrainingAreaListActivity areas = Robolectric.buildActivity(TrainingAreaListActivity.class, toAreas.intent).setup().get();
        // the regions come up in the filter's drop-down: districts, and the streets of the first
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // The filter's popup content holds the region lists; `listView2` is the street list of the
        // first district.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView streets = (ListView) menu.findViewById(R.id.listView2);
        assertEquals(2, streets.getAdapter().getCount());
        RecyclerView found = (RecyclerView) areas.findViewById(R.id.rv_recyclerview_data);
        // Each click on a street row filters the area list down to one entry: the first street
        // gives the default area, the second gives the other one.
        streets.getAdapter().getView(0, null, streets).performClick();
        waitUntil(() -> texts(found).equals(java.util.Collections.singletonList("望京训练场")));
        streets.getAdapter().getView(1, null, streets).performClick();
        waitUntil(() -> texts(found).equals(java.util.Collections.singletonList("酒仙桥训练场")));
        // Choosing the only remaining area finishes the list with a result.
        found.getChildAt(0).performClick();
        assertTrue(areas.isFinishing());
        // Hands the list's result intent back to the plan under the original request, as the
        // system would.
        shadowOf(plan).receiveResult(toAreas.intent, Activity.RESULT_OK, shadowOf(areas).getResultIntent());
        assertEquals("酒仙桥训练场", area.getText().toString());

        plan.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // A second page instance loads from the server, so the area it shows proves that the
        // submit persisted.
        FragmentControlActivity again = TestHost.openPage(WorkPlanFragment.class, new Bundle());
        RecyclerView saved = (RecyclerView) again.findViewById(R.id.rv_recyclerview_data);
        waitUntil(() -> saved.getChildCount() > 0 && texts(saved).contains("8:00"));
        assertEquals("酒仙桥训练场", ((TextView) again.findViewById(R.id.txtAreaAddress)).getText().toString());
    }

    @Test
    public void switchesSchemeOnlyOnADayWithoutBookings() throws Exception {
        // The right button opens a scheme dialog; clicking item position 1 chooses the second
        // scheme.
        plan.findViewById(R.id.nav_right).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Today has bookings, so the switch is refused and the fourteen slots stay.
        assertEquals("当天已有预约，不能切换模式", ShadowToast.getTextOfLatestToast());
        assertEquals(14, slots.getAdapter().getItemCount());

        ((TabLayout) plan.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Lets the day change and its load run before the next step.
        TestHost.settle();
        ((TabLayout) plan.findViewById(R.id.tabLayout)).getTabAt(0).select();
        TestHost.settle();
        // Returning to day 0 still shows fourteen slots, so the round trip changed nothing there.
        assertEquals(14, slots.getAdapter().getItemCount());
        ((TabLayout) plan.findViewById(R.id.tabLayout)).getTabAt(1).select();
        TestHost.settle();
        plan.findViewById(R.id.nav_right).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Advances the main looper by one second so that delayed posts from the dialog run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // On day 1 the switch succeeds: three ranged slots replace the fourteen hourly ones, and
        // the spacing inside the text is exact.
        waitUntil(() -> slots.getAdapter().getItemCount() == 3 && texts(slots).contains("09:00  - 12:00 "));
    }
}
