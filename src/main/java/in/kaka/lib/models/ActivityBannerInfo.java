/*
 * Holds one activity banner entry: an image URL, an activity id, a name and a link. Each is set
 * and read through plain accessors, and BaseInfo adds the shared error code and message fields.
 */
package in.kaka.lib.models;

/**
 * 活动Banner
 *
 */
public class ActivityBannerInfo extends BaseInfo {
    private String imgUrl;
    private int activityId;
    private String name;
    private String link;

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getActivityId() {
        return activityId;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    @Override
    public String toString() {
        // Lists only the four banner fields; the inherited error fields are left out.
        return "ActivityBannerInfo{" +
                "imgUrl='" + imgUrl + '\'' +
                ", activityId=" + activityId +
                ", name='" + name + '\'' +
                ", link='" + link + '\'' +
                '}';
    }
}
