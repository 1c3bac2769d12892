/*
 * Extends JBeanBase with a single BeanComment in data, which is null until setData is called.
 */
package com.a3733.gamebox.bean.cy;

import com.a3733.gamebox.bean.JBeanBase;

import java.io.Serializable;

public class JBeanComment extends JBeanBase {
    private BeanComment data;

    public BeanComment getData() {
        return data;
    }

    public void setData(BeanComment data) {
        this.data = data;
    }
}
