/*
 * Plain data holder for one student: avatar link, phone, nickname and numeric user id, each set
 * and read with no checks. StudentListRequest returns lists of it, and StudentViewHolder reads
 * every field to draw a row and to call, delete or give a coupon.
 */
package in.kaka.teacher.models;

import in.kaka.lib.models.BaseInfo;

public class StudentInfo extends BaseInfo {

    private String headShowUrl;
    private String phone;
    private String nickname;
    private int userId;

    public void setHeadShowUrl(String headShowUrl) {
        this.headShowUrl = headShowUrl;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getHeadShowUrl() {
        return headShowUrl;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        // Strings are quoted and the id is not, so a row looks like StudentInfo{..., userId=7}.
        return "StudentInfo{" +
                "headShowUrl='" + headShowUrl + '\'' +
                ", phone='" + phone + '\'' +
                ", nickname='" + nickname + '\'' +
                ", userId=" + userId +
                '}';
    }
}
