package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the share service's image, given as a drawable resource.
 */
public class UMImage {
    final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
