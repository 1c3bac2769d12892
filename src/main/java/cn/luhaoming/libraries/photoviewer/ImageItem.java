/*
 * Photo entry holding a full image URL, a thumbnail URL and a screen rectangle kept as four ints.
 * It meets the PhotoItem contract by converting to and from Rect.
 */
package cn.luhaoming.libraries.photoviewer;

import android.graphics.Rect;

public class ImageItem implements PhotoItem {

    public String imgUrl;
    public String thumbUrl;
    public int left;
    public int top;
    public int right;
    public int bottom;

    public ImageItem() {
    }

    public ImageItem(String imgUrl) {
        this.imgUrl = imgUrl;
        // The single-URL constructor uses the same URL for the thumbnail.
        this.thumbUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public Rect getBounds() {
        // A new Rect is built on each call, so changing it does not change the stored bounds.
        return new Rect(left, top, right, bottom);
    }

    public void setBounds(Rect bounds) {
        // A null rect is ignored and the old bounds stay.
        if (bounds != null) {
            left = bounds.left;
            top = bounds.top;
            right = bounds.right;
            bottom = bounds.bottom;
        }
    }
}
