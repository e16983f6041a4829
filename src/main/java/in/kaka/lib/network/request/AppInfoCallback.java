/*
 * Wraps a caller's handler for app-info responses: a success is cast to AppInfo, saved to shared
 * preferences, then forwarded, while base-info results pass straight through.
 */
package in.kaka.lib.network.request;

import in.kaka.lib.models.AppInfo;
import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.BaseResponseHandler;

class AppInfoCallback extends BaseResponseHandler {

    final BaseResponseHandler listener;

    AppInfoCallback(Class clazz, BaseResponseHandler listener) {
        super(clazz);
        this.listener = listener;
    }

    @Override
    public void onSuccess(BaseInfo response) {
        deliverAppInfo((AppInfo) response);
    }

    public void deliverAppInfo(AppInfo info) {
        // Saving runs before the listener call, and it also runs when the listener is null.
        AppInfo.savedToSharedPrefs(info);
        if (listener != null) {
            listener.onSuccess(info);
        }
    }

    @Override
    public void handleBaseInfo(BaseInfo baseInfo) {
        if (listener != null) {
            listener.handleBaseInfo(baseInfo);
        }
    }
}
