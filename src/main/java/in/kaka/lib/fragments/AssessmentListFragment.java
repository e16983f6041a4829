/*
 * Shows a paged list of assessments for one teacher. onCreate settles which teacher id to use.
 * Every load path (the first loadData, pull-to-refresh and load-more) goes through loadPage, which
 * shows the loading view and queues an AssessmentRequest. Its AssessmentListCallback later fills
 * or extends the data list the adapter was built on.
 */
package in.kaka.lib.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.kaka.lib.models.AssessmentInfo;
import in.kaka.lib.network.request.AssessmentRequest;
import in.kaka.lib.views.holder.AssessmentViewHolder;
import in.kaka.lib.views.recycler.adapter.BaseRecyclerAdapter;

public class AssessmentListFragment extends in.kaka.lib.fragments.base.RecyclerFragment<AssessmentInfo> {
    private String teacherId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 marks a missing extra: TeacherDetailFragment passes its teacher's numeric id, and
        // without one the logged-in user's own id is used; getArguments() must be non-null or this
        // line throws.
        int id = getArguments().getInt("extra_teacherId", -1);
        if (id == -1) {
            teacherId = in.kaka.lib.manager.UserSession.getUserId();
        } else {
            teacherId = String.valueOf(id);
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(in.kaka.lib.AppRes.Layout.assessment_list, container, false);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void loadData() {
        super.loadData();
        loadPage(false);
    }

    @Override
    protected BaseRecyclerAdapter<AssessmentInfo> createAdapter() {
        return new BaseRecyclerAdapter<>(in.kaka.lib.AppRes.Layout.assessment_list_item, AssessmentViewHolder.class, getDataList());
    }

    @Override
    protected void onRefresh() {
        loadPage(false);
    }

    @Override
    protected void onLoadMore() {
        loadPage(true);
    }

    private void loadPage(boolean append) {
        showLoading();
        // The page index is read from the base class each time a request is built, and append
        // tells the callback whether to extend or replace the list.
        in.kaka.lib.network.RequestManager.addRequest(new AssessmentRequest(teacherId, getPageIndex(), new AssessmentListCallback(this, AssessmentInfo.class, append)));
    }
}
