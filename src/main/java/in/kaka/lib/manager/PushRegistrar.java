/*
 * Registers and unregisters this app for push messages with the application context; each register
 * call passes a new PushCallback, so outcomes are only logged.
 */
package in.kaka.lib.manager;

import com.tencent.android.tpush.XGPushManager;

import in.kaka.lib.BaseApplication;

/**
 * 腾讯Push 推送注册
 */
public class PushRegistrar {

    public static void unregister() {
        XGPushManager.unregisterPush(BaseApplication.getInstance());
    }

    public static void register() {
        doRegister();
    }

    private static void doRegister() {
        XGPushManager.registerPush(BaseApplication.getInstance(), new PushCallback());
    }

}
