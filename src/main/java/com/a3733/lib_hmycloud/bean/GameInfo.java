/*
 * Serializable holder of one cloud game's launch data, each field with a getter and setter. It
 * carries ids, name, package, channel, configuration and proto strings, extra key-value params,
 * user credentials, timing numbers and display flags. GameInfo, its nested Params and HmyUserInfo
 * are all Serializable, so the whole object can be written out in one piece.
 */
package com.a3733.lib_hmycloud.bean;

import java.io.Serializable;
import java.util.List;

public class GameInfo implements Serializable {
    private String appChannel;
    private String class_id;
    private String configInfo;
    private String detailid;
    /**
     * Kept as a list of pairs rather than a map, so order is kept and the same key may appear more
     * than once; null until set.
     */
    private List<Params> extraParams;
    private String extra_id;
    private String id;
    /**
     * This int, like playTime, priority and virtualOperateType, is 0 until it is set.
     */
    private int keepAliveTime;
    private String name;
    private String packageName;
    private int playTime;
    private int priority;
    private String protoData;
    /**
     * Serialized along with the game, which works because HmyUserInfo is Serializable as well.
     */
    private HmyUserInfo userInfo;
    private int virtualOperateType;
    /**
     * This flag and portrait are false until they are set.
     */
    private boolean collect;
    private boolean portrait;
    private String icon;

    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getConfigInfo() {
        return configInfo;
    }

    public void setConfigInfo(String configInfo) {
        this.configInfo = configInfo;
    }

    public String getDetailid() {
        return detailid;
    }

    public void setDetailid(String detailid) {
        this.detailid = detailid;
    }

    public List<Params> getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(List<Params> extraParams) {
        this.extraParams = extraParams;
    }

    public String getExtra_id() {
        return extra_id;
    }

    public void setExtra_id(String extra_id) {
        this.extra_id = extra_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getKeepAliveTime() {
        return keepAliveTime;
    }

    public void setKeepAliveTime(int keepAliveTime) {
        this.keepAliveTime = keepAliveTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getProtoData() {
        return protoData;
    }

    public void setProtoData(String protoData) {
        this.protoData = protoData;
    }

    public HmyUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(HmyUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getVirtualOperateType() {
        return virtualOperateType;
    }

    public void setVirtualOperateType(int virtualOperateType) {
        this.virtualOperateType = virtualOperateType;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean isPortrait() {
        return portrait;
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * One entry of extraParams; key and value are both null until set.
     */
    public static class Params implements Serializable {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
