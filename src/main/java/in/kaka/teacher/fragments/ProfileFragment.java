/*
 * Profile hub for the signed-in teacher. It starts from the cached UserSession user. Each refresh
 * sends UserInfoRequest, whose ProfileRequestCallback passes the result to bindProfile to fill the
 * header and replace userInfo. Taps on the header rows open other screens, and views tagged as
 * needing login go to the login flow instead. The profile editor and the trade-password setup are
 * started for a result, and onActivityResult updates the cached user after either one succeeds.
 */
package in.kaka.teacher.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;

import de.hdodenhof.circleimageview.CircleImageView;

import in.kaka.lib.BaseApplication;
import in.kaka.lib.activities.EncodeActivity;
import in.kaka.lib.activities.MessageListActivity;
import in.kaka.lib.activities.SetTradePasswordActivity;
import in.kaka.lib.fragments.AssessmentListFragment;
import in.kaka.lib.fragments.TradePasswordUpdateFragment;
import in.kaka.lib.fragments.WorkPlanFragment;
import in.kaka.lib.fragments.base.RefreshFragment;
import in.kaka.lib.manager.UserSession;
import in.kaka.lib.models.UserInfo;
import in.kaka.lib.network.RequestManager;
import in.kaka.lib.network.request.UserInfoRequest;
import in.kaka.lib.utils.ViewUtils;
import in.kaka.teacher.R;
import in.kaka.teacher.activities.AccountActivity;
import in.kaka.teacher.util.LoginRedirect;

public class ProfileFragment extends RefreshFragment {

	private TextView balanceText;
	private TextView nameText;
	private TextView phoneText;
	private CircleImageView avatarView;
	/**
	 * Last known user, read by the QR, balance and trade-password click handlers.
	 */
	private UserInfo userInfo;

	/**
	 * Request codes that let onActivityResult tell the trade-password setup apart from the profile
	 * editor.
	 */
	private final int REQUEST_SET_TRADE_PASS = 0;
	private final int REQUEST_PROFILE_EDIT = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userInfo = UserSession.getUserInfo();
	}

	@Override
	protected View createView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.profile_center_main, container, false);
	}

	@Override
	protected void initView() {
		super.initView();
		avatarView = findView(R.id.imageView);
		balanceText = findView(R.id.txtBalance);
		nameText = findView(R.id.txtName);
		phoneText = findView(R.id.txtPhone);
	}

	@Override
	protected void initEvents() {
		super.initEvents();
		registerClick(avatarView);
		registerClickById(R.id.imgQrcode);
		registerClickById(R.id.balanceRLayout);
		registerClickById(R.id.arragementTimelineRLayout);
		registerClickById(R.id.assementRLayout);
		registerClickById(R.id.inviteRLayout);
		registerClickById(R.id.settingsLayout);
		registerClickById(R.id.tradePswRLayout);
	}

	@Override
	protected void loadData() {
		super.loadData();
		// Loading goes through the refresh indicator rather than calling fetchProfile directly.
		beginRefreshing();
	}

	@Override
	protected boolean isLoadMoreEnabled() {
		return false;
	}

	@Override
	protected void onRefresh() {
		fetchProfile();
	}

	@Override
	public String getTitle(Resources resources) {
		return resources.getString(R.string.profile_center);
	}

	@Override
	public Drawable getSelectedIcon(Resources resources) {
		return resources.getDrawable(R.drawable.message_icon);
	}

	@Override
	public void onClickRight() {
		startActivity(new Intent(getActivity(), MessageListActivity.class));
	}

	@Override
	public void onClick(View v) {

		// The login tag is checked before any view identity, so a tagged view goes to login
		// whatever its id.
		if (ViewUtils.isNeedLoginTag(v)) {
			LoginRedirect.launchLogin();
		} else if (avatarView == v) {

			Bundle args = new Bundle();
			// The editor gets the current user in its arguments and is started for a result, so
			// the header can be rebound on return.
			args.putSerializable("extra_UserInfo", userInfo);
			startPageForResult(this, ProfileInfoFragment.class, args, REQUEST_PROFILE_EDIT);

		} else if (R.id.imgQrcode == v.getId()) {

			Intent intent = new Intent(getActivity(), EncodeActivity.class);
			// Asks EncodeActivity to encode the user id as a text QR code, passing the nickname
			// and avatar URL for display.
			intent.setAction("com.google.zxing.client.android.ENCODE");
			intent.putExtra("ENCODE_FORMAT", BarcodeFormat.QR_CODE);
			intent.putExtra("ENCODE_TYPE", "TEXT_TYPE");
			intent.putExtra("ENCODE_DATA", UserSession.getUserId());
			intent.putExtra("extra_title", userInfo.getNickname());
			intent.putExtra("extra_url", userInfo.getHeadShowUrl());

			startActivity(intent);

		} else if (R.id.balanceRLayout == v.getId()) {

			Bundle args = new Bundle();
			args.putSerializable("extra_UserInfo", userInfo);
			Intent intent = new Intent(getActivity(), AccountActivity.class);
			intent.putExtras(args);
			startActivity(intent);
		} else if (R.id.arragementTimelineRLayout == v.getId()) {

			startPage(WorkPlanFragment.class);

		} else if (R.id.assementRLayout == v.getId()) {
			startPage(AssessmentListFragment.class);
		} else if (R.id.inviteRLayout == v.getId()) {
		} else if (R.id.settingsLayout == v.getId()) {
			startPage(LogoutFragment.class);
		} else if (R.id.tradePswRLayout == v.getId()) {

			// Users who already have a trade password get the update page; others get the setup
			// screen for a result, which sets the flag on success.
			if (userInfo.isSetTradePassword()) {
				startPage(TradePasswordUpdateFragment.class);
			} else {
				startActivityForResult(new Intent(getActivity(), SetTradePasswordActivity.class), REQUEST_SET_TRADE_PASS);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode != Activity.RESULT_OK) return;

		if (requestCode == REQUEST_SET_TRADE_PASS) {
			// Records the new trade password on the user held by UserSession.
			UserSession.getUserInfo().setTradePassword(true);
		} else if (requestCode == REQUEST_PROFILE_EDIT) {
			// Takes the user that the editor stored in UserSession and redraws the header from it.
			userInfo = UserSession.getUserInfo();
			bindProfile(userInfo);
		}
	}

	private void fetchProfile() {
		// On success the callback binds the result, hides the loading dialog and shows content; on
		// error it hides the dialog and stops the refresh.
		RequestManager.addRequest(new UserInfoRequest(new ProfileRequestCallback(this, UserInfo.class)));
	}

	void bindProfile(UserInfo userInfo) {

		// Logged-out users get placeholders and the passed user is ignored. Otherwise that user
		// replaces userInfo and fills the avatar, balance, name and phone.
		if (!UserSession.isLoggedIn()) {
			balanceText.setText("--");
			nameText.setText(R.string.product_name);
			phoneText.setText(R.string.login_hint);
		} else {
			this.userInfo = userInfo;
			Glide.with(BaseApplication.getInstance()).load(userInfo.getHeadShowUrl()).into(avatarView);
			balanceText.setText(String.valueOf(userInfo.getFunds()));
			nameText.setText(userInfo.getNickname());
			phoneText.setText(userInfo.getPhone());
		}
	}
}
