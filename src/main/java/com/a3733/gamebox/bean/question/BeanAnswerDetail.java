/*
 * Serializable record of a single answer: its text, a creation time and the answering user's
 * profile.
 */
package com.a3733.gamebox.bean.question;

import com.a3733.gamebox.bean.BeanUserInfo;

import java.io.Serializable;

public class BeanAnswerDetail implements Serializable {
    private String content;
    /**
     * Kept as the raw long it was given; nothing here converts or formats it.
     */
    private long createTime;
    private BeanUserInfo userInfo;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public BeanUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(BeanUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
