/*
 * Holds a server entry with a countdown in seconds and the epoch millisecond time that countdown
 * was captured, which getRealCountdownSecond uses to report the seconds left when called.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanServer implements Serializable {
    private long countdownSecond;
    private BeanGame game;
    private long newstime;
    private String state;
    private String title;
    private boolean today;
    private long initTimeMillis;

    public long getCountdownSecond() {
        return countdownSecond;
    }

    public void setCountdownSecond(long countdownSecond) {
        this.countdownSecond = countdownSecond;
    }

    public BeanGame getGame() {
        return game;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }

    public long getNewstime() {
        return newstime;
    }

    public void setNewstime(long newstime) {
        this.newstime = newstime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public long getInitTimeMillis() {
        return initTimeMillis;
    }

    public void setInitTimeMillis(long initTimeMillis) {
        this.initTimeMillis = initTimeMillis;
    }

    public long getRealCountdownSecond() {
        // An initTimeMillis of 0 or less means no capture time was recorded, so the countdown
        // comes back unchanged.
        if (initTimeMillis <= 0) {
            return countdownSecond;
        }
        // Whole elapsed seconds are subtracted, with integer division dropping the remainder:
        // countdownSecond 120 and initTimeMillis 30500 ms ago give 120 - 30 = 90; once elapsed
        // time passes the countdown, the result turns negative.
        return countdownSecond - (System.currentTimeMillis() - initTimeMillis) / 1000;
    }
}
