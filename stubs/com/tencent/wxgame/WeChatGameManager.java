// Stands in for the WeChat mini game SDK (com.tencent.wxgame): mini games can't be run here, so a start only tells the user.
package com.tencent.wxgame;

import android.content.Context;
import android.widget.Toast;

public final class WeChatGameManager {

    public static final WeChatGameManager INSTANCE = new WeChatGameManager();

    private WeChatGameManager() {
    }

    public void startWxGame(Context context, Object game) {
        if (context != null) {
            Toast.makeText(context, "当前版本暂不支持小游戏", Toast.LENGTH_SHORT).show();
        }
    }
}
