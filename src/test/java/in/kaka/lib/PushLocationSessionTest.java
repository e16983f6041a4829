package in.kaka.lib;

import static in.kaka.TestHost.nextStarted;
import static in.kaka.TestHost.server;
import static in.kaka.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import in.kaka.TestHost;
import in.kaka.lib.activities.MessageListActivity;
import in.kaka.lib.manager.UserSession;
import in.kaka.lib.network.CommonParams;
import in.kaka.lib.network.RequestManager;
import in.kaka.lib.network.request.BaseInfoRequest;
import in.kaka.lib.service.LocationService;
import in.kaka.lib.utils.DeviceUtils;
import in.kaka.teacher.activities.HomeActivity;
import in.kaka.teacher.activities.LoginActivity;
import in.kaka.teacher.push.receiver.TeacherXGReceiver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PushLocationSessionTest {

    @BeforeClass
    public static void startServer() {
        server();
    }

    @Test
    public void aFailedPushRegistrationIsRetriedAndTheTokenBound() throws Exception {
        TestHost.signIn();
        Application app = RuntimeEnvironment.getApplication();
        TestHost.settle();
        // Clearing the token and its registered flag makes the failure below start from an
        // unregistered device.
        DeviceUtils.setPushToken("");
        DeviceUtils.setPushTokenStatus(false);
        // Reports a failed registration with code 10004 and no message; the token stays empty
        // until the retry runs.
        new TeacherXGReceiver().onRegisterResult(app, 10004, null);
        TestHost.settle();
        assertEquals("", DeviceUtils.getPushToken());

        // Two seconds of looper time let a delayed retry run; waitUntil then idles until the token
        // is both set and registered.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitUntil(() -> DeviceUtils.isPushTokenRegistered() && !DeviceUtils.getPushToken().isEmpty());
        // The server bound the device under the teacher tag and the signed-in user's id, 1001 for
        // the seeded teacher.
        assertEquals("teacher", server().device(DeviceUtils.getPushToken()).getString("tag"));
        assertEquals(Integer.valueOf(1001), server().device(DeviceUtils.getPushToken()).getInteger("userId"));

        // each failure reaches a new receiver, as the platform makes one a broadcast; three retries in all
        int retried = 1;
        // retried already counts the retry above, so expecting 3 means exactly two of these three
        // further failures end with a new token.
        for (int failure = 0; failure < 3; failure++) {
            DeviceUtils.setPushToken("");
            new TeacherXGReceiver().onRegisterResult(app, 10004, null);
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            TestHost.settle();
            if (!DeviceUtils.getPushToken().isEmpty()) {
                retried++;
            }
        }
        assertEquals(3, retried);
    }

    @Test
    public void aPushedMessageBecomesANotificationOpeningTheMessages() {
        Context app = RuntimeEnvironment.getApplication();
        // Sent only to the app's own package; the title in custom_content becomes the notification
        // text.
        app.sendBroadcast(new Intent("com.tencent.android.tpush.action.PUSH_MESSAGE").setPackage(app.getPackageName())
                .putExtra("custom_content", "{\"type\":1,\"recordId\":7,\"title\":\"学员周晓燕预约了后天的课程\"}"));
        // One idle of the main looper delivers the broadcast to the app's receiver.
        TestHost.settleQuietly();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("学员周晓燕预约了后天的课程", shadowOf(notification).getContentText().toString());
        // The PendingIntent's saved intent shows which screen a tap on the notification opens.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MessageListActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void homeStartsTheLocationServiceWhoseFixesGoIntoTheCommonParams() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before HomeActivity is built, and the test expects
        // HomeActivity to ask for the location service.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TestHost.signIn();
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Robolectric records the startService intent without running the service, so the service
        // is built by hand below.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("in.kaka.action_start_location", start.getAction());

        // Creates the service and delivers the start intent with start id 1.
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class, start).create().startCommand(0, 1);
        TestHost.settleQuietly();
        // no fix yet: the client tries again after a minute
        assertNull(CommonParams.getCommonParams().get("lat"));

        // A simulated GPS fix; once the looper runs a minute, lat and lng in the common params
        // hold its coordinates as strings.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.99);
        fix.setLongitude(116.48);
        shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .simulateLocation(fix);
        // Sixty seconds covers the one-minute retry noted above.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("39.99", CommonParams.getCommonParams().get("lat"));
        assertEquals("116.48", CommonParams.getCommonParams().get("lng"));

        // The stop action reaches the same service instance with start id 2; a later fix at 40.5
        // and ten more minutes must leave lat at 39.99, so updates have stopped.
        service.withIntent(new Intent(app, LocationService.class).setAction("in.kaka.action_stop_location")).startCommand(0, 2);
        fix.setLatitude(40.5);
        shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        assertEquals("39.99", CommonParams.getCommonParams().get("lat"));
    }

    @Test
    public void anExpiredSessionLeadsToLogin() throws Exception {
        TestHost.signIn();
        // the session ends on the server, as when it expires, while the app still holds its token
        RequestManager.addRequest(new BaseInfoRequest(null));
        // settle lets that request finish before HomeActivity sends its own requests.
        TestHost.settle();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // HomeActivity's requests are refused with the old token, and the app then signs out,
        // shows a toast and finishes the screen.
        waitUntil(() -> !UserSession.isLoggedIn());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
        Intent next;
        // Other started activities may come first in the queue, so intents are taken until one
        // names LoginActivity.
        do {
            next = nextStarted();
        } while (!LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        assertFalse(UserSession.isLoggedIn());
    }
}
