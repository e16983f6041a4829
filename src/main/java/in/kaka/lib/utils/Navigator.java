/*
 * Static entry points for app navigation. Activities are started with FLAG_ACTIVITY_NEW_TASK, from
 * the application context or a passed context. The class opens the dialer, starts or stops the
 * location service, opens the login screen or an in-app web page, and lists installed browsers.
 * logout clears the session, unregisters push, stops location and posts an app event.
 */
package in.kaka.lib.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import in.kaka.lib.BaseApplication;
import in.kaka.lib.activities.WebActivity;
import in.kaka.lib.manager.PushRegistrar;
import in.kaka.lib.manager.UserSession;
import in.kaka.lib.network.RequestParams;
import in.kaka.lib.service.LocationService;

import java.util.List;

/**
 * 应用跳转导航
 */
public abstract class Navigator {

    /**
     * 拨打电话
     */
    public static void dial(String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call. NEW_TASK is needed because the application context is not an activity.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context context = BaseApplication.getInstance();
        context.startActivity(dialIntent);
    }

    /**
     * 启动定位服务
     */
    public static void startLocationService() {
        Intent intent = new Intent(BaseApplication.getInstance(), LocationService.class);
        intent.setAction("in.kaka.action_start_location");
        BaseApplication.getInstance().startService(intent);
    }

    /**
     * 停止定位服务
     */
    public static void stopLocationService() {
        // Start and stop both go through startService with the same service class; only the action
        // string differs.
        Intent intent = new Intent(BaseApplication.getInstance(), LocationService.class);
        intent.setAction("in.kaka.action_stop_location");
        BaseApplication.getInstance().startService(intent);
    }

    /**
     * 打开登录页面
     */
    public static void openLoginActivity() {
        String packageName = BaseApplication.getInstance().getPackageName();
        Intent intent = new Intent();
        // The login screen is found by class name in the host package, e.g. package x.y gives
        // x.y.activities.LoginActivity; CLEAR_TOP finishes any activities above an existing
        // instance.
        intent.setComponent(new ComponentName(packageName, packageName + ".activities.LoginActivity"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        BaseApplication.getInstance().startActivity(intent);
    }

    /**
     * 退出登录
     */
    public static void logout() {
        // The session is cleared before push and location are stopped, and AppEvent(1) is posted
        // last on the default EventBus, so listeners see an already cleared session.
        UserSession.clear();
        PushRegistrar.unregister();
        stopLocationService();

        de.greenrobot.event.EventBus.getDefault().post(new in.kaka.lib.events.AppEvent(1));
    }

    /**
     * 打开网页
     */
    public static void openWebPage(Context context, String url) {
        openWebPage(context, url, null);
    }

    /**
     * 打开网页
     */
    public static void openWebPage(Context context, String url, RequestParams params) {
        openWebPage(context, url, params, true);
    }

    /**
     * The two shorter overloads default to no params and a visible navigation bar; params are
     * added only when non-null, and NEW_TASK lets a non-Activity context start WebActivity.
     */
    public static void openWebPage(Context context, String url, RequestParams params, boolean showNavigationBar) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("extra_url", url);
        intent.putExtra("extra_navigationbar", showNavigationBar);
        if (params != null) {
            intent.putExtra("extra_params", params);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static List<ResolveInfo> queryBrowsers(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.addCategory(Intent.CATEGORY_DEFAULT);
        viewIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        viewIntent.setDataAndType(Uri.parse("http://"), "text/html");
        // Lists activities that accept an http text/html view; GET_RESOLVED_FILTER fills in each
        // ResolveInfo's matching filter.
        List<ResolveInfo> browseInfoList = pm.queryIntentActivities(viewIntent, PackageManager.GET_RESOLVED_FILTER);

        return browseInfoList;
    }
}
