/*
 * Serializable holder for share parameters: title, text, url, icon, image_file, a share_type code
 * and a toBitmap flag. Each is read and written through plain getters and setters that perform no
 * checks.
 */
package cn;

import java.io.Serializable;

public class ShareBean implements Serializable {

    private String title;
    private String text;
    private String url;
    private String icon;
    private String image_file;
    /**
     * Stays 0 until set, and toBitmap stays false; the meaning of each code belongs to whoever
     * reads the bean.
     */
    private int share_type;
    private boolean toBitmap;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImage_file() {
        return image_file;
    }

    public void setImage_file(String image_file) {
        this.image_file = image_file;
    }

    public int getShare_type() {
        return share_type;
    }

    public void setShare_type(int share_type) {
        this.share_type = share_type;
    }

    public boolean isToBitmap() {
        return toBitmap;
    }

    public void setToBitmap(boolean toBitmap) {
        this.toBitmap = toBitmap;
    }
}
