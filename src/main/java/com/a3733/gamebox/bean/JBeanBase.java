/*
 * Holds an int code and a String msg that each JBean subclass shown here inherits beside its own
 * data field; code is 0 and msg is null until set.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanBase implements Serializable {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
