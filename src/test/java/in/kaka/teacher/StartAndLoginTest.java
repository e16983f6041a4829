package in.kaka.teacher;

import static in.kaka.TestHost.PHONE;
import static in.kaka.TestHost.nextStarted;
import static in.kaka.TestHost.server;
import static in.kaka.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import in.kaka.TestHost;
import in.kaka.lib.activities.SplashActivity;
import in.kaka.lib.fragments.AboutFragment;
import in.kaka.lib.manager.UserSession;
import in.kaka.lib.utils.DeviceUtils;
import in.kaka.teacher.activities.HomeActivity;
import in.kaka.teacher.activities.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    @BeforeClass
    public static void startServer() {
        server();
    }

    @Test
    public void splashLeadsToLoginWithoutASession() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TeacherApplication);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(Robolectric.buildActivity(LoginActivity.class, next).setup().get().isFinishing());
    }

    @Test
    public void aKeptSessionGoesStraightHome() throws Exception {
        TestHost.signIn();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertTrue(login.isFinishing());
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void signsInWithTheTextedCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView codeButton = (TextView) login.findViewById(R.id.txtCode);
        ((EditText) login.findViewById(R.id.editPhone)).setText(PHONE);

        codeButton.performClick();
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(codeButton.isEnabled());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59秒后重发", codeButton.getText().toString());

        ((EditText) login.findViewById(R.id.editSmsCode)).setText(server().smsCode(PHONE));
        login.findViewById(R.id.btn_submit).performClick();
        waitUntil(UserSession::isLoggedIn);

        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("1001", UserSession.getUserId());
        // push registration hands the device token to the server under the teacher tag
        waitUntil(() -> DeviceUtils.isPushTokenRegistered());
        assertEquals("teacher", server().device(DeviceUtils.getPushToken()).getString("tag"));

        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(codeButton.isEnabled());
        assertEquals("获取验证码", codeButton.getText().toString());
    }

    @Test
    public void refusesABadPhoneEmptyFieldsAndAWrongCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = (EditText) login.findViewById(R.id.editPhone);
        EditText code = (EditText) login.findViewById(R.id.editSmsCode);

        phone.setText("1380000");
        login.findViewById(R.id.txtCode).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.txtCode).isEnabled());

        assertFalse(login.findViewById(R.id.btn_submit).isEnabled());
        login.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写手机号和验证码", ShadowToast.getTextOfLatestToast());

        phone.setText(PHONE);
        code.setText("000000");
        assertTrue(login.findViewById(R.id.btn_submit).isEnabled());
        login.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserSession.isLoggedIn());
        assertNull(nextStarted());
    }

    @Test
    public void hotlineAndAboutComeFromAppInfoAndDial() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView hotline = (TextView) login.findViewById(R.id.txtServiceCall);
        waitUntil(() -> hotline.getText().length() > 0);
        assertEquals("客服热线：400-800-1234", hotline.getText().toString());
        hotline.performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:400-800-1234"), dial.getData());

        android.app.Activity about = TestHost.openPage(AboutFragment.class, null);
        assertTrue(TestHost.texts(about).containsAll(java.util.Arrays.asList("kaka_xueche", "卡卡学车", "www.kaka.example", "400-800-1234")));
        about.findViewById(R.id.hotlineLayout).performClick();
        assertEquals(Uri.parse("tel:400-800-1234"), nextStarted().getData());
    }
}
