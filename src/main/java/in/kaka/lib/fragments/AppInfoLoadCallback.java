/*
 * Handles the app-info reply for a LoginFragment. A successful reply closes the loading dialog, is
 * stored as the fragment's appInfo, and the service hotline is then shown from it.
 */
package in.kaka.lib.fragments;

import in.kaka.lib.models.AppInfo;
import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.BaseResponseHandler;

class AppInfoLoadCallback extends BaseResponseHandler
{
    final LoginFragment owner;

    AppInfoLoadCallback(LoginFragment owner, Class<? extends BaseInfo> clazz)
    {
        super(clazz);
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseInfo t)
    {
        onAppInfo((AppInfo) t);
    }

    public void onAppInfo(AppInfo appInfo)
    {
        owner.dismissLoadingDialog();
        // Must run before showServiceCallInfo, which reads the hotline from owner.appInfo and
        // needs it to be non-null.
        owner.appInfo = appInfo;
        owner.showServiceCallInfo();
    }

    @Override
    public void handleBaseInfo(BaseInfo baseInfo)
    {
        super.handleBaseInfo(baseInfo);
    }
}
