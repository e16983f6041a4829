package in.kaka.teacher;

import android.view.KeyEvent;
import android.window.WindowOnBackInvokedDispatcher;

import in.kaka.TestHost;
import in.kaka.teacher.activities.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @BeforeClass
    public static void startServer() { TestHost.server(); }

    @Test
    public void back() throws Exception {
        ReflectionHelpers.setStaticField(WindowOnBackInvokedDispatcher.class, "ENABLE_PREDICTIVE_BACK", false);
        System.out.println("FIELD " + ReflectionHelpers.getStaticField(WindowOnBackInvokedDispatcher.class, "ENABLE_PREDICTIVE_BACK"));
        TestHost.signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        System.out.println("CB " + ReflectionHelpers.getField(home, "mDefaultBackCallback") + " enabled " + WindowOnBackInvokedDispatcher.isOnBackInvokedCallbackEnabled(home));
        for (int i = 0; i < 2; i++) {
            KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            boolean d = home.getWindow().getDecorView().dispatchKeyEvent(down);
            KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
            boolean u = home.getWindow().getDecorView().dispatchKeyEvent(up);
            System.out.println("PRESS " + i + " down " + d + " up " + u + " upTracking " + up.isTracking() + " finishing " + home.isFinishing());
        }
    }
}
