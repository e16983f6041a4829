/*
 * Converts dp to pixels, checks the platform level, and shows short toasts through the application
 * instance from BaseApplication, so callers need no Activity to show one.
 */
package in.kaka.lib.utils;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import in.kaka.lib.BaseApplication;

/**
 * Screen density helpers, and the app's short messages shown as toasts.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean hasJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static void showToast(int resId) {
        showToastMessage(BaseApplication.getInstance().getString(resId));
    }

    public static void showToastMessage(String message) {
        Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
