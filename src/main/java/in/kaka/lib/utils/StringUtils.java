package in.kaka.lib.utils;

import android.text.TextUtils;

import java.util.List;

public class StringUtils {
    /**
     * Joins with commas, for example [8, 9] gives "8,9".
     */
    public static String join(List<String> items) {
        // An empty list gives "", and each item is added through its toString.
        return TextUtils.join(",", items);
    }
}
