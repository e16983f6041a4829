/*
 * Delivers one page of trade orders to TradeOrderListFragment. A callback built for the first page
 * replaces the list, and any other callback appends to it. An error reply gets the base handling
 * and then the fragment's error view.
 */
package in.kaka.teacher.fragments;

import com.orhanobut.logger.Logger;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.ListResponseHandler;
import in.kaka.teacher.models.TeacherTradeOrderInfo;

import java.util.List;

class TradeOrderCallback extends ListResponseHandler<TeacherTradeOrderInfo> {

  final TradeOrderListFragment fragment;
  /**
   * Fixed at construction, so each request carries its own replace-or-append choice.
   */
  final boolean firstPage;

  TradeOrderCallback (TradeOrderListFragment fragment, Class elementClazz, boolean firstPage) {
    super(elementClazz);
    this.fragment = fragment;
    this.firstPage = firstPage;
  }

  @Override
  public void onPageLoaded (List<TeacherTradeOrderInfo> list, int pageIndex, int pageCount) {

    Logger.d("dateTime %s , t %d", fragment.dateTime, list.size());

    if (firstPage) {
      fragment.setFirstPageData(list);
    } else {
      fragment.appendPageData(list);
    }
  }

  @Override
  public void handleBaseInfo (BaseInfo baseInfo) {
    super.handleBaseInfo(baseInfo);
    fragment.showError();
  }
}
