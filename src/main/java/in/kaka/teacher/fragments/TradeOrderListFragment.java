/*
 * Lists trade orders for one date string passed in the fragment arguments. Loading is lazy:
 * bindModel starts a refresh, onRefresh calls loadPage(true), and the request's TradeOrderCallback
 * either swaps in the rows or shows an error. Load-more is switched off and onLoadMore is empty,
 * so loadPage is only called for the first page.
 */
package in.kaka.teacher.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.kaka.lib.fragments.base.RecyclerFragment;
import in.kaka.lib.network.RequestManager;
import in.kaka.lib.views.recycler.adapter.BaseRecyclerAdapter;
import in.kaka.teacher.R;
import in.kaka.teacher.request.TradeOrderRequest;
import in.kaka.teacher.models.TeacherTradeOrderInfo;
import in.kaka.teacher.views.holder.TradeOrderViewHolder;

public class TradeOrderListFragment extends RecyclerFragment<TeacherTradeOrderInfo> {

  /**
   * Argument key for the date string; newInstance writes it and onCreate reads it back.
   */
  private static String EXTRA_TIME = "extra_time";

  public static TradeOrderListFragment newInstance (String dateTime) {
    TradeOrderListFragment fragment = new TradeOrderListFragment();
    Bundle bundle = new Bundle();
    bundle.putString(EXTRA_TIME, dateTime);
    fragment.setArguments(bundle);
    return fragment;
  }

  String dateTime;

  @Override
  public void onCreate (Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The fragment must be made through newInstance; without arguments, getArguments returns null
    // and this line throws.
    dateTime = getArguments().getString(EXTRA_TIME);
  }

  @Override
  protected View createView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.bga_refresh_main, container, false);
  }

  @Override
  protected void initView () {
    super.initView();
    showLoading();
  }

  @Override
  protected boolean isLazyLoadEnabled () {
    return true;
  }

  @Override
  protected boolean isLoadMoreEnabled () {
    return false;
  }

  @Override
  protected void bindModel () {
    super.bindModel();
    beginRefreshing();
  }

  @Override
  protected boolean isBindSuccessful () {
    // Counts as bound only when rows exist and no load is in progress, so an empty result never
    // counts as bound.
    return !getDataList().isEmpty() && !isLoadingState();
  }

  @Override
  protected BaseRecyclerAdapter<TeacherTradeOrderInfo> createAdapter () {
    return new BaseRecyclerAdapter<TeacherTradeOrderInfo>(R.layout.trade_order_list_item, TradeOrderViewHolder.class,
            getDataList());
  }

  @Override
  protected void onRefresh () {
    // Passes true as the firstPage flag, so refreshed rows are put in place of the list.
    loadPage(true);
  }

  @Override
  protected void onLoadMore () {

  }

  private void loadPage (boolean firstPage) {
    showLoading();
    // Sends the date and the current page index; firstPage travels inside the callback and picks
    // replace or append.
    RequestManager.addRequest(new TradeOrderRequest(dateTime, getPageIndex(), new TradeOrderCallback(this, TeacherTradeOrderInfo.class, firstPage)));
  }
}
