/*
 * Receives the result of SettingsFragment's forced update check. Depending on the status, it shows
 * the update agent's dialog, reports that the app is newest and records that version in the cached
 * AppInfo, or shows an error toast.
 */
package in.kaka.lib.fragments;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import in.kaka.lib.R;
import in.kaka.lib.models.AppInfo;
import in.kaka.lib.utils.DensityUtil;

class UpdateResponseListener implements UmengUpdateListener
{
    final SettingsFragment owner;

    UpdateResponseListener(SettingsFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo)
    {
        switch (updateStatus)
        {
            case 0:
                // Status 0 hands the response to the update agent's own dialog.
                UmengUpdateAgent.showUpdateDialog(owner.getActivity(), updateInfo);
                break;
            case 1:
                DensityUtil.showToast(R.string.check_update_newest);
                owner.serverVersionView.setText(R.string.check_update_newest);
                // On status 1, the reported version is stored in the cached AppInfo, so a later
                // showVersionInfo finds a match with getVersionNum and shows the newest text
                // straight away.
                AppInfo appInfo = AppInfo.restoreFromSharedPrefs();
                if (appInfo != null)
                {
                    appInfo.setAndroidVerNum(updateInfo.version);
                }
                AppInfo.savedToSharedPrefs(appInfo);
                break;
            case 3:

                DensityUtil.showToast(R.string.check_update_error);
                break;
            // Any other status is ignored without feedback.
            default:
        }
    }
}
