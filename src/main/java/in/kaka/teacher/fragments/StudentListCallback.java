package in.kaka.teacher.fragments;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.ListResponseHandler;
import in.kaka.teacher.models.StudentInfo;

import java.util.List;

/**
 * Appends through appendPageData on load-more and otherwise passes the page to setFirstPageData.
 * Any error shows the owner's error state.
 */
class StudentListCallback extends ListResponseHandler<StudentInfo> {

	final ClassListFragment owner;
	final boolean isLoadMore;

	StudentListCallback(ClassListFragment owner, Class<StudentInfo> modelClass, boolean isLoadMore) {
		super(modelClass);
		this.owner = owner;
		this.isLoadMore = isLoadMore;
	}

	@Override
	public void onPageLoaded(List<StudentInfo> data, int pageNum, int totalCount) {
		if (isLoadMore) {
			owner.appendPageData(data);
		} else {
			owner.setFirstPageData(data);
		}
	}

	@Override
	public void handleBaseInfo(BaseInfo response) {
		super.handleBaseInfo(response);
		owner.showError();
	}
}
