package in.kaka.lib.utils;

import android.app.Activity;
import android.view.ViewGroup;

public class ContentViewUtil {
    /**
     * Keeps the screen's own content clear of the system bars.
     */
    public static void init(Activity activity) {
        // Call this after setContentView. Before that the content view has no child, and nothing
        // changes.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
        }
    }
}
