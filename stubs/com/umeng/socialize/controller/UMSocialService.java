package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for the share service (a remote service that can't be had here): opening the share
 * panel shows the last content set in Android's chooser; nothing is posted to any platform.
 */
public class UMSocialService {
    private final Config config = new Config();
    private WeiXinShareContent content = new WeiXinShareContent();

    public Config getConfig() {
        return config;
    }

    public void setShareMedia(WeiXinShareContent content) {
        this.content = content;
    }

    public void openShare(Activity activity, boolean forceLogin) {
        // The image, removed platforms and forceLogin are ignored here; the library's share panel
        // honours them.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, content.title)
                .putExtra(Intent.EXTRA_TEXT, content.text + " " + content.targetUrl);
        activity.startActivity(Intent.createChooser(send, content.title));
    }

    public static class Config {
        final Set<SHARE_MEDIA> platforms = EnumSet.allOf(SHARE_MEDIA.class);

        public void removePlatform(SHARE_MEDIA platform) {
            platforms.remove(platform);
        }
    }
}
