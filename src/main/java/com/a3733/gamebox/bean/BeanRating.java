/*
 * Holds rating figures: an int myRating, five int percentages, a float overall rating and an int
 * user count, all stored and returned as given.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanRating implements Serializable {
    private int myRating;
    /**
     * percent1 to percent5 are five independent fields, not an array; nothing bounds them or makes
     * them add up, so a chart built from them shows whatever was set.
     */
    private int percent1;
    private int percent2;
    private int percent3;
    private int percent4;
    private int percent5;
    /**
     * rating is a float while myRating is an int, so comparing the two mixes types.
     */
    private float rating;
    private int user_num;

    public int getMyRating() {
        return myRating;
    }

    public void setMyRating(int myRating) {
        this.myRating = myRating;
    }

    public int getPercent1() {
        return percent1;
    }

    public void setPercent1(int percent1) {
        this.percent1 = percent1;
    }

    public int getPercent2() {
        return percent2;
    }

    public void setPercent2(int percent2) {
        this.percent2 = percent2;
    }

    public int getPercent3() {
        return percent3;
    }

    public void setPercent3(int percent3) {
        this.percent3 = percent3;
    }

    public int getPercent4() {
        return percent4;
    }

    public void setPercent4(int percent4) {
        this.percent4 = percent4;
    }

    public int getPercent5() {
        return percent5;
    }

    public void setPercent5(int percent5) {
        this.percent5 = percent5;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public int getUser_num() {
        return user_num;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }
}
