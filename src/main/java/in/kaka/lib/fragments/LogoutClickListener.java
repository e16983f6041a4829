/*
 * Positive-button handler for SettingsFragment's logout confirmation. It queues a BaseInfoRequest
 * with no callback and then runs the subclass's onLogout step.
 */
package in.kaka.lib.fragments;

import android.content.DialogInterface;

import in.kaka.lib.network.RequestManager;
import in.kaka.lib.network.request.BaseInfoRequest;

class LogoutClickListener implements DialogInterface.OnClickListener
{
    final SettingsFragment owner;

    LogoutClickListener(SettingsFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        RequestManager.addRequest(new BaseInfoRequest(null));
        owner.onLogout();
    }
}
