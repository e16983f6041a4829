/*
 * Turns a Calendar day into a formatted date and a two-line label, both fixed at construction.
 * getRecentlyTimeInfo builds seven of these for consecutive days starting today.
 */
package in.kaka.lib.models;

import in.kaka.lib.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeInfo extends BaseInfo {
    private final String dateDesc;
    private final String dateTime;

    /**
     * The calendar is read only here. Offsets 0 and 1 get fixed labels, and any other offset gets
     * the month-day text. A newline and the weekday name follow in every case.
     */
    public TimeInfo(Calendar calendar, int offset) {
        dateTime = DateUtils.formatDate(calendar);
        StringBuilder sb = new StringBuilder();
        if (offset == 0) {
            sb.append("今天");
        } else if (offset == 1) {
            sb.append("明天");
        } else {
            sb.append(DateUtils.formatMonthDay(calendar));
        }
        sb.append("\n").append(DateUtils.getWeekdayName(calendar));
        dateDesc = sb.toString();
    }

    public String getDateDesc() {
        return dateDesc;
    }

    public String getDateTime() {
        return dateTime;
    }

    public static List<TimeInfo> getRecentlyTimeInfo() {
        Calendar calendar = Calendar.getInstance();
        List<TimeInfo> timeInfoList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            timeInfoList.add(new TimeInfo(calendar, i));
            // Advancing the shared calendar after each entry works only because the constructor
            // has already turned it into strings. Adding to DAY_OF_MONTH carries into the next
            // month, for example from the 31st to the 1st.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return timeInfoList;
    }
}
