/*
 * Base page that describes itself through local resources: title, subtitle, icon and selected
 * icon, all empty by default (null, except an empty-string subtitle), for subclasses to override.
 */
package in.kaka.lib.fragments.base;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * 全部用本地资源的页面，标题，图标
 */
public abstract class ResourcePage extends StateFragment {

    public String getTitle(Resources resources) {
        return null;
    }

    //本地图标
    public Drawable getIcon(Resources resources) {
        return null;
    }

    public String getSubtitle(Resources resources) {
        return "";
    }

    public Drawable getSelectedIcon(Resources resources) {
        return null;
    }
}
