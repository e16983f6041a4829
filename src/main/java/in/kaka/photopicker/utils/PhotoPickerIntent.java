package in.kaka.photopicker.utils;

import android.content.Context;
import android.content.Intent;

import in.kaka.photopicker.PhotoPickerActivity;

/**
 * Opens the photo picker; the chosen paths come back under "SELECTED_PHOTOS".
 */
public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context context) {
        super(context, PhotoPickerActivity.class);
    }

    /**
     * How many photos are picked before the picker returns.
     */
    public void setPhotoCount(int photoCount) {
        // Left unset, the picker returns after one photo.
        putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, photoCount);
    }

    /**
     * Whether the picker offers to take a new photo with the camera.
     */
    public void setShowCamera(boolean showCamera) {
        // Left unset, no camera cell is shown.
        putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, showCamera);
    }
}
