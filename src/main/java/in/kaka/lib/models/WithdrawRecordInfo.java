/*
 * Holds one withdrawal record as a mutable bean: account and bank text, an amount, the user, two
 * date strings, and a status code with a display text. No member converts anything: every getter
 * returns its field, and every setter stores its argument.
 */
package in.kaka.lib.models;

public class WithdrawRecordInfo extends BaseInfo {
    /**
     * Values for the status field. status is a plain int set by setStatus, so it can hold a number
     * outside these three, and nothing here checks it.
     */
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILED = 2;

    private String bankAccount;
    /**
     * A whole-number amount with no unit fixed in this class and no sign check.
     */
    private int amount;
    private String processDate;
    private String userFullName;
    private String bankName;
    private int userId;
    /**
     * Both dates are kept as strings exactly as set, so neither this class nor toString parses or
     * orders them.
     */
    private String createDate;
    private int status;
    /**
     * Display text kept apart from status and not derived from it, so updating one leaves the
     * other as it was.
     */
    private String statusTxt;

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setProcessDate(String processDate) {
        this.processDate = processDate;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public int getAmount() {
        return amount;
    }

    public String getProcessDate() {
        return processDate;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public String getBankName() {
        return bankName;
    }

    public int getUserId() {
        return userId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusTxt() {
        return statusTxt;
    }

    public void setStatusTxt(String statusTxt) {
        this.statusTxt = statusTxt;
    }

    @Override
    public String toString() {
        return "WithdrawRecordInfo{" +
                "bankAccount='" + bankAccount + '\'' +
                ", amount=" + amount +
                ", processDate='" + processDate + '\'' +
                ", userFullName='" + userFullName + '\'' +
                ", bankName='" + bankName + '\'' +
                ", userId=" + userId +
                ", createDate='" + createDate + '\'' +
                ", status=" + status +
                ", statusTxt='" + statusTxt + '\'' +
                '}';
    }
}
