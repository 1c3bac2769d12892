/*
 * Pairs a video URL with its creation time, both held as strings; the time here is text, unlike
 * the long timestamps in the order and trade beans.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanXiaoHaoVideo implements Serializable {
    private String createTime;
    private String videoUrl;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
