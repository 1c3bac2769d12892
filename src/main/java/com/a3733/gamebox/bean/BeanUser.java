/*
 * Holds one user's account state as flat fields: profile text, experience and pay level details,
 * counters such as gold, coupon and ptb, several flags, a token and a list of BeanAction items.
 * Every getter returns its field directly and every setter stores its argument with no validation,
 * so null strings and any integer are accepted. Booleans default to false, numbers to 0 and
 * references to null until set. Flags come in two forms, real booleans like isSvip and int fields
 * like is_admin, and code must read each through its own type.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class BeanUser implements Serializable {
    private String avatar;
    private boolean avatarReview;
    private boolean clockedIn;
    /**
     * coupon is a plain int count, 0 until set.
     */
    private int coupon;
    /**
     * All experience level values, including expNext and expSum, are Strings, so any comparison or
     * sum needs parsing by the caller; nothing here derives one from another.
     */
    private String expLevel;
    private String expLevelColor;
    private String expLevelImg;
    private String expLevelName;
    private String expNext;
    private String expSum;
    /**
     * extraGetGold and gold are separate ints, and neither setter updates the other.
     */
    private int extraGetGold;
    private int gold;
    private boolean isOfficial;
    private boolean isSvip;
    /**
     * isVisitor is a plain boolean with no tie to token or userId.
     */
    private boolean isVisitor;
    private String mobile;
    private String nickname;
    /**
     * The pay level group mirrors the experience level group field for field, with the same String
     * types.
     */
    private String payLevel;
    private String payLevelColor;
    private String payLevelImg;
    private String payLevelName;
    /**
     * playTime is kept as text; no time parsing happens here.
     */
    private String playTime;
    private int ptb;
    /**
     * svipTime is a long and isSvip is a separate boolean. The class never derives one from the
     * other, so they can disagree if set independently.
     */
    private long svipTime;
    /**
     * token is stored and returned as given, with no copy, trim or check.
     */
    private String token;
    /**
     * totalClockDays and clockedIn are independent fields, and setting one leaves the other
     * unchanged.
     */
    private int totalClockDays;
    /**
     * userFrom is an int with no range check.
     */
    private int userFrom;
    /**
     * userId is a String here, while BeanSquareDetailHeads holds its user id as an int.
     */
    private String userId;
    private String username;
    /**
     * These int flags accept any integer; no range is enforced, and a missing value reads as 0.
     */
    private int is_ad_free;
    private int is_hmy_vip;
    private int is_admin;
    private int is_tester;
    private int code_type;
    private int account_type;
    /**
     * dynamic_items is returned by reference, so edits made through getDynamic_items change this
     * user's list; it is null, not empty, when unset.
     */
    private List<BeanAction> dynamic_items;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Booleans here use get-prefixed getters, which JavaBeans also accepts, so properties such as
     * isOfficial keep the is in their names.
     */
    public boolean getAvatarReview() {
        return avatarReview;
    }

    public void setAvatarReview(boolean avatarReview) {
        this.avatarReview = avatarReview;
    }

    public boolean getClockedIn() {
        return clockedIn;
    }

    public void setClockedIn(boolean clockedIn) {
        this.clockedIn = clockedIn;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public String getExpLevel() {
        return expLevel;
    }

    public void setExpLevel(String expLevel) {
        this.expLevel = expLevel;
    }

    public String getExpLevelColor() {
        return expLevelColor;
    }

    public void setExpLevelColor(String expLevelColor) {
        this.expLevelColor = expLevelColor;
    }

    public String getExpLevelImg() {
        return expLevelImg;
    }

    public void setExpLevelImg(String expLevelImg) {
        this.expLevelImg = expLevelImg;
    }

    public String getExpLevelName() {
        return expLevelName;
    }

    public void setExpLevelName(String expLevelName) {
        this.expLevelName = expLevelName;
    }

    public String getExpNext() {
        return expNext;
    }

    public void setExpNext(String expNext) {
        this.expNext = expNext;
    }

    public String getExpSum() {
        return expSum;
    }

    public void setExpSum(String expSum) {
        this.expSum = expSum;
    }

    public int getExtraGetGold() {
        return extraGetGold;
    }

    public void setExtraGetGold(int extraGetGold) {
        this.extraGetGold = extraGetGold;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public boolean getIsOfficial() {
        return isOfficial;
    }

    public void setIsOfficial(boolean isOfficial) {
        this.isOfficial = isOfficial;
    }

    public boolean getIsSvip() {
        return isSvip;
    }

    public void setIsSvip(boolean isSvip) {
        this.isSvip = isSvip;
    }

    public boolean getIsVisitor() {
        return isVisitor;
    }

    public void setIsVisitor(boolean isVisitor) {
        this.isVisitor = isVisitor;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPayLevel() {
        return payLevel;
    }

    public void setPayLevel(String payLevel) {
        this.payLevel = payLevel;
    }

    public String getPayLevelColor() {
        return payLevelColor;
    }

    public void setPayLevelColor(String payLevelColor) {
        this.payLevelColor = payLevelColor;
    }

    public String getPayLevelImg() {
        return payLevelImg;
    }

    public void setPayLevelImg(String payLevelImg) {
        this.payLevelImg = payLevelImg;
    }

    public String getPayLevelName() {
        return payLevelName;
    }

    public void setPayLevelName(String payLevelName) {
        this.payLevelName = payLevelName;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public int getPtb() {
        return ptb;
    }

    public void setPtb(int ptb) {
        this.ptb = ptb;
    }

    public long getSvipTime() {
        return svipTime;
    }

    public void setSvipTime(long svipTime) {
        this.svipTime = svipTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getTotalClockDays() {
        return totalClockDays;
    }

    public void setTotalClockDays(int totalClockDays) {
        this.totalClockDays = totalClockDays;
    }

    public int getUserFrom() {
        return userFrom;
    }

    public void setUserFrom(int userFrom) {
        this.userFrom = userFrom;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getIs_ad_free() {
        return is_ad_free;
    }

    public void setIs_ad_free(int is_ad_free) {
        this.is_ad_free = is_ad_free;
    }

    public int getIs_hmy_vip() {
        return is_hmy_vip;
    }

    public void setIs_hmy_vip(int is_hmy_vip) {
        this.is_hmy_vip = is_hmy_vip;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getIs_tester() {
        return is_tester;
    }

    public void setIs_tester(int is_tester) {
        this.is_tester = is_tester;
    }

    public int getCode_type() {
        return code_type;
    }

    public void setCode_type(int code_type) {
        this.code_type = code_type;
    }

    public int getAccount_type() {
        return account_type;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public List<BeanAction> getDynamic_items() {
        return dynamic_items;
    }

    public void setDynamic_items(List<BeanAction> dynamic_items) {
        this.dynamic_items = dynamic_items;
    }
}
