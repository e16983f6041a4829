/*
 * Turns a server push payload into a system notification. The JSON is mapped to a PushMsgEvent,
 * and tapping the notification opens MessageListActivity through a PendingIntent.
 */
package in.kaka.lib.push.handler;

import android.app.PendingIntent;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import in.kaka.lib.AppRes;
import in.kaka.lib.BaseApplication;
import in.kaka.lib.activities.MessageListActivity;
import in.kaka.lib.manager.NotificationHelper;
import in.kaka.lib.models.PushMsgEvent;

public class NotificationPushHandler extends BasePushHandler {

    /**
     * Show Notification
     * @param json data from the server side push
     */
    public void showNotification(JSONObject json){
        // The JSON is turned back into text so fastjson can bind its fields onto PushMsgEvent.
        // Only the title is used below.
        PushMsgEvent message = JSONObject.parseObject(json.toString(), PushMsgEvent.class);
        Intent mIntent = new Intent(BaseApplication.getInstance(), MessageListActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With request code 0 and flags 0, calls with an equal intent get the same PendingIntent
        // back.
        PendingIntent mPendingIntent = PendingIntent.getActivity(BaseApplication.getInstance(), 0, mIntent, 0);
        NotificationHelper.show(AppRes.StringResources.notify_ticker,message.getTitle(),mPendingIntent);
    }
}
