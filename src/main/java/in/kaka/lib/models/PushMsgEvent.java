/*
 * Describes the action carried by a push message: a type, a record id and a title. Unlike the
 * other models it implements Serializable directly rather than extending BaseInfo, so it has no
 * error code or message fields.
 */
package in.kaka.lib.models;

import java.io.Serializable;

/**
 * 推送动作事件封装
 *
 */
public class PushMsgEvent implements Serializable {
    private int type;
    private int recordId;
    private String title;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "PushMsgEvent{" +
                "type=" + type +
                ", recordId=" + recordId +
                ", title='" + title + '\'' +
                '}';
    }
}
