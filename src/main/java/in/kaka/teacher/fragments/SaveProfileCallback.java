/*
 * Finishes the avatar save for ProfileInfoFragment. On success it writes the uploaded file name
 * into the fragment's user as the avatar URL, stores that user in UserSession, sets RESULT_OK and
 * closes the screen; ProfileFragment handles that result by rebinding from UserSession. On error
 * it only hides the dialog.
 */
package in.kaka.teacher.fragments;

import android.app.Activity;

import in.kaka.lib.manager.UserSession;
import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.BaseResponseHandler;
import in.kaka.lib.utils.DensityUtil;
import in.kaka.teacher.R;

class SaveProfileCallback extends BaseResponseHandler<BaseInfo> {

	final ProfileInfoFragment owner;

	SaveProfileCallback(ProfileInfoFragment owner, Class<BaseInfo> modelClass) {
		super(modelClass);
		this.owner = owner;
	}

	@Override
	public void onSuccess(BaseInfo response) {

		owner.dismissLoadingDialog();

		owner.userInfo.setHeadShowUrl(owner.uploadedFileName);
		UserSession.setUserInfo(owner.userInfo);
		owner.getActivity().setResult(Activity.RESULT_OK);
		DensityUtil.showToast(R.string.request_saved_success);
		owner.finishActivity();
	}

	@Override
	public void handleBaseInfo(BaseInfo response) {
		super.handleBaseInfo(response);
		owner.dismissLoadingDialog();
	}
}
