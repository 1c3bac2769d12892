/*
 * Pairs a list of BeanServer items with a long time value.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanServerList extends JBeanBase {
    private List<BeanServer> data;
    /**
     * A primitive long, so it reads 0 until setTime runs, and no unit conversion is applied here.
     */
    private long time;

    public List<BeanServer> getData() {
        return data;
    }

    public void setData(List<BeanServer> data) {
        this.data = data;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
