/*
 * Holds one account's profile and balances as a mutable bean, with fields for identity, contact,
 * ratings, money amounts, registration state and vehicle type. Nearly all members are plain
 * accessor pairs, but a few return a derived answer instead of the raw field. canEnroll tests
 * registerStatus against 0, and getSchemeDesc maps vehicleType to one of two labels. isMale and
 * isSetTradePassword expose boolean fields under other names.
 */
package in.kaka.lib.models;

import java.util.List;

public class UserInfo extends BaseInfo {
    /**
     * Values that role is compared against; role itself is a plain int, so nothing here stops it
     * from holding other numbers.
     */
    public static int ROLE_STUDENT = 0;
    public static int ROLE_TEACHER = 1;
    public static int ROLE_AGENT = 2;
    private int studentCount;
    private int role;
    private String headShowUrl;
    /**
     * Defaults to true, so an instance whose gender is never set reports isMale as true.
     */
    private boolean gender = true;
    private int introducer;
    private int workAge;
    private int userId;
    private int parentId;
    /**
     * Stored as a list of Integer but handed out as List<?>, so callers of the getter see the
     * elements only as Object.
     */
    private List<Integer> lessonPrices;
    private double score;
    private String phone;
    private boolean approve;
    private String nickname;
    private int entryFees;
    /**
     * The money amounts are doubles, while entryFees and registrationFees are ints; none of them
     * is checked for sign.
     */
    private double funds;
    private double blockFunds;
    private double commission;
    private int workingOrderCount;
    private int age;
    private String examNumber;
    private String invitationCode;
    /**
     * Records only whether a trade password has been set, as a boolean; isSetTradePassword returns
     * it.
     */
    private boolean tradePassword;
    private String registerStatusTxt;
    /**
     * Read only through canEnroll, which treats 0 as the one value that allows enrollment.
     * registerStatusTxt is a separate text field and is set on its own.
     */
    private int registerStatus;
    private int registrationFees;
    private int vehicleType;

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setHeadShowUrl(String headShowUrl) {
        this.headShowUrl = headShowUrl;
    }

    public void setGender(boolean gender) {
        this.gender = gender;
    }

    public void setIntroducer(int introducer) {
        this.introducer = introducer;
    }

    public void setWorkAge(int workAge) {
        this.workAge = workAge;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setLessonPrices(List<Integer> lessonPrices) {
        this.lessonPrices = lessonPrices;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setApprove(boolean approve) {
        this.approve = approve;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setEntryFees(int entryFees) {
        this.entryFees = entryFees;
    }

    public void setFunds(double funds) {
        this.funds = funds;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public void setWorkingOrderCount(int workingOrderCount) {
        this.workingOrderCount = workingOrderCount;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public int getRole() {
        return role;
    }

    public String getHeadShowUrl() {
        return headShowUrl;
    }

    public boolean isMale() {
        return gender;
    }

    public int getIntroducer() {
        return introducer;
    }

    public int getWorkAge() {
        return workAge;
    }

    public int getUserId() {
        return userId;
    }

    public int getParentId() {
        return parentId;
    }

    public List<?> getLessonPrices() {
        return lessonPrices;
    }

    public double getScore() {
        return score;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isApprove() {
        return approve;
    }

    public String getNickname() {
        return nickname;
    }

    public int getEntryFees() {
        return entryFees;
    }

    public double getFunds() {
        return funds;
    }

    public double getCommission() {
        return commission;
    }

    public int getWorkingOrderCount() {
        return workingOrderCount;
    }

    public int getAge() {
        return age;
    }

    public double getBlockFunds() {
        return blockFunds;
    }

    public void setBlockFunds(double blockFunds) {
        this.blockFunds = blockFunds;
    }

    public String getExamNumber() {
        return examNumber;
    }

    public void setExamNumber(String examNumber) {
        this.examNumber = examNumber;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public boolean isSetTradePassword() {
        return tradePassword;
    }

    public void setTradePassword(boolean tradePassword) {
        this.tradePassword = tradePassword;
    }

    public String getRegisterStatusTxt() {
        return registerStatusTxt;
    }

    public void setRegisterStatusTxt(String registerStatusTxt) {
        this.registerStatusTxt = registerStatusTxt;
    }

    /**
     * Returns true only when registerStatus is 0: 0 gives true, while 1 or -1 give false. The
     * field starts at 0, so a fresh instance can enroll.
     */
    public boolean canEnroll() {
        return registerStatus == 0;
    }

    public void setRegisterStatus(int registerStatus) {
        this.registerStatus = registerStatus;
    }

    public int getRegistrationFees() {
        return registrationFees;
    }

    public void setRegistrationFees(int registrationFees) {
        this.registrationFees = registrationFees;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * Any vehicleType other than 0 gives C2, not just 1. For example, 0 gives C1, 1 and 5 both
     * give C2, and a type that was never set reads as C1.
     */
    public String getSchemeDesc() {
        return vehicleType == 0 ? "C1" : "C2";
    }

    @Override
    public String toString() {
        // Prints the fields up to tradePassword; the registration fields and vehicleType declared
        // after it are not part of this text.
        return "UserInfo{" +
                "studentCount=" + studentCount +
                ", role=" + role +
                ", headShowUrl='" + headShowUrl + '\'' +
                ", gender=" + gender +
                ", introducer=" + introducer +
                ", workAge=" + workAge +
                ", userId=" + userId +
                ", parentId=" + parentId +
                ", lessonPrices=" + lessonPrices +
                ", score=" + score +
                ", phone='" + phone + '\'' +
                ", approve=" + approve +
                ", nickname='" + nickname + '\'' +
                ", entryFees=" + entryFees +
                ", funds=" + funds +
                ", blockFunds=" + blockFunds +
                ", commission=" + commission +
                ", workingOrderCount=" + workingOrderCount +
                ", age=" + age +
                ", examNumber='" + examNumber + '\'' +
                ", invitationCode='" + invitationCode + '\'' +
                ", tradePassword=" + tradePassword +
                '}';
    }
}
