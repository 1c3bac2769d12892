package manager;

import android.content.Context;
import android.text.TextUtils;

/**
 * The distribution channel this build was published under (manifest meta-data CHANNEL), read at
 * start by UserManager2.loadChannel. A channel "name_suffix" carries a sub-channel after the last
 * underscore.
 */
public class ChannelManager {

    private static final String DEFAULT_CHANNEL = "official";

    private static volatile ChannelManager instance;

    private String channel;

    public static ChannelManager getInstance() {
        if (instance == null) {
            synchronized (ChannelManager.class) {
                if (instance == null) {
                    instance = new ChannelManager();
                }
            }
        }
        return instance;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        // A null or empty channel reads as "official".
        return TextUtils.isEmpty(channel) ? DEFAULT_CHANNEL : channel;
    }

    public String getChannelName() {
        String c = getChannel();
        int i = c.lastIndexOf('_');
        // Splits at the last underscore only when it is not the first character: "store_7" gives
        // "store", "_x" stays "_x".
        return i > 0 ? c.substring(0, i) : c;
    }

    public String getChannelSuffix(Context context) {
        String c = getChannel();
        int i = c.lastIndexOf('_');
        // Needs text after the underscore: "store_7" gives "7", while "store_" and "official" give
        // "".
        return i > 0 && i < c.length() - 1 ? c.substring(i + 1) : "";
    }
}
