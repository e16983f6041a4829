package in.kaka;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import apiserver.ApiServer;

import in.kaka.lib.activities.SplashActivity;
import in.kaka.teacher.TeacherApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start: the app in its host. The stand-in server runs on a free port of this machine; the
 * real TeacherApplication starts and the launcher's SplashActivity opens; the app is followed to
 * the first screen that waits for the user, whose texts are printed and whose picture is written
 * to target/start.png. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {

    /**
     * The server starts before any activity, so kaka.api.root is already set when the app first
     * reads its API root.
     */
    @BeforeClass
    public static void startServer() {
        ApiServer server = TestHost.server();
        System.out.println("API stand-in on " + server.root());
    }

    @Test
    public void start() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        assert RuntimeEnvironment.getApplication() instanceof TeacherApplication;
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Each pass runs three simulated seconds of the main looper, then lets replies come back.
        // It moves on only while the current screen is finishing and has started another.
        while (true) {
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            TestHost.settle();
            Intent next = TestHost.nextStarted();
            // A screen that stays open is the one waiting for the user, even if it started
            // something.
            if (!screen.isFinishing() || next == null) {
                break;
            }
            System.out.println(screen.getClass().getSimpleName() + " -> " + next.getComponent().getShortClassName());
            // The next screen is built from the intent the app started, so it gets the app's own
            // extras.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }

        System.out.println("Waiting for the user on " + screen.getClass().getName() + ":");
        for (String text : TestHost.texts(screen)) {
            System.out.println("  " + text.replace("\n", " "));
        }

        View decor = screen.getWindow().getDecorView();
        // The w360dp-h640dp qualifier at mdpi (density 1) gives a 360 by 640 pixel picture.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        File png = new File("target/start.png");
        FileOutputStream out = new FileOutputStream(png);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Picture: " + png.getAbsolutePath());
        shadowOf(screen.getMainLooper()).idle();
    }
}
