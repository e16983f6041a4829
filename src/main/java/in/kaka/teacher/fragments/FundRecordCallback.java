/*
 * Receives one page of month-grouped fund records for AccountFragment. It hands the page to
 * addRecords on load-more and to replaceRecords otherwise. An error response puts the fragment
 * into its error state.
 */
package in.kaka.teacher.fragments;

import com.orhanobut.logger.Logger;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.models.FundRecordInfo;
import in.kaka.lib.network.ListResponseHandler;

import java.util.List;

class FundRecordCallback extends ListResponseHandler<FundRecordInfo> {

	final AccountFragment owner;
	final boolean isLoadMore;

	FundRecordCallback(AccountFragment owner, Class<FundRecordInfo> modelClass, boolean isLoadMore) {
		super(modelClass);
		this.owner = owner;
		this.isLoadMore = isLoadMore;
	}

	@Override
	public void onPageLoaded(List<FundRecordInfo> data, int pageNum, int totalCount) {
		Logger.d("t %s", data);

		if (isLoadMore) {
			owner.addRecords(data);
		} else {
			owner.replaceRecords(data);
		}
	}

	@Override
	public void handleBaseInfo(BaseInfo response) {
		// The base handling runs first, then the error state is shown.
		super.handleBaseInfo(response);
		owner.showError();
	}
}
