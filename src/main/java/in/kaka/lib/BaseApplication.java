/*
 * Serves as the shared application base for the agent, teacher and student apps, which it tells
 * apart by package name. onCreate stores the singleton, sets up RequestManager and Prefs, turns
 * logging off and, when no AppInfo is restored, queues an AppInfoRequest. RequestManager is
 * initialised before that request is queued. A synchronized list of activities lets callers close
 * every open screen at once, which resetLogin uses. The remaining flags map each app variant to a
 * behaviour.
 */
package in.kaka.lib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Settings;

import in.kaka.lib.models.AppInfo;
import in.kaka.lib.network.RequestManager;
import in.kaka.lib.network.request.AppInfoRequest;
import in.kaka.lib.utils.Prefs;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseApplication extends Application {
    /**
     * Null until onCreate runs, so getInstance returns null before that.
     */
    private static BaseApplication sInstance = null;

    /**
     * Holds registered screens in insertion order and is guarded by this object's lock through the
     * synchronized methods.
     */
    private List<Activity> activities = new LinkedList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;

        RequestManager.init(getInstance());
        initConfig();

        // LogLevel.NONE turns log output off. Subclasses may change the Settings returned by
        // createLogger, but the level set here is applied after that.
        createLogger().logLevel(LogLevel.NONE);
        initAccount();
    }


    private void initAccount() {
        AppInfo info = AppInfo.restoreFromSharedPrefs();
        // Fetches app info only when none was restored, e.g. on first launch.
        if (info == null) {
            RequestManager.addRequest(new AppInfoRequest(null));
        }
    }


    public static final BaseApplication getInstance() {
        return sInstance;
    }

    private void initConfig() {
        new Prefs.Builder()
                .with(this)
                .setMode(Context.MODE_PRIVATE)
                .setName(getPackageName())
                .setEnabled(true)
                .build();
    }

    public synchronized void addActivity(Activity activity) {
        // A second add of the same activity is ignored, so finishAllActivities calls finish once
        // per screen.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public synchronized void finishAllActivities() {
        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }
        // Clears the list after the loop rather than removing entries inside it, so the list is
        // not changed while it is being iterated.
        activities.clear();
    }

    protected Settings createLogger() {
        return Logger
                .init(getPackageName());
    }


    public boolean isAgentApp() {
        return "in.kaka.agent".equals(getPackageName());
    }

    public boolean isTeacherApp() {
        return "in.kaka.teacher".equals(getPackageName());
    }

    public boolean isStudentApp() {
        return "in.kaka.student".equals(getPackageName());
    }

    /**
     * The student app can be browsed without signing in.
     */
    public boolean isLoginOptional() {
        return isStudentApp();
    }

    /**
     * Closes every screen, so that login opens on its own after the session is dropped.
     */
    public void resetLogin() {
        finishAllActivities();
    }

    /**
     * The agent app shows a teacher's work plan without changing it.
     */
    public boolean isViewOnly() {
        return isAgentApp();
    }

    /**
     * The teacher app shows only the activities filed under its parent.
     */
    public boolean shouldFilterByParentId() {
        return isTeacherApp();
    }
}
