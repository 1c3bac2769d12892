/*
 * Holds a title and a list of NewList id and title pairs, all strings, set and read as given.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class BeanIntroduceList implements Serializable {
    private List<NewList> newList;
    private String title;

    public List<NewList> getNewList() {
        return newList;
    }

    public void setNewList(List<NewList> newList) {
        this.newList = newList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * NewList ids are strings, not numbers, so matching uses string equality; the outer newList
     * field stays null until setNewList is called.
     */
    public static class NewList implements Serializable {
        private String id;
        private String title;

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
}
