/*
 * Represents one slot of a work plan: a date string, an hour, a scheme number, booking flags, a
 * place and coordinates. Under scheme 3, hour holds one of three block codes instead of a clock
 * hour, and getHourDesc turns either form into text. Instances sort by date text and then by hour.
 */
package in.kaka.lib.models;

import java.util.List;

public class WorkPlanInfo extends BaseInfo implements Comparable<WorkPlanInfo> {
    public static final int START_HOUR = 8;
    public static final int END_HOUR = 21;
    /**
     * Block codes above any clock hour, used in hour when the scheme is 3. getHourDesc maps 25 and
     * 26 to their ranges and any other hour to the last range.
     */
    public static final int HOUR_OF_MORING = 25;
    public static final int HOUR_OF_NOON = 26;
    public static final int HOUR_OF_EVENING = 27;
    private int teacherWorkPlanId;
    private int hour;
    private int scheme;

    private boolean status;
    /**
     * Defaults to true, so a new slot counts as planned, and isBooked depends only on status until
     * setPlaned(false) is called.
     */
    private boolean planed = true;

    private boolean selected;
    private String date;
    private String workPlace;
    private int trainingAreaId;
    private double lat;
    private double lng;

    public int getTeacherWorkPlanId() {
        return teacherWorkPlanId;
    }

    public void setTeacherWorkPlanId(int teacherWorkPlanId) {
        this.teacherWorkPlanId = teacherWorkPlanId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setScheme(int scheme) {
        this.scheme = scheme;
    }

    public int getScheme() {
        return scheme;
    }

    public int getHour() {
        return hour;
    }

    /**
     * Under scheme 3, 25 gives the first range, 26 the second, and any other hour the last.
     * Otherwise the hour is printed without padding, so 8 gives 8:00 and 14 gives 14:00.
     */
    public String getHourDesc() {
        StringBuilder sb = new StringBuilder();
        if (isScheme3()) {
            if (hour == HOUR_OF_MORING) {
                sb.append("09:00  - 12:00 ");
            } else if (hour == HOUR_OF_NOON) {
                sb.append("14:00  - 17:00 ");
            } else {
                sb.append("18:00  - 21:00 ");
            }
        } else {
            sb.append(hour).append(":").append("00");
        }
        return sb.toString();
    }

    public boolean isScheme3() {
        return 3 == scheme;
    }

    public boolean canBooked() {
        return status;
    }

    /**
     * True only when planed is true and status is false; status true or planed false both give
     * false.
     */
    public boolean isBooked() {
        return isPlaned() && !canBooked();
    }

    public boolean isPlaned() {
        return planed;
    }

    public void setPlaned(boolean planed) {
        this.planed = planed;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWorkPlace() {
        return workPlace;
    }

    public void setWorkPlace(String workPlace) {
        this.workPlace = workPlace;
    }

    public int getTrainingAreaId() {
        return trainingAreaId;
    }

    public void setTrainingAreaId(int trainingAreaId) {
        this.trainingAreaId = trainingAreaId;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * Judges the whole list by its first element only; a null or empty list gives false.
     */
    public static boolean isScheme3(List<WorkPlanInfo> list) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        return list.get(0).isScheme3();
    }

    @Override
    public int compareTo(WorkPlanInfo other) {
        // Dates compare as text, so the order is chronological only when every date string has the
        // same fixed-width layout. Equal dates fall back to the hour difference, so 9 against 14
        // gives -5. Both dates must be non-null.
        int result = getDate().compareTo(other.getDate());
        if (result == 0) {
            return getHour() - other.getHour();
        }
        return result;
    }

    @Override
    public String toString() {
        return "WorkPlanInfo{" +
                "teacherWorkPlanId=" + teacherWorkPlanId +
                ", hour=" + hour +
                ", scheme=" + scheme +
                ", status=" + status +
                ", planed=" + planed +
                ", selected=" + selected +
                ", date='" + date + '\'' +
                ", workPlace='" + workPlace + '\'' +
                ", trainingAreaId='" + trainingAreaId + '\'' +
                '}';
    }
}
