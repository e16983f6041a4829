/*
 * Sends WebView downloads to an external browser. The first browser Navigator.queryBrowsers finds
 * is started with an explicit VIEW intent for the URL. A toast reports when no browser is found or
 * when any step throws.
 */
package in.kaka.lib.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.DownloadListener;

import in.kaka.lib.utils.DensityUtil;
import in.kaka.lib.utils.Navigator;

import java.util.List;

class WebDownloadListener implements DownloadListener {
    final WebActivity activity;

    WebDownloadListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mineType, long contentLength) {
        try {
            List<ResolveInfo> list = Navigator.queryBrowsers(this.activity);
            if (list == null || list.size() <= 0) {
                DensityUtil.showToastMessage("系统没有可用浏览器");
                return;
            }
            // The package and class of that first entry make the intent explicit, so no app
            // chooser appears.
            String packageName = list.get(0).activityInfo.packageName;
            String className = list.get(0).activityInfo.name;
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(packageName, className));
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            this.activity.startActivity(intent);
        } catch (Exception e) {
            // For example, an ActivityNotFoundException from startActivity lands here, and the
            // toast shows the link.
            DensityUtil.showToastMessage("链接无法识别：" + url);
        }
    }
}
