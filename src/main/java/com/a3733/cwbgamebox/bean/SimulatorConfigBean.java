package com.a3733.cwbgamebox.bean;

import java.io.Serializable;

public class SimulatorConfigBean implements Serializable {
    public static class SaveBean implements Serializable {
    }

    public static class SimulatorTagBean implements Serializable {
        private int margin;

        public int getMargin() {
            return margin;
        }

        public void setMargin(int margin) {
            this.margin = margin;
        }
    }
}
