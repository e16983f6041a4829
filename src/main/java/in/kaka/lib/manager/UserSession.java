/*
 * Stores the logged-in user's id, token and profile in Prefs. Setting the id or the token also
 * copies it into CommonParams, so later requests carry it.
 */
package in.kaka.lib.manager;

import android.text.TextUtils;

import in.kaka.lib.models.UserInfo;
import in.kaka.lib.network.CommonParams;
import in.kaka.lib.utils.Prefs;

public class UserSession {
    private static UserInfo cachedUser = null;

    /**
     * getUserId always yields a number string, "0" when none is stored, so the result turns on
     * whether the token is empty.
     */
    public static final boolean isLoggedIn() {
        return !TextUtils.isEmpty(getUserId()) && !TextUtils.isEmpty(getToken());
    }

    public static String getUserId() {
        return String.valueOf(Prefs.getInt("key_uid", 0));
    }

    public static void setUserId(int id) {
        Prefs.putInt("key_uid", id);
        CommonParams.putCommonParam("userId", String.valueOf(id));
    }

    public static String getToken() {
        return Prefs.getString("key_token", "");
    }

    public static void setToken(String token) {
        Prefs.putString("key_token", token);
        CommonParams.putCommonParam("token", token);
    }

    public static void setUserInfo(UserInfo userInfo) {
        cachedUser = userInfo;
        Prefs.putObject("key_userInfo", userInfo);
    }

    /**
     * Loads the profile lazily into a static cache and falls back to a new empty UserInfo, so
     * callers never get null.
     */
    public static UserInfo getUserInfo() {
        if (cachedUser == null) {
            cachedUser = Prefs.getObject("key_userInfo", UserInfo.class);
            if (cachedUser == null) {
                cachedUser = new UserInfo();
            }
        }

        return cachedUser;
    }

    /**
     * Clearing the cache makes the next getUserInfo reload from Prefs.
     */
    public static void clear() {
        setUserId(0);
        setToken("");
        setUserInfo(null);
    }
}
