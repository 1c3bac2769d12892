/*
 * Serializable holder of one int countryCode, which reads 0 when never set.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanCountry implements Serializable {
    private int countryCode;

    public int getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }
}
