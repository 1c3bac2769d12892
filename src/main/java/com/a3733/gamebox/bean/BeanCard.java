/*
 * Serializable record of card fields. It holds a nested BeanGame, three ints (remain, status,
 * viewType) and a double scale; every other field is a String. Any numeric use of need_gold,
 * redeem_num, zyInt or zyWorth needs parsing by the caller, with null and bad text handled there.
 * Accessors only copy values in and out. No serialVersionUID is declared, so changing the field
 * set breaks reading of older serialized copies.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanCard implements Serializable {
    private String belong_id;
    private String cardbody;
    private String cardpass;
    private String className;
    /**
     * classid and className are two separate fields; no code derives one from the other.
     */
    private String classid;
    private String endtime;
    /**
     * game and the flat gameId, game_title, game_titlepic and game_subtitle fields are stored
     * independently; setting the game does not update them, nor the reverse.
     */
    private BeanGame game;
    private String gameId;
    private String game_subtitle;
    private String game_title;
    private String game_titlepic;
    private String id;
    private String need_gold;
    /**
     * redeem_num and redeem_num_text are kept apart; setting one leaves the other as it was.
     */
    private String qqQun;
    private String redeem_num;
    private String redeem_num_text;
    /**
     * remain, status and viewType read 0 when never set.
     */
    private int remain;
    private double scale;
    private int status;
    private String subtitle;
    /**
     * title, titlegame and titlepic are independent of their game_ counterparts; nothing links
     * them.
     */
    private String title;
    private String titlegame;
    private String titlepic;
    /**
     * A plain int; nothing here limits its range.
     */
    private int viewType;
    private String xhId;
    /**
     * yiLingQu, zyInt and zyWorth are Strings, even the one whose name ends in Int; parse them
     * before any arithmetic.
     */
    private String yiLingQu;
    private String zyInt;
    private String zyWorth;

    public String getBelong_id() {
        return belong_id;
    }

    public void setBelong_id(String belong_id) {
        this.belong_id = belong_id;
    }

    public String getCardbody() {
        return cardbody;
    }

    public void setCardbody(String cardbody) {
        this.cardbody = cardbody;
    }

    /**
     * Returns cardpass exactly as stored; no masking is applied here.
     */
    public String getCardpass() {
        return cardpass;
    }

    public void setCardpass(String cardpass) {
        this.cardpass = cardpass;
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

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    /**
     * Like every reference field in this class, game stays null until it is set.
     */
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

    public String getGame_subtitle() {
        return game_subtitle;
    }

    public void setGame_subtitle(String game_subtitle) {
        this.game_subtitle = game_subtitle;
    }

    public String getGame_title() {
        return game_title;
    }

    public void setGame_title(String game_title) {
        this.game_title = game_title;
    }

    public String getGame_titlepic() {
        return game_titlepic;
    }

    public void setGame_titlepic(String game_titlepic) {
        this.game_titlepic = game_titlepic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNeed_gold() {
        return need_gold;
    }

    public void setNeed_gold(String need_gold) {
        this.need_gold = need_gold;
    }

    public String getQqQun() {
        return qqQun;
    }

    public void setQqQun(String qqQun) {
        this.qqQun = qqQun;
    }

    public String getRedeem_num() {
        return redeem_num;
    }

    public void setRedeem_num(String redeem_num) {
        this.redeem_num = redeem_num;
    }

    public String getRedeem_num_text() {
        return redeem_num_text;
    }

    public void setRedeem_num_text(String redeem_num_text) {
        this.redeem_num_text = redeem_num_text;
    }

    /**
     * An unset remain returns 0, the same as an explicit zero.
     */
    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitlegame() {
        return titlegame;
    }

    public void setTitlegame(String titlegame) {
        this.titlegame = titlegame;
    }

    public String getTitlepic() {
        return titlepic;
    }

    public void setTitlepic(String titlepic) {
        this.titlepic = titlepic;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getXhId() {
        return xhId;
    }

    public void setXhId(String xhId) {
        this.xhId = xhId;
    }

    public String getYiLingQu() {
        return yiLingQu;
    }

    public void setYiLingQu(String yiLingQu) {
        this.yiLingQu = yiLingQu;
    }

    public String getZyInt() {
        return zyInt;
    }

    public void setZyInt(String zyInt) {
        this.zyInt = zyInt;
    }

    public String getZyWorth() {
        return zyWorth;
    }

    public void setZyWorth(String zyWorth) {
        this.zyWorth = zyWorth;
    }
}
