/*
 * Lists the teacher's students in a swipeable list, loaded page by page through
 * StudentListRequest. StudentListCallback appends the rows on load-more and replaces them
 * otherwise. The right-hand action opens AddStudentCaptureActivity, and a successful return from
 * it starts a refresh so the list is loaded again.
 */
package in.kaka.teacher.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.kaka.lib.fragments.base.PlainListFragment;
import in.kaka.lib.network.RequestManager;
import in.kaka.lib.views.recycler.adapter.BaseRecyclerAdapter;
import in.kaka.lib.views.recycler.adapter.SwipeRecyclerAdapter;
import in.kaka.teacher.R;
import in.kaka.teacher.activities.AddStudentCaptureActivity;
import in.kaka.teacher.models.StudentInfo;
import in.kaka.teacher.request.StudentListRequest;
import in.kaka.teacher.views.holder.StudentViewHolder;

public class ClassListFragment extends PlainListFragment<StudentInfo> {

	/**
	 * Request code that ties onActivityResult to the add-student screen.
	 */
	private final int REQUEST_ADD_STUDENT = 1;

	/**
	 * Returns the same swipeable adapter that createAdapter builds.
	 */
	protected BaseRecyclerAdapter buildAdapter() {
		return createAdapter();
	}

	@Override
	protected View createView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.student_main, container, false);
	}

	@Override
	protected void initEvents() {
		super.initEvents();
	}

	@Override
	protected void loadData() {
		super.loadData();
		loadStudents(false);
	}

	@Override
	public String getTitle(Resources resources) {
		return resources.getString(R.string.student);
	}

	@Override
	public void onClickRight() {
		startActivityForResult(new Intent(getActivity(), AddStudentCaptureActivity.class), REQUEST_ADD_STUDENT);
	}

	protected SwipeRecyclerAdapter<StudentInfo> createAdapter() {
		return new SwipeRecyclerAdapter<>(R.layout.student_item_swipeable, StudentViewHolder.class, getDataList());
	}

	@Override
	protected void onLoadMore() {
		loadStudents(true);
	}

	@Override
	protected void onRefresh() {
		loadStudents(false);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Cancelled or failed results are ignored for every request code.
		if (resultCode != Activity.RESULT_OK) return;

		if (requestCode == REQUEST_ADD_STUDENT) {
			// A successful add starts a pull-to-refresh rather than calling loadStudents directly.
			beginRefreshing();
		}
	}

	private void loadStudents(boolean isLoadMore) {
		// Shows the loading state before sending; the callback later sets the page data or calls
		// showError.
		showLoading();
		RequestManager.addRequest(new StudentListRequest(getPageIndex(), new StudentListCallback(this, StudentInfo.class, isLoadMore)));
	}
}
