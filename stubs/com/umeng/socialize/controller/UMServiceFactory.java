package com.umeng.socialize.controller;

/**
 * Stand-in for the share service's entry point.
 */
public class UMServiceFactory {
    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService();
    }
}
