/*
 * Holds one pushed message: an nid, tag, title and body, a date string, a type and a read status,
 * plus a nickname and headShowUrl. STATUS_UNREAD and STATUS_READ name the two status values, and
 * PHONE_TYPE is a further fixed value kept next to them.
 */
package in.kaka.lib.models;

/**
 * 消息推送实体类
 *
 */
public class MessageInfo extends BaseInfo {

    /**
     * Read-state values for status; setStatus stores any int without checking it against these.
     */
    public static final int STATUS_UNREAD = 1;
    public static final int STATUS_READ = 2;

    public static final int PHONE_TYPE = 1;

    private String date;
    /**
     * An int id set by setNid and read by getNid; no other member here uses it.
     */
    private int nid;
    private String tag;
    private String title;
    private String body;
    private int type;
    private int status;
    private String nickname;
    private String headShowUrl;

    public void setDate(String date) {
        this.date = date;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public int getNid() {
        return nid;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadShowUrl() {
        return headShowUrl;
    }

    public void setHeadShowUrl(String headShowUrl) {
        this.headShowUrl = headShowUrl;
    }

    @Override
    public String toString() {
        // Prints every field of this class but none of the inherited error fields.
        return "MessageInfo{" +
                "date='" + date + '\'' +
                ", nid=" + nid +
                ", tag='" + tag + '\'' +
                ", title='" + title + '\'' +
                ", body='" + body + '\'' +
                ", type=" + type +
                ", status=" + status +
                ", nickname='" + nickname + '\'' +
                ", headShowUrl='" + headShowUrl + '\'' +
                '}';
    }
}
