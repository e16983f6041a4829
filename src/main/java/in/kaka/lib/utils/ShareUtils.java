/*
 * Prepares sharing to WeChat through the social SDK. createShareService gets the service, removes
 * the Tencent and Sina platforms and registers WeChat handlers through configureWeChat.
 * prepareShare then builds a moments entry and a chat entry from a ShareContentInfo, both with the
 * same link and image, and returns the configured service.
 */
package in.kaka.lib.utils;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import in.kaka.lib.AppRes;
import in.kaka.lib.BaseApplication;
import in.kaka.lib.models.ShareContentInfo;

public class ShareUtils {

    private static UMSocialService createShareService (Context context) {
        UMSocialService umSocialService = UMServiceFactory.getUMSocialService("com.umeng.share");
        umSocialService.getConfig().removePlatform(SHARE_MEDIA.TENCENT);
        umSocialService.getConfig().removePlatform(SHARE_MEDIA.SINA);
        configureWeChat(context);
        return umSocialService;
    }

    public static void configureWeChat(Context context) {
        // The first handler covers WeChat chat; the second, marked with setToCircle(true), covers
        // moments. Both are added to the SDK on every call, including each call through
        // prepareShare.
        UMWXHandler appIdWithAppSecret = new UMWXHandler(context, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        appIdWithAppSecret.addToSocialSDK();
        UMWXHandler appIdShare = new UMWXHandler(context, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        appIdShare.setToCircle(true);
        appIdShare.addToSocialSDK();
    }

    public static UMSocialService prepareShare(ShareContentInfo shareContent) {
        Context context = BaseApplication.getInstance();
        UMSocialService umSocialService = createShareService(BaseApplication.getInstance());
        UMImage shareImg = new UMImage(BaseApplication.getInstance(), AppRes.Drawable.share_to_wx_icon);
        // Falls back to the product name when the share content has no title; shareContent must
        // not be null here.
        String shareTitle = TextUtils.isEmpty(shareContent.getTitle()) ? context.getString(AppRes.StringResources.product_name) : shareContent.getTitle();

        //朋友圈
        CircleShareContent circleMedia = new CircleShareContent();
        // Both entries use the product name as the title and the resolved shareTitle as the body
        // text.
        circleMedia.setTitle(context.getString(AppRes.StringResources.product_name));//设置分享标题
        circleMedia.setTargetUrl(shareContent.getLink());//设置点击跳转链接
        circleMedia.setShareContent(shareTitle);//设置分享内容
        circleMedia.setShareImage(shareImg);
        umSocialService.setShareMedia(circleMedia);
        //朋友
        WeiXinShareContent weixinMedia = new WeiXinShareContent();
        weixinMedia.setTitle(context.getString(AppRes.StringResources.product_name));
        weixinMedia.setShareContent(shareTitle);
        weixinMedia.setShareImage(shareImg);
        weixinMedia.setTargetUrl(shareContent.getLink());
        umSocialService.setShareMedia(weixinMedia);
        return umSocialService;
    }

}
