/*
 * Describes one on-screen virtual control: its type, the keys it sends, its name, position, scale,
 * send mode and identifier. fastjson serialises the annotated fields under short names. KeysDTO
 * pairs a key label with an integer code, and PositionDTO carries x, y, w and h. The getters fall
 * back to defaults for name and scale, and copy() builds a separate instance so that edits to the
 * copy leave the original's key list and position alone.
 */
package com.privilin.hmcp.virtual.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class HmVirtualViewBean {
    /**
     * fastjson maps this field to the JSON name kT. The other annotated fields below follow the
     * same pattern, while uuid keeps its own name.
     */
    @JSONField(name = "kT")
    private int keyType;
    @JSONField(name = "ks")
    private List<KeysDTO> keys;
    @JSONField(name = "n")
    private String name;
    @JSONField(name = "p")
    private PositionDTO position;
    @JSONField(name = "s")
    private float scale;
    @JSONField(name = "sT")
    private int sendType;
    private String uuid;

    public static class KeysDTO {
        @JSONField(name = "c")
        private int code;
        @JSONField(name = "k")
        private String key;

        public KeysDTO() {
        }

        /**
         * The argument order is key then code. The gamepad add dialog uses this form when it
         * collects keys in multi-key mode.
         */
        public KeysDTO(String key, int code) {
            this.key = key;
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public String getKey() {
            return key;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setKey(String key) {
            this.key = key;
        }

        @Override
        public String toString() {
            return "KeysDTO{" +
                    "key='" + key + '\'' +
                    ", code=" + code +
                    '}';
        }
    }

    public static class PositionDTO {
        private int h;
        private int w;
        /**
         * x and y are doubles while w and h are ints. The add dialogs create new controls at x = y
         * = 0.5, with integer sizes such as 108 or 240.
         */
        private double x;
        private double y;

        public int getH() {
            return h;
        }

        public int getW() {
            return w;
        }

        public double getX() {
            return x;
        }

        public double getY() {
            return y;
        }

        public void setH(int h) {
            this.h = h;
        }

        public void setW(int w) {
            this.w = w;
        }

        public void setX(double x) {
            this.x = x;
        }

        public void setY(double y) {
            this.y = y;
        }

        @Override
        public String toString() {
            return "PositionDTO{" +
                    "x=" + x +
                    ", y=" + y +
                    ", w=" + w +
                    ", h=" + h +
                    '}';
        }
    }

    /**
     * Deep copy of this bean.
     *
     * @return the copy, or null when position or keys are missing
     */
    public HmVirtualViewBean copy() {
        HmVirtualViewBean hmVirtualViewBean = new HmVirtualViewBean();
        // Both position and keys must be set, or the method falls through to return null, so
        // callers have to check the result.
        if (position != null && keys != null) {
            hmVirtualViewBean.setName(name);
            hmVirtualViewBean.setKeyType(keyType);
            hmVirtualViewBean.setSendType(sendType);
            hmVirtualViewBean.setScale(scale);
            // The raw scale field is copied rather than getScale(). An unset 0 therefore stays 0
            // in the copy and still reads as 1.0 through the getter.
            hmVirtualViewBean.setUuid(uuid);
            PositionDTO position = new PositionDTO();
            if (this.position != null) {
                position.setX(this.position.getX());
                position.setY(this.position.getY());
                position.setH(this.position.getH());
                position.setW(this.position.getW());
            } else {
                position.setX(0.5);
                position.setY(0.5);
                position.setW(108);
                position.setH(108);
            }
            hmVirtualViewBean.setPosition(position);

            // Each KeysDTO is rebuilt rather than shared, so removing or editing keys on the copy
            // cannot affect this bean's list. For example, keys A and B yield two new objects with
            // the same keys and codes.
            List<KeysDTO> keysDTOS = new ArrayList<>();
            for (KeysDTO keysToCopy : keys) {
                KeysDTO keysDTO = new KeysDTO();
                keysDTO.setCode(keysToCopy.getCode());
                keysDTO.setKey(keysToCopy.getKey());
                keysDTOS.add(keysDTO);
            }
            hmVirtualViewBean.setKeys(keysDTOS);
            return hmVirtualViewBean;
        }
        return null;
    }

    public int getKeyType() {
        return keyType;
    }

    public List<KeysDTO> getKeys() {
        return keys;
    }

    public String getName() {
        // A null name reads as an empty string, so callers can display it without a null check.
        // setName(null) still stores null, and toString prints that raw value.
        return name == null ? "" : name;
    }

    public PositionDTO getPosition() {
        return position;
    }

    public float getScale() {
        // Zero or negative scales, including the unset default, read as 1.0, while toString prints
        // the raw field.
        if (scale <= 0) return 1.0f;
        return scale;
    }

    public int getSendType() {
        return sendType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public void setKeys(List<KeysDTO> keys) {
        this.keys = keys;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(PositionDTO position) {
        this.position = position;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "HmVirtualViewBean{" +
                "uuid='" + uuid + '\'' +
                ", name='" + name + '\'' +
                ", keys=" + keys +
                ", position=" + position +
                ", keyType=" + keyType +
                ", sendType=" + sendType +
                ", scale=" + scale +
                '}';
    }
}
