/*
 * Holds one photo: its image URL and an int type, set and read through plain accessors.
 */
package in.kaka.lib.models;

/**
 * 照片信息
 *
 */
public class PhotoInfo extends BaseInfo {
    /**
     * 照片的URL地址
     */
    private String imgUrl;
    /**
     * Stored as given; the class defines no constants for it.
     */
    private int type;

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "PhotoInfo{" +
                "imgUrl='" + imgUrl + '\'' +
                ", type=" + type +
                '}';
    }
}
