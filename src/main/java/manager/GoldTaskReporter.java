/*
 * Posts a gold-task report with the game id and package name through ApiManager, only for a
 * signed-in user. The response body is ignored and no error toast is requested.
 */
package manager;

import com.a3733.gamebox.app.App;
import com.a3733.gamebox.bean.JBeanBase;

import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;

/** Tells the server that the game of a gold task has been downloaded, so the task counts. */
public class GoldTaskReporter {

    private static final GoldTaskReporter INSTANCE = new GoldTaskReporter();

    public static GoldTaskReporter getInstance() {
        return INSTANCE;
    }

    public void report(long gameId, String packageName) {
        // Anonymous users are skipped, so nothing is sent before login.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        ApiManager.getInstance().post(ApiEndpoints2.goldTask, App.app, new ApiCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase bean) {
            }

            @Override
            public boolean isShowErrToast() {
                return false;
            }
        }, "gameId", gameId, "packageName", packageName);
    }
}
