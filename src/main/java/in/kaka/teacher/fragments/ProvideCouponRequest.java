/*
 * Builds the coupon request parameters at send time from ProvideCouponFragment's fields, so the
 * count, scheme and student id are the values present when getParams runs.
 */
package in.kaka.teacher.fragments;

import com.android.volley.AuthFailureError;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.BaseResponseHandler;
import in.kaka.lib.network.RequestParams;
import in.kaka.lib.network.request.ModelRequest;
import in.kaka.lib.utils.ViewUtils;

import java.util.Map;

class ProvideCouponRequest extends ModelRequest<BaseInfo> {

	final ProvideCouponFragment owner;

	ProvideCouponRequest(ProvideCouponFragment owner, String url, BaseResponseHandler handler) {
		super(url, handler);
		this.owner = owner;
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {

		RequestParams params = RequestParams.newInstance();

		// The count is sent as trimmed text.
		params.put("count", ViewUtils.getTrimmedText(owner.countInput));
		// the first listed scheme is sent as 2, every other one as 3
		params.put("scheme", owner.selectedScheme == 0 ? 2 : 3);
		params.put("studentId", owner.studentId);

		return params;
	}
}
