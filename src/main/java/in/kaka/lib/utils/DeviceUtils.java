/*
 * Collects device and app facts for the client: a persistent UUID, a URL-encoded device id, the
 * version name and code, and a comma-separated client-info string. getUuid generates its value
 * once through generateDeviceUuid and keeps it in Prefs, so later calls return the stored copy.
 * The push token and its registration flag are kept in Prefs as well. Failures are logged and
 * turned into empty strings, null or 0 rather than thrown.
 */
package in.kaka.lib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import in.kaka.lib.BaseApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

public class DeviceUtils {

    private static final String KEY_UUID = "key_uuid";

    private static final String KEY_PUSH_TOKEN = "key_push_token";
    private static final String KEY_PUSH_TOKEN_STATUS = "key_push_token_status";

    public static String getUuid(Context context) {
        // An empty stored value triggers generation; an empty generated value is not stored, so
        // the next call tries again.
        String uuid = Prefs.getString(KEY_UUID, "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = generateDeviceUuid();
            if (!TextUtils.isEmpty(uuid)) {
                Prefs.putString(KEY_UUID, uuid);
            }
        }
        return uuid;
    }

    public static String getEncodedDeviceId(Context context) {
        String rv = "";
        try {
            // Any exception in this block, including one from reading the device id, is caught
            // below and gives an empty string.
            String deviceId = ((TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            // With no usable device id, "aid" plus ANDROID_ID is encoded instead.
            if (TextUtils.isEmpty(deviceId) || deviceId.contains("unknown")) {
                deviceId = "aid"
                        + Settings.Secure.getString(
                        context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
            rv = URLEncoder.encode("" + deviceId, "UTF-8");
        } catch (Exception e) {
            Logger.t("SysUtils").e(e, "");
            rv = "";
        }
        return rv;

    }

    public static String getVersionName(Context context) {
        // Stays null when the package cannot be found; the exception is printed, not thrown.
        String versionName = null;
        PackageManager m = context.getPackageManager();
        try {
            PackageInfo pi = m.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static int getVersionCode(Context context) {
        // Stays 0 when the package cannot be found.
        int mVersionCode = 0;
        PackageManager m = context.getPackageManager();
        try {
            PackageInfo pi = m.getPackageInfo(context.getPackageName(), 0);
            mVersionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return mVersionCode;
    }

    /**
     * Hashes device id, SIM serial and ANDROID_ID into a name-based UUID. StringBuilder appends a
     * null part as "null", so the hash stays stable while inputs stay the same; ids that may not be
     * read are left out.
     */
    private static String generateDeviceUuid() {
        TelephonyManager tm = (TelephonyManager) BaseApplication.getInstance()
                .getSystemService(Context.TELEPHONY_SERVICE);

        StringBuilder sb = new StringBuilder();
        final String tmDevice, tmSerial, androidId;

        try {
            // If this call throws, getSimSerialNumber is skipped too and only ANDROID_ID reaches
            // the hash.
            tmDevice = tm.getDeviceId();

            sb.append(tmDevice);

            tmSerial = tm.getSimSerialNumber();

            sb.append(tmSerial);
        } catch (SecurityException e) {
            // Without the phone-state permission, as getEncodedDeviceId allows for, ANDROID_ID
            // alone makes the id.
            Logger.t("SysUtils").e(e, "");
        }

        androidId = Settings.Secure.getString(BaseApplication.getInstance()
                .getContentResolver(), Settings.Secure.ANDROID_ID);
        sb.append(androidId);

        String deviceStr = sb.toString();

        UUID deviceUuid = null;
        String uuid = "";
        try {
            // nameUUIDFromBytes hashes the bytes with MD5 into a version 3 UUID, so the same
            // inputs always give the same id.
            deviceUuid = UUID.nameUUIDFromBytes(deviceStr.getBytes("utf8"));
            uuid = deviceUuid.toString();
        } catch (UnsupportedEncodingException e) {
            Logger.t("SysUtils").e(e, "");
        }


        return uuid;
    }

    //UserAgent string
    //format: <channel>,android.<OS version>,<role>,<version name>,<device model>
    public static String getClientInfo(Context context) {
        // Example: channel "x", release "9", a teacher app, version "1.2.0" and model "Pixel 3"
        // give "x,android.9,teacher,1.2.0,Pixel+3". URLEncoder turns the space into +.
        StringBuilder sb = new StringBuilder();

        try {
            // Commas in the channel, OS release and model become dots so those values cannot add
            // fields; the version name is appended as is.
            sb.append(ChannelUtils.getChannel(context).replace(",", "."));
            sb.append(",");
            sb.append("android");
            sb.append(".");
            sb.append(URLEncoder.encode("" + Build.VERSION.RELEASE, "UTF-8").replace(",", "."));
            sb.append(",");
            // "student" appears only when the app is not a teacher app and is a student app; every
            // other case writes "teacher".
            sb.append(BaseApplication.getInstance().isTeacherApp() ? "teacher" : (BaseApplication.getInstance()
                    .isStudentApp() ? "student" : "teacher"));
            sb.append(",");
            sb.append(getVersionName(BaseApplication.getInstance()));
            sb.append(",");
            sb.append(URLEncoder.encode("" + Build.MODEL, "UTF-8").replace(",", "."));
        } catch (Exception e) {
            Logger.t("SysUtils").e(e, "");
            // Any exception drops the whole string rather than returning the part built so far.
            return "";
        }

        return sb.toString();
    }

    /**
     * SharedPreferences
     */
    public static void setPushToken(String pushToken) {
        Prefs.putString(KEY_PUSH_TOKEN, pushToken);
    }

    public static String getPushToken() {
        return Prefs.getString(KEY_PUSH_TOKEN, "");
    }

    /**
     * Kept under its own key apart from the token, so a saved token can still read as not
     * registered.
     */
    public static void setPushTokenStatus(boolean pushOK) {
        Prefs.putBoolean(KEY_PUSH_TOKEN_STATUS, pushOK);
    }

    /**
     * Defaults to false when nothing has been stored.
     */
    public static boolean isPushTokenRegistered() {
        return Prefs.getBoolean(KEY_PUSH_TOKEN_STATUS, false);
    }
}
