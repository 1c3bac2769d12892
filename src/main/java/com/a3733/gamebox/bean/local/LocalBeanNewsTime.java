package com.a3733.gamebox.bean.local;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

@Entity
public class LocalBeanNewsTime {

    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String beanNewsId;
    private long userClickTime;

    @Generated
    public LocalBeanNewsTime(Long id, String beanNewsId, long userClickTime) {
        this.id = id;
        this.beanNewsId = beanNewsId;
        this.userClickTime = userClickTime;
    }

    @Generated
    public LocalBeanNewsTime() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBeanNewsId() {
        return beanNewsId;
    }

    public void setBeanNewsId(String beanNewsId) {
        this.beanNewsId = beanNewsId;
    }

    public long getUserClickTime() {
        return userClickTime;
    }

    public void setUserClickTime(long userClickTime) {
        this.userClickTime = userClickTime;
    }
}
