package uc;

import android.content.Context;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.bean.uc.BeanUcGame;

/** The game list of the UC game service, whose address the gamebox.ucGamesUrl property holds. */
public class UcApi {

    private static final UcApi INSTANCE = new UcApi();

    public static UcApi getInstance() {
        return INSTANCE;
    }

    public void getGames(Context context, int page, ApiCallback<BeanUcGame> callback) {
        // System.getProperty gives null when the property is unset, and that null is passed on as
        // the address.
        ApiManager.getInstance().post(System.getProperty("gamebox.ucGamesUrl"), context, callback, "page", page);
    }
}
