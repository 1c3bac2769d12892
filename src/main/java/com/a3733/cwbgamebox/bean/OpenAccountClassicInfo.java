/*
 * Two-level holder: the outer object wraps one Data, which carries area_text server entries, the
 * cate and sub_cate entry lists and a rule_document holding a single rule_description string.
 * Every type only stores what it is given, so any list or the rule object is null when it was
 * never set.
 */
package com.a3733.cwbgamebox.bean;

import java.io.Serializable;
import java.util.List;

public class OpenAccountClassicInfo implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * cate and sub_cate share the same entry type, so one adapter or selection routine can handle
     * either list.
     */
    public static class Data implements Serializable {
        private List<OpenAccountClassicServerBean> area_text;
        private List<OpenAccountClassicBean> cate;
        /**
         * A nested object rather than a plain string, so the text is reached through
         * getRule_document().getRule_description(), and that call chain needs a null check on the
         * middle object.
         */
        private Data.Rule_documentBean rule_document;
        private List<OpenAccountClassicBean> sub_cate;

        public List<OpenAccountClassicServerBean> getArea_text() {
            return area_text;
        }

        public void setArea_text(List<OpenAccountClassicServerBean> area_text) {
            this.area_text = area_text;
        }

        public List<OpenAccountClassicBean> getCate() {
            return cate;
        }

        public void setCate(List<OpenAccountClassicBean> cate) {
            this.cate = cate;
        }

        public Data.Rule_documentBean getRule_document() {
            return rule_document;
        }

        public void setRule_document(Data.Rule_documentBean rule_document) {
            this.rule_document = rule_document;
        }

        public List<OpenAccountClassicBean> getSub_cate() {
            return sub_cate;
        }

        public void setSub_cate(List<OpenAccountClassicBean> sub_cate) {
            this.sub_cate = sub_cate;
        }

        public static class Rule_documentBean implements Serializable {
            private String rule_description;

            public String getRule_description() {
                return rule_description;
            }

            public void setRule_description(String rule_description) {
                this.rule_description = rule_description;
            }
        }
    }
}
