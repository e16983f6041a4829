/*
 * Carries one teacher's profile and listing data as a mutable bean: counts, contact and display
 * text, three plan strings, photos, a lesson price and a position. Most getters return the stored
 * value unchanged, but two convert it on the way out. Distance is kept as a double and read back
 * as a truncated int, and score is kept as text and read back as a float through NumberParser. No
 * setter validates its argument, so every field holds whatever the caller or a deserializer put
 * there.
 */
package in.kaka.lib.models;

import in.kaka.lib.utils.NumberParser;

import java.util.List;

public class TeacherTrainInfo extends BaseInfo {
    private int studentCount;
    private int planCount;
    private boolean gender;
    private String headShowUrl;
    /**
     * Kept with its fraction; toString is the only place the fraction shows, because getDistance
     * drops it.
     */
    private double distance;
    private int workAge;
    private int userId;

    private String point;
    private int assCount;
    /**
     * Kept as text rather than a number, so getScore parses it again on every read, not when it is
     * set.
     */
    private String score;
    private int tradeCount;

    private String phone;
    private String nickname;
    private int workingOrderCount;
    private String age;
    private String workPlace;
    private boolean approve;

    /**
     * Three separate plan slots with no link to planCount; each is read and written on its own.
     */
    private String plan1;
    private String plan2;
    private String plan3;

    /**
     * The list reference is stored and returned as given, so changes made through the setter's
     * argument or the getter's result show up in this object.
     */
    private List<PhotoInfo> userPhotos;
    private int lessonPrice;
    /**
     * Set independently of distance, and nothing here derives one from the other, so the two can
     * disagree if only one is updated.
     */
    private String distanceTxt;
    private double lng;
    private double lat;

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public void setPlanCount(int planCount) {
        this.planCount = planCount;
    }

    public void setGender(boolean gender) {
        this.gender = gender;
    }

    public void setHeadShowUrl(String headShowUrl) {
        this.headShowUrl = headShowUrl;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setWorkAge(int workAge) {
        this.workAge = workAge;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setAssCount(int assCount) {
        this.assCount = assCount;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTradeCount(int tradeCount) {
        this.tradeCount = tradeCount;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setWorkingOrderCount(int workingOrderCount) {
        this.workingOrderCount = workingOrderCount;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setWorkPlace(String workPlace) {
        this.workPlace = workPlace;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public int getPlanCount() {
        return planCount;
    }

    /**
     * Returns the stored flag as it is; nothing in this class fixes which value means which
     * gender.
     */
    public boolean isGender() {
        return gender;
    }

    public String getHeadShowUrl() {
        return headShowUrl;
    }

    /**
     * The narrowing cast truncates toward zero, so 3.9 becomes 3 and -0.5 becomes 0. Values beyond
     * the int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE, and NaN becomes 0.
     */
    public int getDistance() {
        return (int) distance;
    }

    public int getWorkAge() {
        return workAge;
    }

    public int getUserId() {
        return userId;
    }

    public String getPoint() {
        return point;
    }

    public int getAssCount() {
        return assCount;
    }

    /**
     * Parses the stored score text through NumberParser.parseFloatSafe on each call; what comes
     * back for null or non-numeric text depends on that helper.
     */
    public float getScore() {
        return NumberParser.parseFloatSafe(score);
    }

    public int getTradeCount() {
        return tradeCount;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public int getWorkingOrderCount() {
        return workingOrderCount;
    }

    public String getAge() {
        return age;
    }

    public String getWorkPlace() {
        return workPlace;
    }

    public String getPlan1() {
        return plan1;
    }

    public void setPlan1(String plan1) {
        this.plan1 = plan1;
    }

    public String getPlan2() {
        return plan2;
    }

    public void setPlan2(String plan2) {
        this.plan2 = plan2;
    }

    public boolean isApprove() {
        return approve;
    }

    public void setApprove(boolean approve) {
        this.approve = approve;
    }

    public List<PhotoInfo> getUserPhotos() {
        return userPhotos;
    }

    public void setUserPhotos(List<PhotoInfo> userPhotos) {
        this.userPhotos = userPhotos;
    }

    public int getLessonPrice() {
        return lessonPrice;
    }

    public void setLessonPrice(int lessonPrice) {
        this.lessonPrice = lessonPrice;
    }

    public String getPlan3() {
        return plan3;
    }

    public void setPlan3(String plan3) {
        this.plan3 = plan3;
    }

    public String getDistanceTxt() {
        return distanceTxt;
    }

    public void setDistanceTxt(String distanceTxt) {
        this.distanceTxt = distanceTxt;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    @Override
    public String toString() {
        return "TeacherTrainInfo{" +
                "studentCount=" + studentCount +
                ", planCount=" + planCount +
                ", gender=" + gender +
                ", headShowUrl='" + headShowUrl + '\'' +
                ", distance=" + distance +
                ", distanceTxt='" + distanceTxt + '\'' +
                ", workAge=" + workAge +
                ", userId=" + userId +
                ", point='" + point + '\'' +
                ", assCount=" + assCount +
                ", score='" + score + '\'' +
                ", tradeCount=" + tradeCount +
                ", phone='" + phone + '\'' +
                ", nickname='" + nickname + '\'' +
                ", workingOrderCount=" + workingOrderCount +
                ", age='" + age + '\'' +
                ", workPlace='" + workPlace + '\'' +
                ", approve=" + approve +
                ", plan1='" + plan1 + '\'' +
                ", plan2='" + plan2 + '\'' +
                ", plan3='" + plan3 + '\'' +
                ", userPhotos=" + userPhotos +
                ", lessonPrice=" + lessonPrice +
                '}';
    }
}
