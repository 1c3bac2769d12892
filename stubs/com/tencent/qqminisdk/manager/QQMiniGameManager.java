// Stands in for the QQ mini game SDK (com.tencent.qqminisdk): mini games can't be run here, so a start only tells the user.
package com.tencent.qqminisdk.manager;

import android.content.Context;
import android.widget.Toast;

public class QQMiniGameManager {

    private static final QQMiniGameManager INSTANCE = new QQMiniGameManager();

    public static QQMiniGameManager get() {
        return INSTANCE;
    }

    public void startMiniAppById(Context context, String appId) {
        if (context != null) {
            Toast.makeText(context, "当前版本暂不支持小游戏", Toast.LENGTH_SHORT).show();
        }
    }
}
