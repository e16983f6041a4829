/*
 * Teacher version of the shared login screen: it signs in with type 1 and, on success, opens
 * HomeActivity in a new task and finishes the current activity.
 */
package in.kaka.teacher.fragments;

import android.content.Intent;

import in.kaka.teacher.activities.HomeActivity;

public class LoginFragment extends in.kaka.lib.fragments.LoginFragment {

	@Override
	protected void onLoginSuccess() {
		super.onLoginSuccess();

		Intent intent = new Intent();
		intent.setClass(getActivity(), HomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finishActivity();
	}

	@Override
	protected int getSignInType() {
		return 1;
	}
}
