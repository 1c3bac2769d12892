package com.a3733.gamebox.bean.local;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

@Entity
public class BeanUserLogin {

    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String username;
    private String password;
    private String avatar;
    private long time;

    @Generated
    public BeanUserLogin(Long id, String username, String password, String avatar, long time) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.avatar = avatar;
        this.time = time;
    }

    @Generated
    public BeanUserLogin() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
