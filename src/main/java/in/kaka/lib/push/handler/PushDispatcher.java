package in.kaka.lib.push.handler;

import com.alibaba.fastjson.JSONObject;

/**
 * Hands each pushed message on to its handler; every message is shown as a notification.
 */
public class PushDispatcher {
    /**
     * The instance is created when the class loads, so getInstance never returns null.
     */
    private static final PushDispatcher instance = new PushDispatcher();

    private final NotificationPushHandler notificationHandler = new NotificationPushHandler();

    public static PushDispatcher getInstance() {
        return instance;
    }

    public void dispatch(JSONObject json) {
        // Every message goes to the notification handler, whatever it contains.
        notificationHandler.showNotification(json);
    }
}
