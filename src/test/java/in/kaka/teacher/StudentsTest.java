package in.kaka.teacher;

import static in.kaka.TestHost.nextStarted;
import static in.kaka.TestHost.server;
import static in.kaka.TestHost.texts;
import static in.kaka.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.CaptureActivity;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import in.kaka.TestHost;
import in.kaka.lib.activities.FragmentControlActivity;
import in.kaka.teacher.activities.AddStudentCaptureActivity;
import in.kaka.teacher.activities.HomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudentsTest {
    private HomeActivity home;
    private RecyclerView students;

    @BeforeClass
    public static void startServer() {
        server();
    }

    @Before
    public void openStudents() throws Exception {
        TestHost.signIn();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(1);
        students = (RecyclerView) home.findViewById(R.id.bottomTabGroup).getRootView().findViewById(R.id.rv_recyclerview_data);
        waitUntil(() -> texts(students).contains("李小明"));
    }

    private View studentsPage() {
        return (View) students.getParent().getParent().getParent();
    }

    @Test
    public void addsTheStudentWhoseCodeIsScanned() throws Exception {
        studentsPage().findViewById(R.id.nav_right).performClick();
        Intent scan = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(AddStudentCaptureActivity.class.getName(), scan.getComponent().getClassName());

        // the camera sees the QR code the student's app shows: the student's id as the server encrypted it
        scan.putExtra(CaptureActivity.EXTRA_IMAGE, qrImage(server().encrypt("2004")));

        Activity capture = Robolectric.buildActivity(AddStudentCaptureActivity.class, scan).setup().get();
        waitUntil(capture::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());

        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, null);
        waitUntil(() -> texts(students).contains("周晓燕"));
        assertEquals(3, students.getAdapter().getItemCount());
    }

    @Test
    public void aScannedCodeThatIsNoStudentIsRefusedAndScanningGoesOn() throws Exception {
        Intent scan = new Intent(home, AddStudentCaptureActivity.class).putExtra(CaptureActivity.EXTRA_IMAGE, qrImage("not-a-code"));
        Activity capture = Robolectric.buildActivity(AddStudentCaptureActivity.class, scan).setup().get();
        waitUntil(() -> "无效的学员二维码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(capture.isFinishing());
    }

    private static String qrImage(String text) throws Exception {
        File image = File.createTempFile("qrcode", ".png");
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage picture = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                picture.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        ImageIO.write(picture, "png", image);
        return image.getPath();
    }

    @Test
    public void deletesASwipedStudent() throws Exception {
        int before = students.getAdapter().getItemCount();
        View row = rowOf("赵小红");
        swipeLeft(row);
        assertTrue(row.findViewById(R.id.swipeFrontView).getTranslationX() < 0);

        row.findViewById(R.id.itemDelete).performClick();
        waitUntil(() -> students.getAdapter().getItemCount() == before - 1);
        TestHost.settle();
        assertFalse(texts(students).contains("赵小红"));
    }

    @Test
    public void givesCouponsOfTheChosenScheme() throws Exception {
        rowOf("李小明").findViewById(R.id.itemProvideCoupon).performClick();
        Intent page = nextStarted();
        assertEquals("2001", page.getStringExtra("extra_studentId"));
        FragmentControlActivity coupon = Robolectric.buildActivity(FragmentControlActivity.class, page).setup().get();

        coupon.findViewById(R.id.txtClassName).performClick();
        AlertDialog schemes = (AlertDialog) ShadowDialog.getLatestDialog();
        schemes.getListView().performItemClick(null, 1, 1);
        assertEquals("按时段预约", ((TextView) coupon.findViewById(R.id.txtClassName)).getText().toString());
        ((EditText) coupon.findViewById(R.id.txtCount)).setText("3");
        coupon.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "优惠券已赠送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Collections.singletonMap(3, 3), server().coupons(2001));
    }

    private View rowOf(String name) {
        for (int i = 0; i < students.getChildCount(); i++) {
            List<String> texts = texts(students.getChildAt(i));
            if (texts.contains(name)) {
                return students.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private static void swipeLeft(View row) {
        long now = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getWidth() - 10, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, row.getWidth() / 2f, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 20, y, 0));
    }
}
