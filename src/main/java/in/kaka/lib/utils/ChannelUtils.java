/*
 * Finds the distribution channel name for this build and caches it. getChannel tries, in order,
 * the static cache, the value saved in default SharedPreferences, a file name under META-INF in
 * the APK, and the UMENG_CHANNEL manifest meta-data. The saved value counts only while its saved
 * version code equals the installed one. A channel found in the APK or the manifest is saved with
 * the current version code, so after an update that changes the version code it is read again from
 * the package. When nothing is found, the default is returned but neither cached nor saved, so the
 * next call searches again.
 */
package in.kaka.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtils {

    /**
     * Used both as the SharedPreferences key and as the file-name prefix searched for under
     * META-INF/.
     */
    private static final String KEY_CHANNEL = "cztchannel";
    private static final String KEY_CHANNEL_VERSION = "cztchannel_version";

    private static String cachedChannel;

    /**
     * 获取渠道号
     */
    public static String getChannel(Context context) {
        return getChannel(context, "KMarket");
    }

    /**
     * 获取渠道号
     */
    public static String getChannel(Context context, String defaultChannel) {
        // Once a channel is found, later calls in the same process return it without touching
        // storage or the APK.
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }

        cachedChannel = loadSavedChannel(context);
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }

        cachedChannel = readChannelFromApk(context, KEY_CHANNEL);
        if (TextUtils.isEmpty(cachedChannel)) {
            cachedChannel = readChannelFromManifest(context);
        }

        if (!TextUtils.isEmpty(cachedChannel)) {
            saveChannel(context, cachedChannel);
            return cachedChannel;
        }

        return defaultChannel;
    }

    /**
     * 从Apk中读取渠道号
     */
    private static String readChannelFromApk(Context context, String channelPrefix) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        // Takes the first entry whose name starts with this prefix and returns everything after
        // its first underscore, e.g. META-INF/cztchannel_store_a gives "store_a".
        String prefix = "META-INF/" + channelPrefix;
        ZipFile zip = null;
        try {
            zip = new ZipFile(sourceDir);
            Enumeration<?> entries = zip.entries();
            String targetString = "";
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                if (entryName.startsWith(prefix)) {
                    targetString = entryName;
                    break;
                }
            }

            // With no matching entry, targetString stays "" and split gives one element, so null
            // is returned; an entry with no underscore also gives null.
            String[] split = targetString.split("_");
            if (split == null || split.length < 2)
                return null;

            String channel = targetString.substring(split[0].length() + 1);
            return channel;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * 从Manifest文件读取渠道号
     */
    private static String readChannelFromManifest(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String channel = null;
        try {
            ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A manifest with no meta-data at all gives null metaData, and so no channel.
            channel = appInfo.metaData == null ? null : appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
        }

        // An unknown package name is swallowed and also gives null.
        return channel;
    }

    /**
     * 保存渠道号
     */
    private static void saveChannel(Context context, String channel) {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preference.edit();
        editor.putString(KEY_CHANNEL, channel);
        // The version code lets loadSavedChannel reject this value once the app's version code
        // changes; commit writes before returning.
        editor.putInt(KEY_CHANNEL_VERSION, getVersionCode(context));
        editor.commit();
    }

    /**
     * 加载保存的渠道号
     */
    private static String loadSavedChannel(Context context) {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
        // A -1 (current version unknown, or nothing saved) or a version mismatch returns "", which
        // getChannel treats as no saved channel; e.g. saved 12 with installed 13 gives "".
        int version = getVersionCode(context);
        if (version == -1) {
            return "";
        }

        int savedVersion = preference.getInt(KEY_CHANNEL_VERSION, -1);
        if (savedVersion == -1) {
            return "";
        }

        if (version != savedVersion) {
            return "";
        }

        return preference.getString(KEY_CHANNEL, "");
    }

    /**
     * Returns -1 when the package cannot be looked up.
     */
    private static int getVersionCode(Context context) {
        int code = -1;
        PackageManager pm = context.getPackageManager();
        PackageInfo pinfo = null;
        try {
            pinfo = pm.getPackageInfo(context.getPackageName(), 0);
            code = pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }
}
