/*
 * Reports on the current network for logging. getActiveNetworkInfo returns the active connection
 * only when it is available, otherwise null. describeNetwork turns that into a one-line summary
 * and adds a 2G, 3G or 4G label from networkTypeName for mobile connections.
 */
package in.kaka.lib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {

    public static NetworkInfo getActiveNetworkInfo(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // An active but unavailable network is treated as no network, so callers need only a null
        // check.
        if ((info != null) && (!info.isAvailable())) {
            info = null;
        }
        return info;
    }

    public static String describeNetwork(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        String name;

        if (info == null) {
            name = "no active network";
        } else {
            // For mobile LTE the text is "State:CONNECTED,TypeName:MOBILE,operator:" plus the SIM
            // operator code, then ",networkType:4G"; for other connection types it ends after the
            // operator.
            StringBuffer sb = new StringBuffer();
            sb.append("State:" + info.getState().toString());
            sb.append(",");
            sb.append("TypeName:" + info.getTypeName());
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            sb.append(",");
            sb.append("operator:" + manager.getSimOperator());
            if (info.getType() == android.net.ConnectivityManager.TYPE_MOBILE) {
                int type = manager.getNetworkType();
                sb.append(",");
                sb.append("networkType:" + networkTypeName(type));
            }
            name = sb.toString();
        }

        return name;
    }

    /**
     * Any type not listed gives "unknown"; placing default first does not change which case
     * matches.
     */
    private static String networkTypeName(int type) {
        String typeName;
        switch (type) {
            default:
                typeName = "unknown";
                break;
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                typeName = "2G";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                typeName = "3G";
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                typeName = "4G";
                break;
        }

        return typeName;
    }
}
