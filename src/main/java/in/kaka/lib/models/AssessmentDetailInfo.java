/*
 * Carries the detail of one assessment: a score, the text and its creation date as a string. A
 * nested ShareContentInfo holds what is passed on when the assessment is shared.
 */
package in.kaka.lib.models;

/**
 * 评语详情信息。
 *
 */
public class AssessmentDetailInfo extends BaseInfo {
    private int score;
    private String content;
    private String createDate;


    /**
     * setShareContent stores this and getShareContentInfo returns the same field, under a getter
     * name that differs from the setter's.
     */
    private ShareContentInfo shareContent;

    public void setScore(int score) {
        this.score = score;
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

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setShareContent(ShareContentInfo shareContent) {
        this.shareContent = shareContent;
    }

    public ShareContentInfo getShareContentInfo() {
        return shareContent;
    }

    @Override
    public String toString() {
        // Prints shareContent through its own toString, or "null" when none was set.
        return "AssessmentDetailInfo{" +
                "score=" + score +
                ", content='" + content + '\'' +
                ", createDate='" + createDate + '\'' +
                ", shareContent=" + shareContent +
                '}';
    }
}
