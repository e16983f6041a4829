/*
 * Handles the profile fetch for ProfileFragment. On success it binds the returned UserInfo, hides
 * the loading dialog and shows content. On error it runs the base handling, hides the dialog and
 * ends the refresh.
 */
package in.kaka.teacher.fragments;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.models.UserInfo;
import in.kaka.lib.network.BaseResponseHandler;

class ProfileRequestCallback extends BaseResponseHandler {

	final ProfileFragment owner;

	ProfileRequestCallback(ProfileFragment owner, Class<UserInfo> modelClass) {
		super(modelClass);
		this.owner = owner;
	}

	@Override
	public void onSuccess(BaseInfo response) {
		onProfileLoaded((UserInfo) response);
	}

	public void onProfileLoaded(UserInfo userInfo) {
		owner.bindProfile(userInfo);
		owner.dismissLoadingDialog();
		owner.showContent();
	}

	@Override
	public void handleBaseInfo(BaseInfo response) {
		super.handleBaseInfo(response);
		owner.dismissLoadingDialog();
		owner.stopRefreshing();
	}
}
