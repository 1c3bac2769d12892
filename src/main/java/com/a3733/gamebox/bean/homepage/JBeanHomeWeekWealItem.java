/*
 * JBeanHomeWeekWealItem adds a data field to JBeanBase, and data holds the info list. Each element
 * of info stores desc, gameId, title and titlepic as strings. Values pass through the setters and
 * getters unchanged, and unset fields stay null.
 */
package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.JBeanBase;

import java.io.Serializable;
import java.util.List;

public class JBeanHomeWeekWealItem extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable along with WeekWealItemBean, so the list and its elements can be written
     * through Java serialization as one object graph when the list class allows it.
     */
    public static class DataBean implements Serializable {
        private List<DataBean.WeekWealItemBean> info;

        public List<DataBean.WeekWealItemBean> getInfo() {
            return info;
        }

        public void setInfo(List<DataBean.WeekWealItemBean> info) {
            this.info = info;
        }

        public static class WeekWealItemBean implements Serializable {
            private String desc;
            /**
             * Kept as a String, so no numeric parsing or range check happens here; an empty or
             * non-numeric value is stored as given.
             */
            private String gameId;
            private String title;
            private String titlepic;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getGameId() {
                return gameId;
            }

            public void setGameId(String gameId) {
                this.gameId = gameId;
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
}
