package com.umeng.socialize.bean;

/**
 * Stand-in for the share service's platform names.
 */
public enum SHARE_MEDIA {
    /**
     * Only four of the library's many platforms are listed in this stub.
     */
    TENCENT, SINA, WEIXIN, WEIXIN_CIRCLE
}
