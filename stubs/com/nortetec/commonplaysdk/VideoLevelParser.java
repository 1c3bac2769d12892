// Stands in for the cloud phone SDK's video level option parser (com.nortetec): reads "videoLevels" as a list of {width, height, bitrate, fps} maps.
package com.nortetec.commonplaysdk;

import com.nortetec.base.SWPlayInfo;

import java.util.List;
import java.util.Map;

public class VideoLevelParser {

    /**
     * Returns the parsed levels, or an error text when the option is malformed ("" when it is absent).
     */
    public static Object parse(Map<String, Object> params) {
        Object raw = params == null ? null : params.get("videoLevels");
        if (raw == null) return "";
        if (raw instanceof SWPlayInfo.VideoLevel[]) return raw;
        if (!(raw instanceof List)) return "videoLevels param type is not List.";
        List<?> list = (List<?>) raw;
        SWPlayInfo.VideoLevel[] levels = new SWPlayInfo.VideoLevel[list.size()];
        for (int i = 0; i < list.size(); i++) {
            if (!(list.get(i) instanceof Map)) return "videoLevels item " + i + " is not a Map.";
            Map<?, ?> item = (Map<?, ?>) list.get(i);
            SWPlayInfo.VideoLevel level = new SWPlayInfo.VideoLevel();
            level.width = intOf(item.get("width"));
            level.height = intOf(item.get("height"));
            level.bitrate = intOf(item.get("bitrate"));
            level.maxFps = intOf(item.get("fps"));
            if (level.width <= 0 || level.height <= 0) return "videoLevels item " + i + " has no size.";
            levels[i] = level;
        }
        return levels;
    }

    private static int intOf(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
