/*
 * Holds one assessment as read from the server: a score, teacher and user ids, the headShow value,
 * a nickname, the text and its date string. No toString override exists, so printing one shows
 * BaseInfo's "ErrorInfo{...}" form with the error fields only.
 */
package in.kaka.lib.models;

public class AssessmentInfo extends BaseInfo {
    /**
     * Stored as given; the setter enforces no range.
     */
    private int score;
    private int teacherId;
    private String headShow;
    private String nickname;
    private int userId;
    private String content;
    private String createDate;

    public void setScore(int score) {
        this.score = score;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setHeadShow(String headShow) {
        this.headShow = headShow;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getScore() {
        return score;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getHeadShow() {
        return headShow;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUserId() {
        return userId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }
}
