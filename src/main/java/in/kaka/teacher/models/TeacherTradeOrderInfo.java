/*
 * Data holder for one booked order as a teacher sees it: the student's contact details, booked
 * date, weekday and hours, place, group size, amount, scheme, vehicle type and status. Every field
 * is set on its own with no validation. TradeOrderRequest returns lists of it.
 * TradeOrderViewHolder reads the avatar, nickname, phone, hours and place through getters, and
 * reads scheme and vehicle type only through the isScheme3 and isC1Vehicle tests.
 */
package in.kaka.teacher.models;

import in.kaka.lib.models.BaseInfo;

import java.util.List;

public class TeacherTradeOrderInfo extends BaseInfo {
    /**
     * Distinct from headShow below; the order row loads its avatar from headShow, not from this
     * field.
     */
    private String headShowUrl;
    private String phone;
    private String nickname;
    private int userId;
    private double amount;
    private String headShow;
    /**
     * Compared against 3 by isScheme3; every other value, zero included, counts as not scheme 3.
     */
    private int scheme;
    private String statusTxt;
    private String tradeOrderId;
    /**
     * Hour values read by TradeOrderViewHolder, which uses only the first and last entries; a null
     * or empty list means no time is shown.
     */
    private List<Integer> workTime;
    private int studentId;
    private String workDate;
    private String dayOfWeek;
    private int numberOfPeople;
    private String workPlace;
    /**
     * Has a setter but no getter; it is read only through isC1Vehicle, where 1 means C1 and any
     * other value does not.
     */
    private int vehicleType;
    private String createDate;
    /**
     * Numeric status, set independently of statusTxt; nothing here keeps the two in step.
     */
    private int status;

    public String getHeadShowUrl() {
        return headShowUrl;
    }

    public void setHeadShowUrl(String headShowUrl) {
        this.headShowUrl = headShowUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getHeadShow() {
        return headShow;
    }

    public void setHeadShow(String headShow) {
        this.headShow = headShow;
    }

    public int getScheme() {
        return scheme;
    }

    public void setScheme(int scheme) {
        this.scheme = scheme;
    }

    public String getStatusTxt() {
        return statusTxt;
    }

    public void setStatusTxt(String statusTxt) {
        this.statusTxt = statusTxt;
    }

    public String getTradeOrderId() {
        return tradeOrderId;
    }

    public void setTradeOrderId(String tradeOrderId) {
        this.tradeOrderId = tradeOrderId;
    }

    public List<Integer> getWorkTime() {
        return workTime;
    }

    public void setWorkTime(List<Integer> workTime) {
        this.workTime = workTime;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getWorkDate() {
        return workDate;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public int getNumberOfPeople() {
        return numberOfPeople;
    }

    public void setNumberOfPeople(int numberOfPeople) {
        this.numberOfPeople = numberOfPeople;
    }

    public String getWorkPlace() {
        return workPlace;
    }

    public void setWorkPlace(String workPlace) {
        this.workPlace = workPlace;
    }


    public boolean isScheme3(){
        return 3 == this.scheme;
    }

    /**
     * The order row shows the C1 label when this is true and the C2 label otherwise, so a type of
     * 0 or 3 also shows as C2.
     */
    public boolean isC1Vehicle(){
        return 1 == this.vehicleType;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Lists every field, including vehicleType, which has no getter, so this is the only place
        // its raw value is exposed apart from isC1Vehicle.
        return "TeacherTradeOrderInfo{" +
                "headShowUrl='" + headShowUrl + '\'' +
                ", phone='" + phone + '\'' +
                ", nickname='" + nickname + '\'' +
                ", userId=" + userId +
                ", amount=" + amount +
                ", headShow='" + headShow + '\'' +
                ", scheme=" + scheme +
                ", statusTxt='" + statusTxt + '\'' +
                ", tradeOrderId='" + tradeOrderId + '\'' +
                ", workTime=" + workTime +
                ", studentId=" + studentId +
                ", workDate='" + workDate + '\'' +
                ", dayOfWeek='" + dayOfWeek + '\'' +
                ", numberOfPeople=" + numberOfPeople +
                ", workPlace='" + workPlace + '\'' +
                ", vehicleType=" + vehicleType +
                ", createDate='" + createDate + '\'' +
                ", status=" + status +
                '}';
    }
}
