/*
 * Tests the teacher's profile page under Robolectric with real bitmap rendering. It checks the
 * server's data on the page, changes the avatar by picking, cropping and uploading a photo
 * (including a failed upload), reads the QR code by decoding its pixels, and picks a gender.
 * `openProfile` mounts external storage, signs in, opens the profile page of the home pager and
 * stores that page's root view in `profile`. Each started activity is built from the captured
 * intent, and its result is fed back with `receiveResult` so that the caller can go on.
 */
package in.kaka.teacher;

import static in.kaka.TestHost.server;
import static in.kaka.TestHost.texts;
import static in.kaka.TestHost.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.isseiaoki.simplecropview.CropImageView;

import in.kaka.TestHost;
import in.kaka.lib.activities.CropImageActivity;
import in.kaka.lib.activities.EncodeActivity;
import in.kaka.lib.activities.FragmentControlActivity;
import in.kaka.lib.activities.SelectGendarActivity;
import in.kaka.photopicker.PhotoPickerActivity;
import in.kaka.teacher.activities.HomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * Native graphics mode makes bitmap encoding, decoding and pixel reads return real data, which the
 * crop and QR checks depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {
    private HomeActivity home;
    /**
     * The pager's direct child that holds the profile, so lookups stay within that page.
     */
    private View profile;

    @BeforeClass
    public static void startServer() {
        server();
    }

    @Before
    public void openProfile() throws Exception {
        // Mounted storage lets the test write into the public pictures directory and lets the
        // picker find the photo there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TestHost.signIn();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(2);
        // The teacher's name appearing marks the profile as loaded.
        waitUntil(() -> texts(home).contains("王建国"));
        profile = home.findViewById(R.id.txtBalance);
        // Climbs from the balance view up to the pager's direct child.
        while (!(profile.getParent() instanceof ViewPager)) {
            profile = (View) profile.getParent();
        }
    }

    @Test
    public void showsTheServersProfile() {
        assertTrue(texts(home).contains(PHONE()));
        // The balance is shown as `String.valueOf` of the stored double.
        assertEquals(String.valueOf(server().user(1001).getDoubleValue("funds")),
                ((TextView) home.findViewById(R.id.txtBalance)).getText().toString());
    }

    private static String PHONE() {
        return TestHost.PHONE;
    }

    @Test
    public void changesTheAvatarByPickingCroppingAndUploading() throws Exception {
        // A non-square 40×30 image, so the square crop result shows that cropping happened.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png");
        photo.getParentFile().mkdirs();
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The fill colour is fully opaque (alpha 0xFF), so a transparent corner later can only
        // come from the crop.
        picture.eraseColor(0xFF2E7D32);
        picture.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));

        profile.findViewById(R.id.imageView).performClick();
        // Captures the launch so that the info page can be built and its result returned to home.
        ShadowActivity.IntentForResult toInfo = shadowOf(home).getNextStartedActivityForResult();
        FragmentControlActivity info = Robolectric.buildActivity(FragmentControlActivity.class, toInfo.intent).setup().get();

        info.findViewById(R.id.imageView).performClick();
        ShadowActivity.IntentForResult toPicker = shadowOf(info).getNextStartedActivityForResult();
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, toPicker.intent).setup().get();
        GridView grid = (GridView) picker.findViewById(R.id.gridPhotos);
        // the first cell takes a new photo; the second is the one in the pictures folder
        grid.performItemClick(null, 1, 1);
        // Picking a photo finishes the picker right away with a result.
        assertTrue(picker.isFinishing());
        shadowOf(info).receiveResult(toPicker.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        ShadowActivity.IntentForResult toCrop = shadowOf(info).getNextStartedActivityForResult();
        // The picked file's path is passed on to the cropper.
        assertEquals(photo.getPath(), toCrop.intent.getStringExtra("extra_file_path"));
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, toCrop.intent).setup().get();
        CropImageView cropView = (CropImageView) crop.findViewById(R.id.cropImageView);
        // The cropper loads the image asynchronously; it is confirmed only after the drawable is a
        // bitmap.
        waitUntil(() -> cropView.getDrawable() instanceof BitmapDrawable);
        crop.findViewById(R.id.nav_right).performClick();
        String cropped = shadowOf(crop).getResultIntent().getStringExtra("extra_file_path");
        Bitmap circle = android.graphics.BitmapFactory.decodeFile(cropped);
        // The crop is square even though the source is 40×30.
        assertEquals(circle.getWidth(), circle.getHeight());
        // `>>> 24` takes the alpha byte: 0 means the corner outside the circle is transparent,
        // whereas the source had 255 there.
        assertEquals(0, circle.getPixel(0, 0) >>> 24);
        shadowOf(info).receiveResult(toCrop.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());

        // a failed upload gives the screen back
        File away = new File(cropped + ".away");
        // Moving the cropped file away makes the next upload fail.
        assertTrue(new File(cropped).renameTo(away));
        info.findViewById(R.id.nav_right).performClick();
        TestHost.settleQuietly();
        // The loading dialog has to be gone before checking that the info screen is still open.
        waitUntil(() -> info.getSupportFragmentManager().findFragmentByTag("LoadingDialogFragment") == null);
        assertFalse(info.isFinishing());
        // Restores the file so that the second submit can succeed.
        assertTrue(away.renameTo(new File(cropped)));

        info.findViewById(R.id.nav_right).performClick();
        waitUntil(info::isFinishing);
        String avatar = server().user(1001).getString("headShowUrl");
        // The bytes stored under the new avatar URL equal the cropped file's bytes.
        assertArrayEquals(Files.readAllBytes(new File(cropped).toPath()), server().upload(avatar));

        shadowOf(home).receiveResult(toInfo.intent, Activity.RESULT_OK, null);
        // Returning the result to home updates the session's avatar URL.
        assertEquals(avatar, in.kaka.lib.manager.UserSession.getUserInfo().getHeadShowUrl());
    }

    @Test
    public void showsMyQrCodeOfTheEncryptedId() throws Exception {
        profile.findViewById(R.id.imgQrcode).performClick();
        // The QR image opens EncodeActivity, which is built from the captured intent.
        Intent encode = TestHost.nextStarted();
        EncodeActivity qr = Robolectric.buildActivity(EncodeActivity.class, encode).setup().get();
        ImageView code = (ImageView) qr.findViewById(R.id.imgQrcode);
        // The code is drawn asynchronously.
        waitUntil(() -> code.getDrawable() != null);

        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // The pixels are read row by row as ARGB ints for ZXing's luminance source; PURE_BARCODE
        // tells the reader that the image holds only the code.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The code does not hold the plain id, yet the server's decrypt turns it back into 1001.
        assertNotEquals("1001", text);
        assertEquals("1001", server().decrypt(text));
        assertEquals("王建国", ((TextView) qr.findViewById(R.id.txtName)).getText().toString());
    }

    @Test
    public void picksTheGender() {
        profile.findViewById(R.id.imageView).performClick();
        FragmentControlActivity info = Robolectric.buildActivity(FragmentControlActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        TextView gender = (TextView) info.findViewById(R.id.txtGender);
        // The profile starts as male; choosing female in the picker and returning its result
        // updates the field.
        assertEquals("男", gender.getText().toString());

        gender.performClick();
        ShadowActivity.IntentForResult toPicker = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(SelectGendarActivity.class.getName(), toPicker.intent.getComponent().getClassName());
        SelectGendarActivity picker = Robolectric.buildActivity(SelectGendarActivity.class, toPicker.intent).setup().get();
        picker.findViewById(R.id.femaleButton).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(info).receiveResult(toPicker.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("女", gender.getText().toString());
        assertNotNull(server());
    }
}
