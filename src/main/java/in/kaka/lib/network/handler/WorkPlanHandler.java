/*
 * Turns a work-plan list response into one entry for each hour of a fixed range, filling hours the
 * server did not return with default unplanned entries. The range is chosen by
 * WorkPlanInfo.isScheme3 on the received list. Every entry is stamped with the handler's date and
 * then passed to onPlansReady.
 */
package in.kaka.lib.network.handler;

import com.orhanobut.logger.Logger;

import in.kaka.lib.models.WorkPlanInfo;
import in.kaka.lib.network.ListResponseHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class WorkPlanHandler extends ListResponseHandler<WorkPlanInfo> {

    /**
     * Written onto every entry produced, including the objects the server returned.
     */
    private String date;

    private boolean bookable = false;

    /**
     * @param bookable 是否可预订
     */
    public WorkPlanHandler(String date, boolean bookable) {
        super(WorkPlanInfo.class);
        this.date = date;
        this.bookable = bookable;
    }

    @Override
    public void onPageLoaded(List<WorkPlanInfo> list, int pageIndex, int total) {
        processPlans(list);
    }

    private void processPlans(List<WorkPlanInfo> list) {
        Logger.d("work plans %s", list);
        boolean isScheme3 = WorkPlanInfo.isScheme3(list); //是否是3模式，该模式采用25点以后开始接单

        // Both bounds are inclusive in generatePlans.
        List<WorkPlanInfo> result = generatePlans(list, isScheme3 ? WorkPlanInfo.HOUR_OF_MORING : WorkPlanInfo.START_HOUR, isScheme3 ? WorkPlanInfo.HOUR_OF_EVENING : WorkPlanInfo.END_HOUR, isScheme3, date, bookable);
        Logger.d("After process plans %s", result);

        onPlansReady(result);
    }


    /**
     * Each hour is matched by a linear scan, so for duplicate hours the first entry wins, and
     * entries outside the range are dropped. For example, a range of 6 to 8 and a list holding
     * only hour 7 give a new entry for 6, the server's entry for 7 and a new entry for 8. If
     * startHour is greater than endHour, the result is empty.
     */
    public static List<WorkPlanInfo> generatePlans(List<WorkPlanInfo> list, int startHour, int endHour, boolean isScheme3, String date, boolean bookable) {
        List<WorkPlanInfo> result = new ArrayList<WorkPlanInfo>();

        for (int i = startHour; i <= endHour; i++) {
            WorkPlanInfo info = null;
            if (null != list && !list.isEmpty()) {
                for (int j = 0; j < list.size(); j++) {
                    if (i == list.get(j).getHour()) {
                        info = list.get(j);
                        break;
                    }
                }
            }

            if (null == info) {
                info = new WorkPlanInfo();
                info.setHour(i);
                info.setPlaned(false); //未排班
                // Filler hours take bookable as their status.
                info.setStatus(bookable); //未被预订（并不是不能预约）
                info.setScheme(isScheme3 ? 3 : 2);
            }
            //游标可预约的,设置选中
            if (bookable && info.isPlaned() && info.canBooked()) {
                info.setSelected(true);
            }
            // Server entries are the same objects as in the input list, so that list is changed in
            // place too.
            info.setDate(date);
            result.add(info);
        }
        return result;
    }


    protected abstract void onPlansReady(List<WorkPlanInfo> result);
}
