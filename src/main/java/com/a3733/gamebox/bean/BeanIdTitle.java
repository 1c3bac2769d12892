/*
 * Id and title pair that can hold child pairs of its own type in gameCate, forming a tree.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class BeanIdTitle implements Serializable {
    /**
     * Recursive walks over gameCate go as deep as the data nests, and a leaf may hold null or an
     * empty list.
     */
    private List<BeanIdTitle> gameCate;
    private String id;
    private String title;

    public List<BeanIdTitle> getGameCate() {
        return gameCate;
    }

    public void setGameCate(List<BeanIdTitle> gameCate) {
        this.gameCate = gameCate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
