/*
 * Holds a title, a link and an image URL as a plain mutable bean. Each field is set and read
 * through its own accessor pair.
 */
package in.kaka.lib.models;

public class ShareContentInfo extends BaseInfo {
    private String title;

    private String link;

    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String toString() {
        // Null fields print as the word null inside the quotes, because string concatenation does
        // not check for them.
        return "ShareContentInfo{" +
                "title='" + title + '\'' +
                ", link='" + link + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                '}';
    }
}
