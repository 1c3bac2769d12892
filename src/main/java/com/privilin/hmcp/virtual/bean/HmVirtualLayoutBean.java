/*
 * Holds one virtual-control layout: a config block, mouse settings, and two lists of
 * HmVirtualViewBean entries, one for keyboard views and one for gamepad views, all reached through
 * plain getters and setters. The nested config and mouse types supply their own defaults, one
 * through a field initialiser and one through a getter.
 */
package com.privilin.hmcp.virtual.bean;

import java.util.List;

public class HmVirtualLayoutBean {
    public ConfigDTO config;
    private List<HmVirtualViewBean> keyboard;
    private MouseDTO mouse;
    private List<HmVirtualViewBean> xbox;

    public static class ConfigDTO {
        private String default_layout;
        /**
         * Starts at 1.0 and keeps that value unless the setter replaces it.
         */
        private float xbox_alpha = 1.0f;

        public String getDefault_layout() {
            return default_layout;
        }

        public float getXbox_alpha() {
            return xbox_alpha;
        }

        public void setDefault_layout(String default_layout) {
            this.default_layout = default_layout;
        }

        public void setXbox_alpha(float xbox_alpha) {
            this.xbox_alpha = xbox_alpha;
        }
    }

    public static class MouseDTO {
        private float btn_sensitivity;
        private int mode;
        private float sensitivity;

        public float getBtn_sensitivity() {
            // Any value of zero or below, including the unset default 0, reads back as 1.0. For
            // example, a stored -0.5 returns 1.0, while 0.8 returns 0.8.
            if (btn_sensitivity <= 0) return 1.0f;
            return btn_sensitivity;
        }

        public int getMode() {
            return mode;
        }

        /**
         * Unlike getBtn_sensitivity, this getter has no fallback, so an unset value reads as 0.
         */
        public float getSensitivity() {
            return sensitivity;
        }

        public void setBtn_sensitivity(float btn_sensitivity) {
            this.btn_sensitivity = btn_sensitivity;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setSensitivity(float sensitivity) {
            this.sensitivity = sensitivity;
        }
    }

    public ConfigDTO getConfig() {
        return config;
    }

    public List<HmVirtualViewBean> getKeyboard() {
        return keyboard;
    }

    public MouseDTO getMouse() {
        return mouse;
    }

    public List<HmVirtualViewBean> getXbox() {
        return xbox;
    }

    public void setConfig(ConfigDTO config) {
        this.config = config;
    }

    public void setKeyboard(List<HmVirtualViewBean> keyboard) {
        this.keyboard = keyboard;
    }

    public void setMouse(MouseDTO mouse) {
        this.mouse = mouse;
    }

    public void setXbox(List<HmVirtualViewBean> xbox) {
        this.xbox = xbox;
    }
}
