/*
 * Handles the avatar upload for ProfileInfoFragment. On success it records the server file name on
 * the fragment and starts saveProfile, leaving the loading dialog up for that step. On error it
 * runs the base handling and hides the dialog.
 */
package in.kaka.teacher.fragments;

import com.orhanobut.logger.Logger;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.models.UploadFileInfo;
import in.kaka.lib.network.BaseResponseHandler;

class ProfileUploadCallback extends BaseResponseHandler {

	final ProfileInfoFragment owner;

	ProfileUploadCallback(ProfileInfoFragment owner, Class<UploadFileInfo> modelClass) {
		super(modelClass);
		this.owner = owner;
	}

	@Override
	public void onSuccess(BaseInfo response) {
		onUploadSuccess((UploadFileInfo) response);
	}

	public void onUploadSuccess(UploadFileInfo response) {
		Logger.d("%s", response);
		owner.uploadedFileName = response.getFileName();
		owner.saveProfile();
	}

	@Override
	public void handleBaseInfo(BaseInfo response) {
		super.handleBaseInfo(response);
		owner.dismissLoadingDialog();
	}
}
