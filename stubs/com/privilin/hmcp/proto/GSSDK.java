// Stands in for the cloud-play SDK's (com.privilin.hmcp) input protocol messages.
package com.privilin.hmcp.proto;

public final class GSSDK {

    private GSSDK() {
    }

    public static final class OneInputOPData {

        public enum InputOP {
            OP_TOUCH_POINT, OP_TOUCH_MOVE, OP_TOUCH_CANCEL,
            OP_MOUSE_MOV, OP_MOUSE_BUTTON_LEFT, OP_MOUSE_BUTTON_RIGHT, OP_MOUSE_BUTTON_MIDDLE, OP_MOUSE_WHEEL
        }

        public enum InputState {
            OP_STATE_DEFAULT, OP_STATE_DOWN, OP_STATE_UP
        }

        public enum PositionMode {
            ABSOLUTE_MODE, RELATIVE_MODE
        }

        public static final class PointerProperties {

            public enum TouchDevice {
                TOOL_TYPE_UNKNOWN, TOOL_TYPE_FINGER, TOOL_TYPE_STYLUS, TOOL_TYPE_MOUSE
            }

            private final int id;
            private final TouchDevice type;
            private final int xPos;
            private final int yPos;

            private PointerProperties(Builder builder) {
                this.id = builder.id;
                this.type = builder.type;
                this.xPos = builder.xPos;
                this.yPos = builder.yPos;
            }

            public int getId() {
                return id;
            }

            public TouchDevice getType() {
                return type;
            }

            public int getXPos() {
                return xPos;
            }

            public int getYPos() {
                return yPos;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                private int id;
                private TouchDevice type = TouchDevice.TOOL_TYPE_UNKNOWN;
                private int xPos;
                private int yPos;

                public Builder setId(int id) {
                    this.id = id;
                    return this;
                }

                public Builder setType(TouchDevice type) {
                    this.type = type;
                    return this;
                }

                public Builder setXPos(int xPos) {
                    this.xPos = xPos;
                    return this;
                }

                public Builder setYPos(int yPos) {
                    this.yPos = yPos;
                    return this;
                }

                public PointerProperties build() {
                    return new PointerProperties(this);
                }
            }
        }
    }

    public static final class GameCursor {
        public enum CursorStyle {
            CURSOR_NONE, CURSOR_DEFAULT, CURSOR_CUSTOM
        }
    }
}
