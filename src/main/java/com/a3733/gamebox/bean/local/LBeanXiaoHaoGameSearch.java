package com.a3733.gamebox.bean.local;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

@Entity
public class LBeanXiaoHaoGameSearch {

    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String searchXiaoHaoGame;
    private long updatedAt;

    @Generated
    public LBeanXiaoHaoGameSearch(Long id, String searchXiaoHaoGame, long updatedAt) {
        this.id = id;
        this.searchXiaoHaoGame = searchXiaoHaoGame;
        this.updatedAt = updatedAt;
    }

    @Generated
    public LBeanXiaoHaoGameSearch() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSearchXiaoHaoGame() {
        return searchXiaoHaoGame;
    }

    public void setSearchXiaoHaoGame(String searchXiaoHaoGame) {
        this.searchXiaoHaoGame = searchXiaoHaoGame;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
