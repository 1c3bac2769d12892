package manager;

import android.app.Activity;

import com.a3733.gamebox.bean.homepage.BeanUnReadCount;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;
import bus.RxBus;

/**
 * Fetches the signed-in user's unread message counts and posts them on the bus, where the tabs
 * that show a badge pick them up.
 */
public class UnreadMessageManager {

    private static final UnreadMessageManager INSTANCE = new UnreadMessageManager();
    private static final Gson GSON = new Gson();

    public static UnreadMessageManager getInstance() {
        return INSTANCE;
    }

    public void refresh(Activity activity) {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        ApiManager.getInstance().post(ApiEndpoints2.unreadCount, activity, new ApiCallback<JsonObject>() {
            @Override
            public void onOk(JsonObject answer) {
                JsonElement data = answer == null ? null : answer.get("data");
                if (data != null && data.isJsonObject()) {
                    RxBus.getDefault().post(GSON.fromJson(data, BeanUnReadCount.DataBean.class));
                }
            }

            @Override
            public boolean isShowErrToast() {
                return false;
            }
        });
    }

    public void refreshUnreadCount(Activity activity) {
        refresh(activity);
    }
}
