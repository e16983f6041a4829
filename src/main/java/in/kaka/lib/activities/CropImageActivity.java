/*
 * Lets the user crop an image and returns the path of the result. start launches the screen from a
 * fragment with the source path and crop type, then sweeps the thumbnail cache. onCreate loads the
 * source through Glide into the CropImageView and uses circle mode for type 0. onClickRight saves
 * the crop as a PNG in the thumbnail directory and returns that path in extra_file_path. It
 * returns the source path instead when no target path is available or saving fails. filePath
 * survives recreation through the saved state.
 */
package in.kaka.lib.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.isseiaoki.simplecropview.CropImageView;

import in.kaka.lib.BaseApplication;
import in.kaka.lib.R;
import in.kaka.lib.activities.base.BaseActivity;
import in.kaka.lib.utils.BitmapUtils;
import in.kaka.lib.utils.FileUtils;

import java.io.File;

public class CropImageActivity extends BaseActivity {

    private CropImageView cropImageView;
    private String filePath;
    private int cropType;

    /**
     * Deletes every cached file once the directory holds more than 30 entries: 31 files are all
     * removed, while 30 are kept.
     */
    private static void clearThumbnailCache() {
        String cacheDir = FileUtils.ensureDir("thumbnail");
        File file = new File(cacheDir);
        if (file.exists() && file.listFiles().length > 30) {
            File[] files = file.listFiles();
            for (File cached : files) {
                cached.delete();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        findViews();
        filePath = getIntent().getStringExtra("extra_file_path");
        // Any value other than 0, including the default 1, keeps the view's default crop mode.
        cropType = getIntent().getIntExtra("extra_crop_type", 1);


        Glide
                .with(getSelfActivity())
                .load(filePath)
                .asBitmap()
                .into(cropImageView);


        if (cropType == 0) {
            cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
        }
    }

    @Override
    public void onClickRight() {
        Bitmap croppedBitmap = cropImageView.getCroppedBitmap();
        String timestamp = FileUtils.timestamp();
        // The target is thumbnail/<name>.png, with the name built from the current timestamp.
        String imageName = FileUtils.getFileName(timestamp);
        String processedFilePath = FileUtils.getPathFor(imageName + ".png", "thumbnail");
        com.orhanobut.logger.Logger.d("@@@ crop filePath  = %s  ", processedFilePath);
        if (!TextUtils.isEmpty(processedFilePath)) {
            // On a failed save the caller still gets a usable image, the uncropped source.
            if (!BitmapUtils.saveBitmap(croppedBitmap, processedFilePath)) {
                processedFilePath = filePath;
            }
        } else {
            processedFilePath = filePath;
        }
        com.orhanobut.logger.Logger.d("@@@ crop processedFilePath = %s filePath %s, ", processedFilePath, filePath);
        Intent data = new Intent();
        data.putExtra("extra_file_path", processedFilePath);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("extra_file_path", filePath);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        filePath = savedInstanceState.getString("extra_file_path");
    }

    @Override
    protected void findViews() {
        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
    }

    @Override
    public void finish() {
        super.finish();
        setResult(RESULT_OK);
    }

    public static void start(final Fragment fragment, final int requestCode, String filePath, int cropType) {
        Intent intent = new Intent(BaseApplication.getInstance(), CropImageActivity.class);
        intent.putExtra("extra_crop_type", cropType);
        intent.putExtra("extra_file_path", filePath);
        fragment.startActivityForResult(intent, requestCode);
        // Runs after the launch request. The new crop is only written later, in onClickRight, so
        // it is not swept here.
        clearThumbnailCache();
    }

}
