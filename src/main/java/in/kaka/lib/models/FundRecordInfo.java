/*
 * Models one group of fund records: a date and month string pair with the list of FundRecordItem
 * entries under it. Each item holds an amount, a type, a type label, two date strings, a userId, a
 * headShowUrl and a nickname. An item's type is tied to its amount, because setAmount marks any
 * negative amount as outgoing. So the order in which setAmount and setType are called decides the
 * final type.
 */
package in.kaka.lib.models;

import java.util.List;

/**
 * 资金记录数据封装类
 *
 */
public class FundRecordInfo extends BaseInfo {

    private String date;
    private String month;
    /**
     * May be null when no list was set; getList returns the stored reference as is.
     */
    private List<FundRecordItem> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<FundRecordItem> getList() {
        return list;
    }

    public void setList(List<FundRecordItem> list) {
        this.list = list;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    @Override
    public String toString() {
        return "FundRecordInfo{" + "date='" + date + '\'' + ", month='" + month + '\'' + ", list=" + list + '}';
    }

    public static class FundRecordItem extends BaseInfo {

        /**
         * Values for FundRecordItem.type; a new item starts at 0, which is TYPE_INCOME.
         */
        public static final int TYPE_INCOME = 0;
        public static final int TYPE_OUTCOME = 1;

        private String typeTxt;
        private double amount;
        private String processDate;
        private int type;
        private int userId;
        private String createDate;
        private String headShowUrl;
        private String nickName;

        public void setTypeTxt(String typeTxt) {
            this.typeTxt = typeTxt;
        }

        public void setAmount(double amount) {
            this.amount = amount;
            // Only a negative amount changes type: -12.5 sets type to TYPE_OUTCOME (1), while 0 or
            // 30.0 leave the type already set. A later setType call overrides this.
            if (this.amount < 0) {
                type = TYPE_OUTCOME;
            }
        }

        public void setProcessDate(String processDate) {
            this.processDate = processDate;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getTypeTxt() {
            return typeTxt;
        }

        public double getAmount() {
            return amount;
        }

        public String getProcessDate() {
            return processDate;
        }

        public int getType() {
            return type;
        }

        public int getUserId() {
            return userId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getHeadShowUrl() {
            return headShowUrl;
        }

        public void setHeadShowUrl(String headShowUrl) {
            this.headShowUrl = headShowUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        @Override
        public String toString() {
            // nickName is not included in this output.
            return "FundRecordItem{" + "typeTxt='" + typeTxt + '\'' + ", amount=" + amount + ", processDate='"
                    + processDate + '\'' + ", type=" + type + ", userId=" + userId + ", createDate='"
                    + createDate + '\'' + ", headShowUrl='" + headShowUrl + '\'' + '}';
        }
    }

}
