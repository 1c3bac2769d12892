/*
 * Carries a list of Data entries as its payload. Each entry is a Serializable record with an
 * action code, class id, creation time, description, extra text, game name and picture, id, title,
 * type and a read flag. Callers get the list straight from getData(), which returns the stored
 * list itself or null.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanInform extends JBeanBase {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Serializing Data needs no other types, since every field is a String, int or boolean.
     */
    public static class Data implements Serializable {
        /**
         * actionCode is a primitive int defaulting to 0, unlike the String fields, which stay null
         * when missing.
         */
        private int actionCode;
        private String classId;
        /**
         * createTime is kept as text, so ordering or comparing entries by time needs parsing by
         * the caller.
         */
        private String createTime;
        private String desc;
        private String extra;
        private String gameName;
        private String gamePic;
        private String id;
        private String title;
        private String type;
        /**
         * read defaults to false, so an entry with no value counts as unread; setRead changes only
         * this object.
         */
        private boolean read;

        public int getActionCode() {
            return actionCode;
        }

        public void setActionCode(int actionCode) {
            this.actionCode = actionCode;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getGamePic() {
            return gamePic;
        }

        public void setGamePic(String gamePic) {
            this.gamePic = gamePic;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isRead() {
            return read;
        }

        public void setRead(boolean read) {
            this.read = read;
        }
    }
}
