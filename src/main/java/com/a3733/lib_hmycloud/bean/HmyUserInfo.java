/*
 * Serializable user credentials for a session: id and token as public fields, and a third token
 * through a getter and setter.
 */
package com.a3733.lib_hmycloud.bean;

import java.io.Serializable;

public class HmyUserInfo implements Serializable {

    public String userId;
    public String userToken;
    private String c_token;

    public String getC_token() {
        return c_token;
    }

    public void setC_token(String c_token) {
        this.c_token = c_token;
    }
}
