package app.adpopup;

import android.app.Activity;

import com.a3733.cwbgamebox.bean.BeanClassifyCateAll;
import com.a3733.gamebox.bean.BeanUpHomeTab;

import java.util.List;

import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;

/**
 * App-wide data that several screens ask for: the home page tabs and the full category tree. A
 * loaded answer is kept and handed out again until a refresh is asked for; a failed request
 * hands out what was kept before, or null.
 */
public class GlobalEventManager {

    public interface Callback<T> {

        void onResult(T data);
    }

    /**
     * Created eagerly. Its fields are the shared cache for the whole process.
     */
    private static final GlobalEventManager INSTANCE = new GlobalEventManager();

    private List<BeanUpHomeTab.ShowInfoBean> homeTabs;
    private BeanClassifyCateAll cateAll;

    public static GlobalEventManager getInstance() {
        return INSTANCE;
    }

    public void requestHomeTabs(Activity activity, boolean refresh, Callback<List<BeanUpHomeTab.ShowInfoBean>> callback) {
        // A cached answer reaches the callback at once, before this method returns; a network
        // answer arrives later.
        if (!refresh && homeTabs != null) {
            callback.onResult(homeTabs);
            return;
        }
        ApiManager.getInstance().post(ApiEndpoints2.topTab, activity, new ApiCallback<BeanUpHomeTab>() {
            @Override
            public void onOk(BeanUpHomeTab bean) {
                // A reply without data keeps the earlier tabs, so callers may get the old list, or
                // null on the first load.
                if (bean != null && bean.getData() != null) {
                    homeTabs = bean.getData();
                }
                callback.onResult(homeTabs);
            }

            @Override
            public void onNg(int code, String msg) {
                callback.onResult(homeTabs);
            }
        });
    }

    public void requestCateAll(Activity activity, Callback<BeanClassifyCateAll> callback) {
        // The category tree has no refresh: once loaded, it is kept for the life of the process.
        if (cateAll != null) {
            callback.onResult(cateAll);
            return;
        }
        ApiManager.getInstance().post(ApiEndpoints2.allCate, activity, new ApiCallback<BeanClassifyCateAll>() {
            @Override
            public void onOk(BeanClassifyCateAll bean) {
                if (bean != null) {
                    cateAll = bean;
                }
                // Unlike the tabs, success hands on the reply itself. That reply may be null even
                // while an older tree is cached.
                callback.onResult(bean);
            }

            @Override
            public void onNg(int code, String msg) {
                callback.onResult(cateAll);
            }
        });
    }
}
