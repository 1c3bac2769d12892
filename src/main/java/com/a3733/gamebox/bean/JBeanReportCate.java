/*
 * Wraps a list of BeanReportCate items as data; the list is stored and returned as the same
 * reference and is null until set.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanReportCate extends JBeanBase {
    private List<BeanReportCate> data;

    public List<BeanReportCate> getData() {
        return data;
    }

    public void setData(List<BeanReportCate> data) {
        this.data = data;
    }
}
