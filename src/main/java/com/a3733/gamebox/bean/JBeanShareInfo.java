/*
 * Stores share details (image, title, titleImg, url, desc) and turns them into a ShareBean. The
 * no-argument getShareInfo builds a fresh ShareBean on each call. The two-argument overload starts
 * from that result and replaces the title or text only when the matching argument is non-empty.
 */
package com.a3733.gamebox.bean;

import android.text.TextUtils;
import cn.ShareBean;

import java.io.Serializable;

public class JBeanShareInfo extends JBeanBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private String image;
        private String title;
        private String titleImg;
        private String url;
        private String desc;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleImg() {
            return titleImg;
        }

        public void setTitleImg(String titleImg) {
            this.titleImg = titleImg;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public ShareBean getShareInfo() {
            ShareBean share = new ShareBean();
            share.setTitle(title);
            share.setText(desc);
            share.setUrl(url);
            // Falls back to titleImg when image is null or empty. For example, image "" with
            // titleImg "a.png" gives the icon "a.png". titleImg is passed on as is, even when it
            // is empty too.
            share.setIcon(TextUtils.isEmpty(image) ? titleImg : image);
            return share;
        }

        /**
         * Null or empty arguments keep the stored values. For example, getShareInfo("", "hi")
         * keeps the stored title but sets the text to "hi".
         */
        public ShareBean getShareInfo(String title, String desc) {
            ShareBean share = getShareInfo();
            if (!TextUtils.isEmpty(title)) {
                share.setTitle(title);
            }
            if (!TextUtils.isEmpty(desc)) {
                share.setText(desc);
            }
            return share;
        }
    }
}
