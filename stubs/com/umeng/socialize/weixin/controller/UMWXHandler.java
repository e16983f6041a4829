package com.umeng.socialize.weixin.controller;

import android.content.Context;

/**
 * Stand-in for the share service's WeChat platform; there is no WeChat to hand shares to.
 */
public class UMWXHandler {
    public UMWXHandler(Context context, String appId, String appSecret) {
    }

    public void setToCircle(boolean toCircle) {
    }

    /**
     * Does nothing in this stub; in the library it adds WeChat to the share panel.
     */
    public void addToSocialSDK() {
    }
}
