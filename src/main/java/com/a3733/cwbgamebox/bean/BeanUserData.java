/*
 * Holds three boolean flags read through is_money_card(), is_sign() and is_svip(); a flag never
 * set stays false, so a missing flag cannot be told apart from an explicit false.
 */
package com.a3733.cwbgamebox.bean;

import java.io.Serializable;

public class BeanUserData implements Serializable {
    private boolean is_money_card;
    private boolean is_sign;
    private boolean is_svip;

    public boolean is_money_card() {
        return is_money_card;
    }

    public void setIs_money_card(boolean is_money_card) {
        this.is_money_card = is_money_card;
    }

    public boolean is_sign() {
        return is_sign;
    }

    public void setIs_sign(boolean is_sign) {
        this.is_sign = is_sign;
    }

    public boolean is_svip() {
        return is_svip;
    }

    public void setIs_svip(boolean is_svip) {
        this.is_svip = is_svip;
    }
}
