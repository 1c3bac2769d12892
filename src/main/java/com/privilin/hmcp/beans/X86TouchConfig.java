package com.privilin.hmcp.beans;

/**
 * watch端通过动态配置下发
 */
public class X86TouchConfig {
    /**
     * 左键触发滑动，触点起始与结束时间间隔(毫秒)
     */

    public long mouseSlideTouchTime = DEFAULT_MOUSE_SLIDE_TOUCH_TIME_MS;
    /**
     * 左键执行滑动，相邻滑动点的偏移距离(像素/坐标单位)
     */
    public int mouseSlideOffset = DEFAULT_MOUSE_SLIDE_OFFSET;

    /**
     * 触屏模式信号延迟点击间隔
     */
    public int touchScreenModeClickDelayTime = 0;

    /**
     * 默认左键触发滑动，触点起始与结束时间间隔(毫秒)
     */
    public final static int DEFAULT_MOUSE_SLIDE_TOUCH_TIME_MS = 800;
    /**
     * 默认左键执行滑动，相邻滑动点的偏移距离(像素/坐标单位)
     */
    public final static int DEFAULT_MOUSE_SLIDE_OFFSET = 10;

}
