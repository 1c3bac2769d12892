/*
 * Shared constants for the SDK: keys and values for sys-config notifications, channel-type codes,
 * bwc message header keys, bitmap classification codes and a few timing values. All fields are
 * static, and all but the debug flag are final, so reading them needs no instance or setup.
 */
package com.privilin.hmcp;

/**
 * Final and holding only static members, so it works purely as a namespace for these values.
 */
public final class ConstantsInternal {

    /**
     * kill的通知缓存时间
     */
    public static final int CACHE_NOTIFY_EXPIRE_MS = 60 * 1000;


    /**
     * 通知类型-sys信号量处理
     */
    public static final String MSG_TYPE_SYS = "hm_sys_config";

    /**
     * 功能点-通知结果
     */
    public static final String HM_SYS_CONFIG_NOTIFY = "hm_sys_config_notify";
    /**
     * 功能点-通知结果-通知正在连接link通道
     */
    public static final String HM_SYS_CONFIG_NOTIFY_CONNECTED = "connected";
    /**
     * 功能点-通知结果-通知正在连接ws Server通道
     */
    public static final String HM_SYS_CONFIG_NOTIFY_DISCONNECTED = "disconnected";

    /**
     * Unlike the other fields this one is not final, so it can change at runtime, and being static
     * there is one value for the whole process.
     */
    public static boolean IS_HM_SYS_CONFIG_NOTIFY_DEBUG_MODE = false;

    /**
     * 功能点开关
     */
    public static final String MGS_SDK_ABILITY = "hm_sys_config_channelType_ability";

    public static final long MGS_SDK_ABILITY_CHANGE_CHANNEL = 1;

    /**
     * 功能点-sys-连接类型-link
     */
    public static final String MGS_SDK_CONFIG_CHANNEL_TYPE = "hm_sys_config_channelType";
    /**
     * The three channel-type codes 1, 2 and 3 are distinct ints, with 3 naming the combined
     * link-then-ws-server mode.
     */
    public static final int MGS_SDK_CHANNEL_TYPE_LINK = 1;
    /**
     * 功能点-sys-连接类型-ws server
     */
    public static final int MGS_SDK_CHANNEL_TYPE_WS_SERVER = 2;
    /**
     * 功能点-sys-连接类型-先link在 ws server
     */
    public static final int MGS_SDK_CHANNEL_TYPE_LINK_WS_SERVER = 3;


    /**
     * 忽略通知类型
     */
    public static final String MSG_TYPE_IGNORE = "ignore";

    public static final String TYPE_BWC = "bwc";

    public static final String START = "start";

    public static final String STOP = "stop";
    /**
     * bwc消息头
     */
    public static final String MID = "mid";
    /**
     * These header keys are plain lowercase strings, so any match against them is case-sensitive.
     */
    public static final String TYPE = "type";
    public static final String ACK = "ack";

    /**
     * The null case uses -1 while the colour kinds use 1 to 4, so a null bitmap can never be
     * mistaken for a colour classification.
     */
    public static final int BITMAP_NULL = -1;
    public static final int BITMAP_PURE_COLOR = 1;
    public static final int BITMAP_PURE_TRANSPARENCY_COLOR = 2;
    public static final int BITMAP_NORMAL_COLOR = 3;
    public static final int BITMAP_PURE_BLACK_COLOR = 4;

    public static final String KEY_CLI_PARAM = "&cli=s_master-6.20-870f922d";

    /**
     * 5000 ms, that is five seconds.
     */
    public static final int SEND_RESET_INPUT_TIMER_CMD_DURATION_MS = 5000;

}
