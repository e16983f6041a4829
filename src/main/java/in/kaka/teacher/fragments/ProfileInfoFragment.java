/*
 * Profile editor for the user passed under "extra_UserInfo". Tapping the avatar picks one photo
 * (request 1), which goes to CropImageActivity (request 2); the cropped file path is shown and
 * kept in photoPath. Tapping gender opens a picker (request 231), and its result updates the shown
 * gender. The right action uploads the photo through ProfileUploadCallback, which stores the
 * returned file name in uploadedFileName and calls saveProfile. SaveProfileCallback then sets that
 * name as the avatar URL in UserSession and closes the screen with RESULT_OK.
 */
package in.kaka.teacher.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import in.kaka.lib.BaseApplication;
import in.kaka.lib.activities.CropImageActivity;
import in.kaka.lib.activities.SelectGendarActivity;
import in.kaka.lib.fragments.base.StateFragment;
import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.models.UploadFileInfo;
import in.kaka.lib.models.UserInfo;
import in.kaka.lib.network.RequestManager;
import in.kaka.lib.network.request.ImageUrlRequest;
import in.kaka.lib.network.request.UploadFileRequest;
import in.kaka.lib.utils.FileUtils;
import in.kaka.photopicker.utils.PhotoPickerIntent;
import in.kaka.teacher.R;

import java.util.List;

public class ProfileInfoFragment extends StateFragment {

	/**
	 * Package-visible so SaveProfileCallback can update it after saving.
	 */
	UserInfo userInfo;

	private CircleImageView avatarView;
	private TextView nameText;
	private TextView genderText;
	private TextView ageText;
	private TextView experienceText;
	private TextView schemeText;
	private TextView phoneText;

	/**
	 * Gender currently shown; it starts from userInfo and is changed by the gender picker.
	 */
	private boolean male;
	/**
	 * Local path of the cropped avatar. It stays empty until a crop returns a path, and
	 * onClickRight uploads nothing while it is empty.
	 */
	private String photoPath;
	/**
	 * Server file name set by ProfileUploadCallback and read by saveProfile and
	 * SaveProfileCallback.
	 */
	String uploadedFileName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		userInfo = (UserInfo) getArguments().getSerializable("extra_UserInfo");
		Logger.d("UserInfo %s", userInfo);
	}

	@Override
	protected View createView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.profile_info_main, container, false);
	}

	@Override
	protected void initView() {
		avatarView = findView(R.id.imageView);
		nameText = findView(R.id.txtName);
		genderText = findView(R.id.txtGender);
		ageText = findView(R.id.txtAge);
		experienceText = findView(R.id.txtExperience);
		schemeText = findView(R.id.txtScheme);
		phoneText = findView(R.id.txtPhone);

		bindUserInfo();
	}

	@Override
	protected void initEvents() {
		registerClickById(R.id.imageView);
		registerClickById(R.id.txtGender);
	}

	private void bindUserInfo() {

		Glide.with(BaseApplication.getInstance()).load(userInfo.getHeadShowUrl()).into(avatarView);

		male = userInfo.isMale();
		showGender(male);
		schemeText.setText(userInfo == null ? "--" : userInfo.getSchemeDesc());
		nameText.setText(userInfo == null ? "--" : userInfo.getNickname());
		ageText.setText(userInfo == null ? "--" : String.valueOf(userInfo.getAge()));
		experienceText.setText(userInfo == null ? "--" : String.valueOf(userInfo.getWorkAge()));
		phoneText.setText(userInfo == null ? "--" : userInfo.getPhone());
	}

	private void showGender(boolean male) {
		genderText.setText(male ? getString(R.string.male) : getString(R.string.female));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.d("requestCode = %d , resultCode = %d", requestCode, resultCode);

		// Only successful results are handled; a cancelled pick, crop or gender choice leaves the
		// screen unchanged.
		if (resultCode != Activity.RESULT_OK) return;

		if (requestCode == 1) {
			List<String> photoPicker = null;
			if (data != null) {
				photoPicker = data.getStringArrayListExtra("SELECTED_PHOTOS");
			}
			// Only the first selected photo is used; the picker is limited to one.
			if (photoPicker != null && !photoPicker.isEmpty()) {
				String photoPath = photoPicker.get(0);
				Logger.d("photoPath  @@ %s", photoPath);
				// Passes the photo on to cropping under request code 2.
				CropImageActivity.start(this, 2, photoPath, 0);
			}

		} else if (requestCode == 2) {
			String photoPath = data.getStringExtra("extra_file_path");
			Logger.d("photoPath @@ %s", photoPath);
			// An empty path leaves the previous avatar and photoPath as they were.
			if (!TextUtils.isEmpty(photoPath)) {
				this.photoPath = photoPath;
				Glide.with(getActivity()).load(this.photoPath).into(avatarView);
			}
		} else if (requestCode == 231) {
			// Falls back to the user's stored gender when the result carries no choice.
			male = data.getBooleanExtra("extra_male", userInfo.isMale());
			Logger.d("EXTRA_IS_MALE = %b", male);
			showGender(male);
		}
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.imageView) {

			PhotoPickerIntent photoPickerIntent = new PhotoPickerIntent(getActivity());
			photoPickerIntent.setPhotoCount(1);
			photoPickerIntent.setShowCamera(true);
			startActivityForResult(photoPickerIntent, 1);
		} else if (v.getId() == R.id.txtGender) {
			// Passes the current choice under "extra_male".
			startActivityForResult(new Intent(getActivity(), SelectGendarActivity.class).putExtra("extra_male", male), 231);
		}
	}

	@Override
	public void onClickRight() {
		if (!TextUtils.isEmpty(photoPath)) uploadPhoto();
	}

	private void uploadPhoto() {
		// The dialog is hidden by the upload callback on error, or by SaveProfileCallback once the
		// save finishes.
		showLoadingDialog();
		UploadFileRequest request = new UploadFileRequest(new ProfileUploadCallback(this, UploadFileInfo.class));
		request.addFile(FileUtils.getFileName(photoPath), photoPath);
		request.submit();
	}

	final void saveProfile() {
		// Sends the uploaded file name with 0 as the first argument; success and failure both go
		// to SaveProfileCallback.
		RequestManager.addRequest(new ImageUrlRequest(0, uploadedFileName, new SaveProfileCallback(this, BaseInfo.class)));
	}
}
