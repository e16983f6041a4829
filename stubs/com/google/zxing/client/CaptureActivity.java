package com.google.zxing.client;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import in.kaka.lib.activities.base.BaseActivity;

import java.util.Collections;

/**
 * Stand-in for the barcode scanner's capture screen (the camera is a device): the "camera" sees
 * the image file named by {@link #EXTRA_IMAGE} in the start intent. The screen shows it, decodes
 * its QR code with zxing core and hands the text to {@link #handleDecodeQRCode}; an image without
 * a code leaves the screen waiting, as a camera would.
 */
public abstract class CaptureActivity extends BaseActivity {
    public static final String EXTRA_IMAGE = "extra_capture_image";

    private final Handler handler = new Handler();
    private ImageView preview;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            String path = getIntent().getStringExtra(EXTRA_IMAGE);
            Bitmap image = path == null ? null : BitmapFactory.decodeFile(path);
            if (image == null) {
                return;
            }
            preview.setImageBitmap(image);
            int width = image.getWidth();
            int height = image.getHeight();
            int[] pixels = new int[width * height];
            image.getPixels(pixels, 0, width, 0, 0, width, height);
            try {
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
                Result result;
                try {
                    result = new QRCodeReader().decode(bitmap);
                } catch (ReaderException e) {
                    // the finder misses some codes drawn exactly: an image of the code alone is
                    // read as such
                    result = new QRCodeReader().decode(bitmap, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE));
                }
                handleDecodeQRCode(result.getText());
            } catch (ReaderException e) {
                // no code in view: keep waiting
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preview = new ImageView(this);
        setContentView(preview);
        handler.post(scan);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(scan);
        super.onDestroy();
    }

    protected abstract void handleDecodeQRCode(CharSequence code);

    /**
     * Scans again after the delay.
     */
    public void restartPreviewAfterDelay(long delayMillis) {
        handler.postDelayed(scan, delayMillis);
    }
}
