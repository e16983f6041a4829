/*
 * Shows a QR code built from content fetched over the network. onCreate accepts only the zxing
 * ENCODE action or ACTION_SEND and finishes otherwise. loadEncodeInfo shows a loading dialog and
 * queues a ContentRequest for the ENCODE_DATA extra, whose EncodeCallback later calls
 * generateQrCode. That method writes the loaded content back into the intent and encodes it at
 * three quarters of the shorter screen side. It then fills the title and two images from
 * extra_title and extra_url. On an encoding error it shows a dialog whose OK button or cancel
 * finishes the screen.
 */
package in.kaka.lib.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;
import com.google.zxing.client.encode.QRCodeEncoder;

import in.kaka.lib.R;
import in.kaka.lib.activities.base.BaseActivity;
import in.kaka.lib.models.CommonInfo;
import in.kaka.lib.network.RequestManager;
import in.kaka.lib.network.request.ContentRequest;

import java.util.regex.Pattern;

public final class EncodeActivity extends BaseActivity {

  private static final String TAG = EncodeActivity.class.getSimpleName();

  private static final Pattern NON_ALPHANUMERIC_PATTERN = Pattern.compile("[^A-Za-z0-9]");

  private QRCodeEncoder encoder;


  @Override
  public void onCreate(Bundle icicle) {
    super.onCreate(icicle);

    Intent intent = getIntent();
    // With no intent there is nothing to encode, so the screen closes at once.
    if (intent == null) {
      finish();
    } else {
      String action = intent.getAction();
      if ("com.google.zxing.client.android.ENCODE".equals(action) || Intent.ACTION_SEND.equals(action)) {
        setContentView(R.layout.zxing_encode);
        loadEncodeInfo();
      } else {
        finish();
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();

  }


  private void showErrorDialog(int messageId) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(messageId);
    builder.setPositiveButton(R.string.button_ok, new FinishOnClickListener(this));
    builder.setOnCancelListener(new FinishOnCancelListener(this));
    builder.show();
  }

  private void loadEncodeInfo() {
    showLoadDialog();
    String contents = getIntent().getStringExtra("ENCODE_DATA");
    RequestManager.addRequest(new ContentRequest(contents,new EncodeCallback(this,CommonInfo.class)));
  }

  // Called by EncodeCallback once the content to encode has been loaded.
  void generateQrCode(final String contents) {
    Intent intent = getIntent();
    // The encoder is built from this intent, so the loaded content replaces the original
    // ENCODE_DATA before encoding.
    intent.putExtra("ENCODE_DATA",contents);

    boolean useVCard = intent.getBooleanExtra("USE_VCARD", false);
    WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
    Display display = manager.getDefaultDisplay();
    int width = display.getWidth();
    int height = display.getHeight();
    int smallerDimension = width < height ? width : height;
    // Uses integer math; e.g. a 1080 x 1920 display gives 1080 * 6 / 8 = 810 pixels.
    smallerDimension = smallerDimension * 6 / 8;

    try {
      encoder = new QRCodeEncoder(this, intent, smallerDimension, useVCard);
      Bitmap bitmap = encoder.encodeAsBitmap();
      // A null bitmap is handled like a WriterException: an error dialog is shown and no encoder
      // is kept.
      if (bitmap == null) {
          Log.w(TAG, "Could not encode barcode");
          showErrorDialog(R.string.msg_encode_contents_failed);
          encoder = null;
          return;
      }
        ImageView imageView = (ImageView) findViewById(R.id.imgQrcode);
        imageView.setImageBitmap(bitmap);
        TextView txtName = (TextView) findViewById(R.id.txtName);
        ImageView avatarView = (ImageView) findViewById(R.id.imageView);
        txtName.setText(getIntent().getStringExtra("extra_title"));

        // The same extra_url image fills both the avatar view and the watermark view.
        Glide
                .with(this)
                .load(getIntent().getStringExtra("extra_url"))
                .into(avatarView);
        ImageView watermarkView = (ImageView) findViewById(R.id.imgWater);
        Glide
                .with(this)
                .load(getIntent().getStringExtra("extra_url"))
                .into(watermarkView);

    } catch (WriterException e) {
      Log.w(TAG, "Could not encode barcode", e);
      showErrorDialog(R.string.msg_encode_contents_failed);
      encoder = null;
    }
  }

}
