/*
 * Holds a list of ShowInfoBean entries, each describing one tab item with display fields, an
 * attached BeanAction, a nested act entry from JBeanHomeDownAct and three boolean flags. getData
 * returns the stored list itself, so edits through it change this object, and it is null until
 * setData runs. The beans only store and return values; no flag affects any other field.
 */
package com.a3733.gamebox.bean;

import com.a3733.gamebox.bean.homepage.JBeanHomeDownAct;

import java.io.Serializable;
import java.util.List;

public class BeanUpHomeTab implements Serializable {
    private List<ShowInfoBean> data;

    public List<ShowInfoBean> getData() {
        return data;
    }

    public void setData(List<ShowInfoBean> data) {
        this.data = data;
    }

    public static class ShowInfoBean implements Serializable {
        /**
         * act reuses the nested GameListBean type from JBeanHomeDownAct, so changes to that class
         * change what this field holds.
         */
        private JBeanHomeDownAct.DataBean.GameListBean act;
        private String click_id;
        private String icon;
        private String id;
        private String locationId;
        private String name;
        /**
         * tabAction is held by reference and stays null until set.
         */
        private BeanAction tabAction;
        private String textIcon;
        /**
         * fullScreen and open default to false when never set.
         */
        private boolean fullScreen;
        private boolean open;
        private String bgColor;
        /**
         * extraId, like id and locationId, is a String, so numeric-looking ids are compared as
         * text by any caller using equals.
         */
        private String extraId;

        public JBeanHomeDownAct.DataBean.GameListBean getAct() {
            return act;
        }

        public void setAct(JBeanHomeDownAct.DataBean.GameListBean act) {
            this.act = act;
        }

        public String getClick_id() {
            return click_id;
        }

        public void setClick_id(String click_id) {
            this.click_id = click_id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLocationId() {
            return locationId;
        }

        public void setLocationId(String locationId) {
            this.locationId = locationId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public BeanAction getTabAction() {
            return tabAction;
        }

        public void setTabAction(BeanAction tabAction) {
            this.tabAction = tabAction;
        }

        public String getTextIcon() {
            return textIcon;
        }

        public void setTextIcon(String textIcon) {
            this.textIcon = textIcon;
        }

        public boolean isFullScreen() {
            return fullScreen;
        }

        public void setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public String getExtraId() {
            return extraId;
        }

        public void setExtraId(String extraId) {
            this.extraId = extraId;
        }

        /**
         * select is declared apart from the other fields but behaves the same way, reading false
         * until setSelect stores a value.
         */
        private boolean select;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
