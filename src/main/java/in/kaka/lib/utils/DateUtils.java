/*
 * Formats Calendar values for display: a full year-month-day date, a month/day pair and a Chinese
 * weekday name.
 */
package in.kaka.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtils {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static String formatDate(Calendar calendar) {
        return dateFormat.format(calendar.getTime());
    }

    public static String formatMonthDay(Calendar calendar){
        return new SimpleDateFormat("MM/dd").format(calendar.getTime());
    }

    public static String getWeekdayName(Calendar calendar) {
        String[] weekdays = new String[] {"周日", "周一", "周二", "周三", "周四", "周五", "周六" };
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so subtracting one indexes the array:
        // 7 gives 6, "周六". The clamp turns anything below 0 into 0.
        int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        index = index >=0 ? index : 0;
        return weekdays[index];
    }


}
