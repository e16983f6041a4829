package in.kaka.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import in.kaka.lib.network.request.FormRequest;

import in.kaka.TestHost;
import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.models.FundRecordInfo;
import in.kaka.lib.models.RegionInfo;
import in.kaka.lib.models.TimeInfo;
import in.kaka.lib.models.WorkPlanInfo;
import in.kaka.lib.network.ListResponseHandler;
import in.kaka.lib.network.RequestParams;
import in.kaka.lib.network.handler.WorkPlanHandler;
import in.kaka.lib.utils.CountdownTimer;
import in.kaka.lib.utils.DeviceUtils;
import in.kaka.lib.utils.ViewUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The rules the screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @BeforeClass
    public static void startServer() {
        TestHost.server();
    }

    @Test
    public void paramsDropEmptyValuesAndGetAddressesCarryThemEncoded() {
        // RequestParams is itself a map: put skips empty and null strings, while a null Object is
        // stored as the text "null", so only area remains.
        RequestParams params = RequestParams.newInstance();
        params.put("token", "");
        params.put("userId", (String) null);
        params.put("area", (Object) null);
        assertEquals(Collections.singletonMap("area", "null"), params);

        Map<String, String> query = new LinkedHashMap<String, String>();
        query.put("name", "王 建国");
        query.put("p", "a&b");
        // Names and values are form-encoded in the given charset: a space becomes +, & becomes
        // %26, and each Chinese character becomes its percent-encoded UTF-8 bytes.
        assertEquals("http://h/x?name=%E7%8E%8B+%E5%BB%BA%E5%9B%BD&p=a%26b", FormRequest.appendQuery("http://h/x", query, "utf-8"));
        // A URL that already has a query gets the new pair after & rather than ?.
        assertEquals("http://h/x?y=1&p=a%26b", FormRequest.appendQuery("http://h/x?y=1", Collections.singletonMap("p", "a&b"), "utf-8"));
    }

    /**
     * Records what the handler passes on: list size, page index and total from onPageLoaded, and
     * the error code from handleBaseInfo after its default handling, which may show a toast.
     */
    private static class Pages extends ListResponseHandler<WorkPlanInfo> {
        final List<Object> seen = new ArrayList<Object>();

        Pages() {
            super(WorkPlanInfo.class);
        }

        @Override
        public void onPageLoaded(List<WorkPlanInfo> list, int pageIndex, int total) {
            seen.addAll(Arrays.asList(list.size(), pageIndex, total));
        }

        @Override
        public void handleBaseInfo(BaseInfo info) {
            super.handleBaseInfo(info);
            seen.add(info.getErrorCode());
        }
    }

    @Test
    public void listAnswersBecomePagesAndErrorsShowTheirMessage() {
        Pages pages = new Pages();
        // Two items on page 2 of 12 in all, so seen becomes 2, 2, 12.
        pages.onResponse(JSONObject.parseObject("{\"errorCode\":0,\"data\":[{\"hour\":8},{\"hour\":9}],\"pageIndex\":2,\"total\":12}"));
        assertEquals(Arrays.<Object>asList(2, 2, 12), pages.seen);

        pages.seen.clear();
        // An answer with no errorCode or data is read as one item: size 1, page index 0, total 1.
        pages.onResponse(JSONObject.parseObject("{\"hour\":8}"));
        assertEquals(Arrays.<Object>asList(1, 0, 1), pages.seen);

        pages.seen.clear();
        // A non-zero errorCode goes to handleBaseInfo instead of onPageLoaded, and show true makes
        // the default handling toast the message.
        pages.onResponse(JSONObject.parseObject("{\"errorCode\":2,\"message\":\"时段不正确\",\"show\":true}"));
        assertEquals(Collections.<Object>singletonList(2), pages.seen);
        assertEquals("时段不正确", ShadowToast.getTextOfLatestToast());

        // With show false no toast is made, so the latest toast is still the previous message.
        pages.onResponse(JSONObject.parseObject("{\"errorCode\":3,\"message\":\"不显示\",\"show\":false}"));
        assertEquals("时段不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void workPlansFillEachHourOfTheirScheme() {
        // The plan without status comes out booked and the one with status true comes out
        // selected; both use scheme 2.
        WorkPlanInfo booked = new WorkPlanInfo();
        booked.setHour(9);
        booked.setScheme(2);
        WorkPlanInfo open = new WorkPlanInfo();
        open.setHour(10);
        open.setScheme(2);
        open.setStatus(true);
        // Hours 8 to 21 inclusive give 14 slots at index hour minus 8, so hour 9 is at 1 and hour
        // 10 at 2; every slot carries the given date.
        List<WorkPlanInfo> plans = WorkPlanHandler.generatePlans(Arrays.asList(booked, open), 8, 21, false, "2026-12-12", true);

        assertEquals(14, plans.size());
        assertTrue(plans.get(1).isBooked());
        assertTrue(plans.get(2).isSelected());
        // Hour 8 has no plan, so it is neither planned nor selected but can still be booked.
        assertFalse(plans.get(0).isPlaned());
        assertFalse(plans.get(0).isSelected());
        assertTrue(plans.get(0).canBooked());
        assertEquals("2026-12-12", plans.get(13).getDate());

        WorkPlanInfo morning = new WorkPlanInfo();
        morning.setScheme(3);
        // isScheme3 is true for this one-plan list of scheme 3.
        assertTrue(WorkPlanInfo.isScheme3(Collections.singletonList(morning)));
        // With the scheme 3 flag and no plans, the slots are three-hour blocks instead of single
        // hours, and the first block cannot be booked here.
        List<WorkPlanInfo> blocks = WorkPlanHandler.generatePlans(null, 25, 27, true, "2026-12-12", false);
        assertEquals(Arrays.asList("09:00  - 12:00 ", "14:00  - 17:00 ", "18:00  - 21:00 "),
                Arrays.asList(blocks.get(0).getHourDesc(), blocks.get(1).getHourDesc(), blocks.get(2).getHourDesc()));
        assertFalse(blocks.get(0).canBooked());
    }

    @Test
    public void aCountdownTicksEachSecondAndFinishesOnceWhenCancelled() {
        List<String> events = new ArrayList<String>();
        CountdownTimer.CountdownListener listener = new CountdownTimer.CountdownListener() {
            public void onStart(long start) {
                events.add("start " + start);
            }

            public void onFinish(boolean cancelled) {
                events.add("finish " + cancelled);
            }

            public void onTick(long left) {
                events.add("tick " + left);
            }
        };
        // The constructor starts the countdown at once: start 2, ticks at 1 and 0 a second apart,
        // then an uncancelled finish; five seconds of looper time covers it.
        new CountdownTimer(2, listener);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("start 2", "tick 1", "tick 0", "finish false"), events);

        events.clear();
        CountdownTimer cancelled = new CountdownTimer(60, listener);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Cancelled after the tick at 59; the repeated cancel adds no second finish and no tick
        // follows.
        cancelled.cancel(true);
        cancelled.cancel(true);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("start 60", "tick 59", "finish true"), events);

        events.clear();
        CountdownTimer[] stoppedAt58 = new CountdownTimer[1];
        // The one-element array lets the listener reach the timer, which is only assigned after
        // the constructor returns; cancelling inside the tick at 58 stops further ticks and gives
        // one cancelled finish.
        stoppedAt58[0] = new CountdownTimer(60, new CountdownTimer.CountdownListener() {
            public void onStart(long start) {
            }

            public void onFinish(boolean cancelled) {
                events.add("finish " + cancelled);
            }

            public void onTick(long left) {
                events.add("tick " + left);
                if (left == 58) {
                    stoppedAt58[0].cancel(true);
                }
            }
        });
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("tick 59", "tick 58", "finish true"), events);
    }

    @Test
    public void theDeviceIdHashesWhatMayBeReadWithoutThePhoneStatePermission() {
        android.telephony.TelephonyManager phone = (android.telephony.TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.TELEPHONY_SERVICE);
        // With phone state permission denied the id is still produced, 36 characters long, the
        // length of a UUID string.
        org.robolectric.Shadows.shadowOf(phone).setReadPhoneStatePermission(false);
        assertEquals(36, DeviceUtils.getUuid(RuntimeEnvironment.getApplication()).length());
    }

    @Test
    public void aButtonBoundToFieldsWaitsForTextInAllOfThem() {
        Button submit = new Button(RuntimeEnvironment.getApplication());
        EditText phone = new EditText(RuntimeEnvironment.getApplication());
        EditText code = new EditText(RuntimeEnvironment.getApplication());
        // The button stays enabled only while every bound field holds non-whitespace text: a blank
        // code keeps it off, and clearing the phone turns it off again.
        ViewUtils.bindRequiredFields(submit, phone, code);
        assertFalse(submit.isEnabled());
        phone.setText("13800000001");
        code.setText("   ");
        assertFalse(submit.isEnabled());
        code.setText("123456");
        assertTrue(submit.isEnabled());
        phone.setText("");
        assertFalse(submit.isEnabled());
    }

    @Test
    public void daysRegionsAndFundsReadAsTheScreensShowThem() {
        // Seven days from today: the first two are labelled today and tomorrow, the rest as
        // two-digit month/day, each with the weekday on a second line.
        List<TimeInfo> days = TimeInfo.getRecentlyTimeInfo();
        assertEquals(7, days.size());
        assertTrue(days.get(0).getDateDesc().startsWith("今天\n周"));
        assertTrue(days.get(1).getDateDesc().startsWith("明天\n周"));
        assertTrue(days.get(2).getDateDesc().matches("\\d\\d/\\d\\d\n周."));

        // Each city holds districts with optional streets; getDistricts lists district names,
        // getStreets gives one list per district (empty when it has none), and a null list of
        // cities gives null.
        List<RegionInfo> city = JSONObject.parseArray("[{\"name\":\"北京市\",\"children\":[{\"name\":\"朝阳区\",\"children\":"
                + "[{\"name\":\"望京街道\"}]},{\"name\":\"海淀区\"}]}]", RegionInfo.class);
        assertEquals(Arrays.asList("朝阳区", "海淀区"), RegionInfo.getDistricts(city));
        assertEquals(Arrays.asList(Collections.singletonList("望京街道"), Collections.emptyList()), RegionInfo.getStreets(city));
        assertNull(RegionInfo.getDistricts(null));

        FundRecordInfo.FundRecordItem withdrawal = new FundRecordInfo.FundRecordItem();
        // A negative amount makes the record an outcome.
        withdrawal.setAmount(-120);
        assertEquals(FundRecordInfo.FundRecordItem.TYPE_OUTCOME, withdrawal.getType());
    }

    @Test
    public void theClientInfoNamesTheTeacherApp() {
        // Client info has five comma-separated fields; the first names the app, the third the
        // teacher role and the fourth the version.
        String[] parts = DeviceUtils.getClientInfo(RuntimeEnvironment.getApplication()).split(",");
        assertEquals(5, parts.length);
        assertEquals("KMarket", parts[0]);
        assertEquals("teacher", parts[2]);
        assertEquals("1.0", parts[3]);
    }
}
