/*
 * Wraps one game's config: data collects ids, three tokens, channel strings, the game's name, icon
 * and package, timing ints, a portrait int, a chosen priority and a list of selectable priority
 * options. Several parts reuse other beans: cloud_user is BeanHmyUserInfo.DataBean, video_task is
 * CloudTaskData.TaskBean and extra_params holds GameInfo.Params from lib_hmycloud. BeanPriority
 * rows carry their own selection flag, so the list can back a selection UI directly.
 */
package com.a3733.cwbgamebox.bean;

import com.a3733.lib_hmycloud.bean.GameInfo;

import java.io.Serializable;
import java.util.List;

import select.SelectableItems;

public class HmyGameConfigBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each option has a title, an int priority and a VIP flag, plus a selection flag exposed
     * through isSelected() and setSelected() as part of SelectableItems.Selectable. The flag is
     * mutable state on the object itself, so toggling a row changes it in every list that holds
     * that same object.
     */
    public static class BeanPriority implements Serializable, SelectableItems.Selectable {
        private boolean is_vip_priority;
        private int priority;
        private String title;
        /**
         * A field named isSelected, read by isSelected() and written by setSelected(boolean); it
         * is not marked transient, so Java serialization writes it along with the other fields.
         */
        private boolean isSelected;

        /**
         * Boolean getter with a get prefix, so callers write getIs_vip_priority().
         */
        public boolean getIs_vip_priority() {
            return is_vip_priority;
        }

        public void setIs_vip_priority(boolean is_vip_priority) {
            this.is_vip_priority = is_vip_priority;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    public static class DataBean implements Serializable {
        private String app_channel;
        private String bid;
        private String c_token;
        private String channel_id;
        /**
         * Same type as BeanHmyUserInfo's data, so this user record has the same fields and
         * defaults: ids as strings, end_time long, play_time int and two flags.
         */
        private BeanHmyUserInfo.DataBean cloud_user;
        private String detailid;
        private String extra_id;
        /**
         * Elements are GameInfo.Params from lib_hmycloud; the list is returned as stored and may
         * be null when absent.
         */
        private List<GameInfo.Params> extra_params;
        private String game_classid;
        private String game_icon;
        private String game_id;
        private String game_name;
        /**
         * Read through getIs_collect(); false when absent.
         */
        private boolean is_collect;
        /**
         * keep_alive_time and report_play_time are plain ints with no unit encoded in the type;
         * both read 0 when absent, so a timer built from either needs a guard against a zero or
         * negative period.
         */
        private int keep_alive_time;
        private String once_token;
        private String pkg_name;
        /**
         * portrait is an int rather than a boolean, so it can hold any value; a branch on it must
         * cover values beyond 0 and 1.
         */
        private int portrait;
        /**
         * The single priority int is stored apart from priority_list, and nothing in this class
         * keeps it in step with the options' priority values or their selection flags; code that
         * changes the selection must update this field itself if the two are to match.
         */
        private int priority;
        private List<BeanPriority> priority_list;
        /**
         * Kept as a raw string; decoding it is left to whoever reads it.
         */
        private String proto_data;
        private int report_play_time;
        private String user_id;
        /**
         * c_token, once_token and user_token are separate fields of the same type, so passing one
         * where another belongs compiles without error; pick each by its getter's name.
         */
        private String user_token;
        /**
         * Same TaskBean as CloudTaskData, so its num and used_num are boxed Integers that can be
         * null.
         */
        private CloudTaskData.TaskBean video_task;
        private String virtual_operate_type;

        public String getApp_channel() {
            return app_channel;
        }

        public void setApp_channel(String app_channel) {
            this.app_channel = app_channel;
        }

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getC_token() {
            return c_token;
        }

        public void setC_token(String c_token) {
            this.c_token = c_token;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }

        public BeanHmyUserInfo.DataBean getCloud_user() {
            return cloud_user;
        }

        public void setCloud_user(BeanHmyUserInfo.DataBean cloud_user) {
            this.cloud_user = cloud_user;
        }

        public String getDetailid() {
            return detailid;
        }

        public void setDetailid(String detailid) {
            this.detailid = detailid;
        }

        public String getExtra_id() {
            return extra_id;
        }

        public void setExtra_id(String extra_id) {
            this.extra_id = extra_id;
        }

        public List<GameInfo.Params> getExtra_params() {
            return extra_params;
        }

        public void setExtra_params(List<GameInfo.Params> extra_params) {
            this.extra_params = extra_params;
        }

        public String getGame_classid() {
            return game_classid;
        }

        public void setGame_classid(String game_classid) {
            this.game_classid = game_classid;
        }

        public String getGame_icon() {
            return game_icon;
        }

        public void setGame_icon(String game_icon) {
            this.game_icon = game_icon;
        }

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public boolean getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(boolean is_collect) {
            this.is_collect = is_collect;
        }

        public int getKeep_alive_time() {
            return keep_alive_time;
        }

        public void setKeep_alive_time(int keep_alive_time) {
            this.keep_alive_time = keep_alive_time;
        }

        public String getOnce_token() {
            return once_token;
        }

        public void setOnce_token(String once_token) {
            this.once_token = once_token;
        }

        public String getPkg_name() {
            return pkg_name;
        }

        public void setPkg_name(String pkg_name) {
            this.pkg_name = pkg_name;
        }

        public int getPortrait() {
            return portrait;
        }

        public void setPortrait(int portrait) {
            this.portrait = portrait;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public List<BeanPriority> getPriority_list() {
            return priority_list;
        }

        public void setPriority_list(List<BeanPriority> priority_list) {
            this.priority_list = priority_list;
        }

        public String getProto_data() {
            return proto_data;
        }

        public void setProto_data(String proto_data) {
            this.proto_data = proto_data;
        }

        public int getReport_play_time() {
            return report_play_time;
        }

        public void setReport_play_time(int report_play_time) {
            this.report_play_time = report_play_time;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_token() {
            return user_token;
        }

        public void setUser_token(String user_token) {
            this.user_token = user_token;
        }

        public CloudTaskData.TaskBean getVideo_task() {
            return video_task;
        }

        public void setVideo_task(CloudTaskData.TaskBean video_task) {
            this.video_task = video_task;
        }

        public String getVirtual_operate_type() {
            return virtual_operate_type;
        }

        public void setVirtual_operate_type(String virtual_operate_type) {
            this.virtual_operate_type = virtual_operate_type;
        }
    }
}
