package manager;

import android.app.Activity;

import com.a3733.gamebox.bean.homepage.BeanUnReadCount;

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

    public static UnreadMessageManager getInstance() {
        return INSTANCE;
    }

    public void refresh(Activity activity) {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        ApiManager.getInstance().post(ApiEndpoints2.unreadCount, activity, new ApiCallback<BeanUnReadCount>() {
            @Override
            public void onOk(BeanUnReadCount bean) {
                if (bean != null && bean.getData() != null) {
                    RxBus.getDefault().post(bean.getData());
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
