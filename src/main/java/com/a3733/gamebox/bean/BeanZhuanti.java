/*
 * Wraps a single InfoBean in the info field; the outer class holds only that reference, and all
 * content fields live in the nested class. Both classes are Serializable, with plain getters and
 * setters.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanZhuanti implements Serializable {
    /**
     * Null until setInfo is called, so a chain such as getInfo().getTitle() needs a null check
     * first.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {
        private String id;
        /**
         * A double that defaults to 0.0 and is stored without any range check.
         */
        private double scale;
        private String subjectDesc;
        private String title;
        private String titlepic;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getScale() {
            return scale;
        }

        public void setScale(double scale) {
            this.scale = scale;
        }

        public String getSubjectDesc() {
            return subjectDesc;
        }

        public void setSubjectDesc(String subjectDesc) {
            this.subjectDesc = subjectDesc;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitlepic() {
            return titlepic;
        }

        public void setTitlepic(String titlepic) {
            this.titlepic = titlepic;
        }
    }
}
