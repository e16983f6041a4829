/*
 * Loads an image URL into an ImageView with Glide and shows a placeholder icon until it arrives;
 * requests use the application context.
 */
package in.kaka.lib.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import in.kaka.lib.AppRes;
import in.kaka.lib.BaseApplication;

public class ImageLoader {

    public static void loadImage(String url, ImageView imageView) {
        Glide.with(BaseApplication.getInstance()).load(url)
        .placeholder(AppRes.Drawable.app_logout_icon)
        .into(imageView);
    }

}
