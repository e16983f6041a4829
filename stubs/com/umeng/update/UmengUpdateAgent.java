package com.umeng.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the update service (a remote service that can't be had here): every check answers
 * "no update" (status 1), naming the installed version as the newest.
 */
public class UmengUpdateAgent {
    private static UmengUpdateListener listener;

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /**
     * The silent check at start: with no update there is nothing to show.
     */
    public static void update(Context context) {
    }

    /**
     * Always answers status 1 (no update), and update() does nothing; the real agent asks the
     * server.
     */
    public static void forceUpdate(Context context) {
        final UmengUpdateListener target = listener;
        if (target == null) {
            return;
        }
        final UpdateResponse response = new UpdateResponse();
        try {
            response.version = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            response.version = "";
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onUpdateReturned(1, response);
            }
        });
    }

    /**
     * Never reached, as no update is ever offered.
     */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }
}
