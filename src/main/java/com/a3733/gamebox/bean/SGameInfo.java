/*
 * Wraps a single FloatingGameInfoBean, which in turn holds only an int classId. Both types are
 * Serializable and carry no logic.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class SGameInfo implements Serializable {
    /**
     * This field is null until setFloatingGameInfo runs, so getFloatingGameInfo().getClassId() on
     * a fresh instance throws NullPointerException.
     */
    private FloatingGameInfoBean floatingGameInfo;

    public FloatingGameInfoBean getFloatingGameInfo() {
        return floatingGameInfo;
    }

    public void setFloatingGameInfo(FloatingGameInfoBean floatingGameInfo) {
        this.floatingGameInfo = floatingGameInfo;
    }

    public static class FloatingGameInfoBean implements Serializable {
        private int classId;

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }
    }
}
