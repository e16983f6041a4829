/*
 * Screen for giving coupons to the student whose id arrives under "extra_studentId". The user
 * picks a scheme from the R.array.schemes names in a dialog and enters a count. Submitting sends
 * ProvideCouponRequest, which reads the count, scheme index and student id from this fragment's
 * fields when it builds its parameters.
 */
package in.kaka.teacher.fragments;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import in.kaka.lib.fragments.base.StateFragment;
import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.ApiUrls;
import in.kaka.lib.network.RequestManager;
import in.kaka.lib.utils.DensityUtil;
import in.kaka.lib.utils.ViewUtils;
import in.kaka.teacher.R;

public class ProvideCouponFragment extends StateFragment {

	String studentId;
	private String[] schemeNames;
	private TextView classNameText;
	private View submitButton;

	EditText countInput;
	/**
	 * Index into schemeNames; it starts at the first entry and changes only through selectScheme.
	 */
	int selectedScheme = 0;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		studentId = getArguments().getString("extra_studentId");
		schemeNames = getResources().getStringArray(R.array.schemes);
	}

	@Override
	protected View createView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.provide_coupon_main, container, false);
	}

	@Override
	protected void initView() {
		super.initView();
		classNameText = findView(R.id.txtClassName);
		countInput = findView(R.id.txtCount);
		submitButton = findView(R.id.btn_submit);
		selectScheme(0);
	}

	@Override
	protected void initEvents() {
		super.initEvents();
		registerClickById(R.id.btn_submit);
		registerClickById(R.id.txtClassName);

		// Binds the submit button to countInput as a required field.
		ViewUtils.bindRequiredFields(submitButton, countInput);
	}

	void selectScheme(int which) {
		selectedScheme = which;
		classNameText.setText(schemeNames[selectedScheme]);
	}

	@Override
	public void onClick(View v) {

		if (R.id.btn_submit == v.getId()) {

			// The check reads the shown scheme name before sending.
			if (TextUtils.isEmpty(ViewUtils.getTrimmedText(classNameText))) {
				DensityUtil.showToastMessage("请输入优惠券或邀请码");
				return;
			}
			submitCoupon(ViewUtils.getTrimmedText(classNameText));

		} else if (classNameText == v) {

			// Dialog choices come back through SchemeDialogListener as an index into schemeNames.
			new AlertDialog.Builder(getActivity()).setItems(schemeNames, new SchemeDialogListener(this)).show();
		}
	}

	private void submitCoupon(String couponCode) {
		showLoadingDialog();

		RequestManager.addRequest(new ProvideCouponRequest(this, ApiUrls.addCouponsToStudent, new ProvideCouponCallback(this, BaseInfo.class)));
	}

}
