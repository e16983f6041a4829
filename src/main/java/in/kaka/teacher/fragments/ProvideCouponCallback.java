/*
 * Reports the coupon request to ProvideCouponFragment. On success it hides the loading dialog and
 * shows a confirmation toast; on error it runs the base handling and hides the dialog.
 */
package in.kaka.teacher.fragments;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.BaseResponseHandler;
import in.kaka.lib.utils.DensityUtil;
import in.kaka.teacher.R;

class ProvideCouponCallback extends BaseResponseHandler<BaseInfo> {

	final ProvideCouponFragment owner;

	ProvideCouponCallback(ProvideCouponFragment owner, Class<BaseInfo> modelClass) {
		super(modelClass);
		this.owner = owner;
	}

	@Override
	public void onSuccess(BaseInfo response) {
		owner.dismissLoadingDialog();
		DensityUtil.showToast(R.string.add_coupon_success);
	}

	@Override
	public void handleBaseInfo(BaseInfo response) {
		super.handleBaseInfo(response);
		owner.dismissLoadingDialog();
	}
}
