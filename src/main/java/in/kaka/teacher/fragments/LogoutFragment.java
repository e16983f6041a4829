/*
 * Settings screen that reports version "1.0" and number 1. On logout it clears the session, calls
 * finishAllActivities, and then opens the login screen.
 */
package in.kaka.teacher.fragments;

import in.kaka.lib.BaseApplication;
import in.kaka.lib.fragments.SettingsFragment;
import in.kaka.lib.utils.Navigator;

public class LogoutFragment extends SettingsFragment {

	@Override
	protected String getVersionName() {
		return "1.0";
	}

	@Override
	protected String getVersionNum() {
		return String.valueOf(1);
	}

	@Override
	protected void onLogout() {
		Navigator.logout();
		BaseApplication.getInstance().finishAllActivities();
		Navigator.openLoginActivity();
	}
}
