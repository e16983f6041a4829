/*
 * Builds a grid of the image files found by walking the public DCIM and Pictures folders, and
 * returns the picked absolute paths to the caller once enough are picked. onCreate fills the
 * shared photos list before the layout is set, and a leading null entry stands for the camera cell
 * when EXTRA_SHOW_CAMERA is true. Grid clicks go to onItemClick, which either starts the camera
 * with an output file kept in cameraPath or hands a gallery path to pick. A camera result reaches
 * pick through onActivityResult, and pick finishes with the selected list under "SELECTED_PHOTOS"
 * once the count reaches EXTRA_MAX_COUNT.
 */
package in.kaka.photopicker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import in.kaka.lib.R;
import in.kaka.lib.activities.base.BaseActivity;
import in.kaka.lib.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the photos in the device's camera and pictures folders; tapping one picks it, and the
 * picker returns once the asked-for count is picked. With the camera offered, the first cell takes
 * a new photo.
 */
public class PhotoPickerActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    public static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    private static final int REQUEST_CAMERA = 1;

    /**
     * The grid position and this list's index match, so cell n shows photos.get(n); the camera
     * placeholder is null and sits at index 0 because it is added before any scan.
     */
    private final List<String> photos = new ArrayList<String>();
    /**
     * Picked paths in pick order, returned as the result extra; onItemClick skips a path already
     * here, so a gallery photo counts once.
     */
    private final ArrayList<String> selected = new ArrayList<String>();
    /**
     * Output file of the last camera request, read back in onActivityResult.
     */
    private String cameraPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The placeholder must go in before the scans so that the camera cell comes first in the
        // grid.
        if (getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false)) {
            photos.add(null);
        }
        // DCIM is scanned before Pictures, so its photos come first; order within a folder is
        // whatever listFiles returns.
        collectPhotos(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        collectPhotos(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        setContentView(R.layout.photo_picker_main);
    }

    /**
     * Walks dir depth-first and adds files ending in .jpg, .jpeg or .png, matched
     * case-insensitively (IMG_1.JPG matches); listFiles gives null for a missing or unreadable
     * folder, which ends that branch.
     */
    private void collectPhotos(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                collectPhotos(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                photos.add(file.getAbsolutePath());
            }
        }
    }

    @Override
    protected void findViews() {
        GridView grid = (GridView) findViewById(R.id.gridPhotos);
        // The adapter reads the photos list directly, so it shows exactly what onCreate collected.
        grid.setAdapter(new PhotoAdapter());
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = photos.get(position);
        if (path == null) {
            // The timestamp in the name gives each capture its own file, and the path is kept so
            // the result handler picks that same file.
            cameraPath = FileUtils.getPathFor("photo_" + FileUtils.timestamp() + ".jpg", "camera");
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera app write the image to this file, so onActivityResult
            // never needs the returned data Intent.
            capture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraPath)));
            startActivityForResult(capture, REQUEST_CAMERA);
        } else if (!selected.contains(path)) {
            pick(path);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, with any resultCode other than RESULT_OK, picks nothing.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            pick(cameraPath);
        }
    }

    private void pick(String path) {
        selected.add(path);
        // The count defaults to 1 when the extra is absent, so a single pick finishes; with 3 the
        // third pick, camera photos included, returns the result.
        if (selected.size() >= getIntent().getIntExtra(EXTRA_MAX_COUNT, 1)) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", selected));
            finish();
        }
    }

    /**
     * Makes a new view for every position without reusing convertView; each cell is at least a
     * third of the grid's width tall, e.g. 120 px on a 360 px grid.
     */
    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String path = photos.get(position);
            if (path == null) {
                TextView camera = new TextView(PhotoPickerActivity.this);
                camera.setText(R.string.take_photo);
                camera.setGravity(android.view.Gravity.CENTER);
                camera.setMinHeight(parent.getWidth() / 3);
                return camera;
            }
            ImageView image = new ImageView(PhotoPickerActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setMinimumHeight(parent.getWidth() / 3);
            // Glide decodes the file off the main thread and sets it into the view when ready.
            Glide.with(PhotoPickerActivity.this).load(new File(path)).into(image);
            return image;
        }
    }
}
