/*
 * Shows the user's balance and a list of fund records grouped by month. The balance comes from the
 * UserInfo passed in the fragment arguments. The records come from FundRecordRequest, whose
 * FundRecordCallback calls back into addRecords or replaceRecords. Each month's FundRecordInfo is
 * kept in records to answer the section queries, and its items are flattened into the single list
 * the adapter shows. Section sizes and list rows therefore line up only while both are built from
 * the same data.
 */
package in.kaka.teacher.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import in.kaka.lib.fragments.WithdrawFragment;
import in.kaka.lib.fragments.base.ItemListFragment;
import in.kaka.lib.models.FundRecordInfo;
import in.kaka.lib.models.UserInfo;
import in.kaka.lib.network.RequestManager;
import in.kaka.lib.network.request.FundRecordRequest;
import in.kaka.lib.views.holder.FundRecordViewHolder;
import in.kaka.lib.views.recycler.adapter.BaseRecyclerAdapter;
import in.kaka.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class AccountFragment extends ItemListFragment<FundRecordInfo.FundRecordItem> {

	private TextView balanceText;
	private UserInfo userInfo;
	/**
	 * Month groups in arrival order; section index i maps to records.get(i).
	 */
	private List<FundRecordInfo> records = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reads the UserInfo stored under "extra_UserInfo"; when it is absent, updateBalance shows
		// "--".
		userInfo = (UserInfo) getArguments().getSerializable("extra_UserInfo");
		Logger.d("UserInfo %s", userInfo);
	}

	@Override
	protected View createView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.account_main, container, false);
	}

	@Override
	protected void initView() {
		super.initView();
		balanceText = findView(R.id.txtBalance);
		updateBalance();
	}

	@Override
	protected void loadData() {
		super.loadData();
		loadRecords(false);
	}

	private void updateBalance() {
		balanceText.setText(userInfo == null ? "--" : String.valueOf(userInfo.getFunds()));
	}

	@Override
	public void onClickRight() {
		startPage(WithdrawFragment.class);
	}

	@Override
	protected void onRefresh() {
		loadRecords(false);
	}

	@Override
	protected void onLoadMore() {
		loadRecords(true);
	}

	@Override
	protected boolean isLoadMoreEnabled() {
		return false;
	}

	private void loadRecords(boolean isLoadMore) {
		// Requests the page given by getPageIndex(); the callback keeps isLoadMore to choose
		// between appending and replacing.
		RequestManager.addRequest(new FundRecordRequest(getPageIndex(), new FundRecordCallback(this, FundRecordInfo.class, isLoadMore)));
	}

	@Override
	protected BaseRecyclerAdapter<FundRecordInfo.FundRecordItem> createAdapter() {
		return new BaseRecyclerAdapter<>(R.layout.fund_record_item, FundRecordViewHolder.class, getDataList());
	}

	@Override
	protected int getSectionCount() {
		return records.size();
	}

	@Override
	protected String getSectionTitle(int index) {
		return records.get(index).getMonth();
	}

	@Override
	protected int getSectionSize(int index) {
		final List<FundRecordInfo.FundRecordItem> list = records.get(index).getList();
		// A month with a null item list counts as an empty section, which matches flattenItems
		// skipping it.
		return list == null ? 0 : list.size();
	}

	protected void addRecords(final List<FundRecordInfo> data) {
		records.addAll(data);
		appendPageData(flattenItems(data));
	}

	/**
	 * Clears first so a refresh keeps no months from an earlier load.
	 */
	protected void replaceRecords(final List<FundRecordInfo> data) {
		records.clear();
		records.addAll(data);
		setFirstPageData(flattenItems(data));
	}

	/**
	 * Concatenates each month's items in order. For month A with 2 items and month B with 3, the
	 * result has 5 items with A's first. Null data gives an empty list.
	 */
	private List<FundRecordInfo.FundRecordItem> flattenItems(final List<FundRecordInfo> data) {
		List<FundRecordInfo.FundRecordItem> items = new ArrayList<>();
		if (data != null) for (int i = 0; i < data.size(); i++) {
			List<FundRecordInfo.FundRecordItem> monthItems = data.get(i).getList();
			if (monthItems != null) items.addAll(monthItems);
		}
		return items;
	}
}
