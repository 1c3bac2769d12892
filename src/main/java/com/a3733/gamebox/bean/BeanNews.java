/*
 * Holds one record with string ids, texts and links, int type codes, long start and end times, a
 * nested BeanGame, an ApplyTypeBean of type code and label, and a list of further BeanNews items.
 * All members only store and return values; nothing derives, converts or cross-checks fields.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class BeanNews implements Serializable {
    private ApplyTypeBean applyType;
    /**
     * beanNewsList holds objects of this same class, so records can nest to any depth; a recursive
     * walk should expect null at the leaves.
     */
    private List<BeanNews> beanNewsList;
    private String befrom;
    private String className;
    /**
     * classid and className are independent strings; nothing maps one to the other.
     */
    private String classid;
    /**
     * endTime and startTime are longs while newstime is an int, so they are not interchangeable;
     * an int tops out at 2147483647, which bounds any newstime value.
     */
    private long endTime;
    /**
     * game and gameId are separate fields; setting one does not fill or update the other, so they
     * can disagree.
     */
    private BeanGame game;
    private String gameId;
    private String id;
    private String newstext;
    private int newstime;
    private String onclick;
    private String prizesInfo;
    /**
     * rechargeType, timeType and viewType are bare ints with no constants or validation here; each
     * reads as 0 when never set.
     */
    private int rechargeType;
    /**
     * No rule ties startTime to endTime; a start later than the end is stored as given.
     */
    private long startTime;
    private int timeType;
    private String title;
    private String titlepic;
    private String titleurl;
    private int viewType;
    private String writer;

    public ApplyTypeBean getApplyType() {
        return applyType;
    }

    public void setApplyType(ApplyTypeBean applyType) {
        this.applyType = applyType;
    }

    public List<BeanNews> getBeanNewsList() {
        return beanNewsList;
    }

    public void setBeanNewsList(List<BeanNews> beanNewsList) {
        this.beanNewsList = beanNewsList;
    }

    public String getBefrom() {
        return befrom;
    }

    public void setBefrom(String befrom) {
        this.befrom = befrom;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public BeanGame getGame() {
        return game;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNewstext() {
        return newstext;
    }

    public void setNewstext(String newstext) {
        this.newstext = newstext;
    }

    public int getNewstime() {
        return newstime;
    }

    public void setNewstime(int newstime) {
        this.newstime = newstime;
    }

    public String getOnclick() {
        return onclick;
    }

    public void setOnclick(String onclick) {
        this.onclick = onclick;
    }

    public String getPrizesInfo() {
        return prizesInfo;
    }

    public void setPrizesInfo(String prizesInfo) {
        this.prizesInfo = prizesInfo;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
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

    public String getTitleurl() {
        return titleurl;
    }

    public void setTitleurl(String titleurl) {
        this.titleurl = titleurl;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getWriter() {
        return writer;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }

    /**
     * ApplyTypeBean keeps a numeric type and its text label side by side; updating type does not
     * change typeStr, so both must be set together.
     */
    public static class ApplyTypeBean implements Serializable {
        private int type;
        private String typeStr;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeStr() {
            return typeStr;
        }

        public void setTypeStr(String typeStr) {
            this.typeStr = typeStr;
        }
    }
}
