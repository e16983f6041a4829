package com.umeng.socialize.weixin.media;

/**
 * Stand-in for a share to WeChat Moments; it carries the same fields as a chat share.
 */
public class CircleShareContent extends WeiXinShareContent {
}
