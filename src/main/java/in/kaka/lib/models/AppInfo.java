/*
 * Describes the app's basic information and caches it in preferences under one key. That
 * information covers the Weibo and Weixin nicknames, Android and iOS version strings, a domain and
 * a hotline. Each object stamps its creation time, and isExpired treats anything older than three
 * days as stale. savedToSharedPrefs writes the object through Prefs. restoreFromSharedPrefs reads
 * it back and returns null when nothing is stored or the stored copy has expired.
 */
package in.kaka.lib.models;

import in.kaka.lib.utils.Prefs;

import java.util.concurrent.TimeUnit;

/**
 * <p>
 * 应用基本信息。
 * </p>
 */
public class AppInfo extends BaseInfo {
    private String weiboNickname;
    private String weixinNickname;
    private String androidVerNum;
    private String androidVer;
    private String iosVerNum;
    private String iosVer;
    private String domain;
    private String hotline;

    /**
     * 请求时间。
     */
    private long requestTimeMillis = System.currentTimeMillis();

    public void setWeiboNickname(String weiboNickname) {
        this.weiboNickname = weiboNickname;
    }

    public void setAndroidVerNum(String androidVerNum) {
        this.androidVerNum = androidVerNum;
    }

    public void setAndroidVer(String androidVer) {
        this.androidVer = androidVer;
    }

    public void setWeixinNickname(String weixinNickname) {
        this.weixinNickname = weixinNickname;
    }

    public void setIosVerNum(String iosVerNum) {
        this.iosVerNum = iosVerNum;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setIosVer(String iosVer) {
        this.iosVer = iosVer;
    }

    public String getWeiboNickname() {
        return weiboNickname;
    }

    public String getAndroidVerNum() {
        return androidVerNum;
    }

    public String getAndroidVer() {
        return androidVer;
    }

    public String getWeixinNickname() {
        return weixinNickname;
    }

    public String getIosVerNum() {
        return iosVerNum;
    }

    public String getDomain() {
        return domain;
    }

    public String getIosVer() {
        return iosVer;
    }

    public String getHotline() {
        return hotline;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }

    /**
     * Age is measured from requestTimeMillis, which the field initializer sets when the object is
     * built; no setter changes it.
     */
    public boolean isExpired() {
        // Strict greater-than: three days is 259,200,000 ms, so an object exactly that old is
        // still valid and one a millisecond older is expired.
        long duration = System.currentTimeMillis() - requestTimeMillis;
        return duration > TimeUnit.DAYS.toMillis(3);
    }

    @Override
    public String toString() {
        return "AppInfo{" +
                "weiboNickname='" + weiboNickname + '\'' +
                ", weixinNickname='" + weixinNickname + '\'' +
                ", androidVerNum='" + androidVerNum + '\'' +
                ", androidVer='" + androidVer + '\'' +
                ", iosVerNum='" + iosVerNum + '\'' +
                ", iosVer='" + iosVer + '\'' +
                ", domain='" + domain + '\'' +
                ", hotline='" + hotline + '\'' +
                ", mRequestTimeMills=" + requestTimeMillis +
                '}';
    }

    public static void savedToSharedPrefs(AppInfo appInfo) {
        Prefs.putObject("key_appInfo", appInfo);
    }

    public static AppInfo restoreFromSharedPrefs() {
        final AppInfo appInfo = Prefs.getObject("key_appInfo", AppInfo.class);
        // A missing entry and an expired one both come back as null, so callers cannot tell them
        // apart; the expired entry stays in preferences.
        if (appInfo == null) {
            return null;
        } else if (appInfo.isExpired()) {
            return null;
        }
        return appInfo;
    }

}
