package com.a3733.gamebox.bean.local;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

@Entity
public class LBeanSearchHistory {

    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String uniqueKey;
    private String searchKeyText;
    private long updatedAt;
    private int type;
    private String mId;
    private String bigId;

    @Generated
    public LBeanSearchHistory(Long id, String uniqueKey, String searchKeyText, long updatedAt, int type, String mId, String bigId) {
        this.id = id;
        this.uniqueKey = uniqueKey;
        this.searchKeyText = searchKeyText;
        this.updatedAt = updatedAt;
        this.type = type;
        this.mId = mId;
        this.bigId = bigId;
    }

    @Generated
    public LBeanSearchHistory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public String getSearchKeyText() {
        return searchKeyText;
    }

    public void setSearchKeyText(String searchKeyText) {
        this.searchKeyText = searchKeyText;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMId() {
        return mId;
    }

    public void setMId(String mId) {
        this.mId = mId;
    }

    public String getBigId() {
        return bigId;
    }

    public void setBigId(String bigId) {
        this.bigId = bigId;
    }
}
