/*
 * Pairs an integer condition type code with an integer value; both default to 0, and nothing here
 * ties a given type to a valid range of values.
 */
package com.a3733.cwbgamebox.bean;

import java.io.Serializable;

public class BeanCondition implements Serializable {
    private int condition_type;
    private int condition_value;

    public int getCondition_type() {
        return condition_type;
    }

    public void setCondition_type(int condition_type) {
        this.condition_type = condition_type;
    }

    public int getCondition_value() {
        return condition_value;
    }

    public void setCondition_value(int condition_value) {
        this.condition_value = condition_value;
    }
}
