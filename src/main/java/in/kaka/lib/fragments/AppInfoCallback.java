/*
 * Handles the app-info reply for an AboutFragment. A successful reply is cast to AppInfo and
 * stored on the fragment, then bound to its views once the loading dialog is closed.
 */
package in.kaka.lib.fragments;

import in.kaka.lib.models.AppInfo;
import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.BaseResponseHandler;

class AppInfoCallback extends BaseResponseHandler
{
    final AboutFragment owner;

    AppInfoCallback(AboutFragment owner, Class<? extends BaseInfo> clazz)
    {
        super(clazz);
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseInfo t)
    {
        // The cast holds only when the class passed to the constructor is AppInfo or a subtype of
        // it.
        onAppInfo((AppInfo) t);
    }

    public void onAppInfo(AppInfo appInfo)
    {
        owner.dismissLoadingDialog();
        owner.appInfo = appInfo;
        owner.bindAppInfo();
    }

    @Override
    public void handleBaseInfo(BaseInfo baseInfo)
    {
        super.handleBaseInfo(baseInfo);
    }
}
