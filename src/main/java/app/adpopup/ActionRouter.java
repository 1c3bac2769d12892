/*
 * Turns a server-sent BeanAction into navigation. route reads the action code and either opens a
 * screen, passing along the action's extra id, class id, text or web URL, or posts a tab event on
 * RxBus. A code with no matching case does nothing.
 */
package app.adpopup;

import android.app.Activity;

import util.ActivityNavigator;

import bus.RxBus;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.sjw.activity.action.BtnBtGameSjwListActivity;
import com.a3733.gamebox.sjw.activity.action.BtnCrackGameSjwListActivity;
import com.a3733.gamebox.sjw.activity.action.BtnGMSjwListActivity;
import com.a3733.gamebox.sjw.activity.action.BtnSpeedupGameSjwListActivity;
import com.a3733.gamebox.sjw.activity.action.OnlineGameSjwActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.index.BtnSubscribeGameActivity;
import com.a3733.gamebox.ui.index.DynamicMainActivity;
import com.a3733.gamebox.ui.index.OtherGameActivity;

public class ActionRouter {

    public static void route(Activity context, BeanAction action) {
        int actionCode = action.getActionCode();
        // Codes not listed here, for example 1001 or 1003, fall through with no action and no
        // error.
        switch (actionCode) {
            case 1000:
                GameDetailActivity.start(context, action.getExtraId(), action.getClassId());
                break;
            case 1002:
                String extraId = action.getExtraId();
                // The literal is compared against extraId, so a null extra id does not throw; it
                // reaches the final branch and opens the generic list with a null id.
                if ("43".equals(extraId)) {
                    ActivityNavigator.start(context, BtnGMSjwListActivity.class);
                } else if ("40".equals(extraId)) {
                    BtnCrackGameSjwListActivity.start(context, extraId, action.getText1());
                } else {
                    BtnBtGameSjwListActivity.start(context, extraId, action.getText1());
                }
                break;
            case 1004:
                // No screen is opened here; the "tab_gift" string only has an effect if some
                // subscriber on the bus listens for it.
                RxBus.getInstance().post("tab_gift");
                break;
            case 1005:
                WebViewActivity.start(context, action.getWebUrl());
                break;
            case 1007:
                ActivityNavigator.start(context, OtherGameActivity.class);
                break;
            case 1009:
                BtnSpeedupGameSjwListActivity.start(context);
                break;
            case 1010:
                ActivityNavigator.start(context, DynamicMainActivity.class);
                break;
            case 1011:
                ActivityNavigator.start(context, BtnSubscribeGameActivity.class);
                break;
            case 1013:
                ActivityNavigator.start(context, OnlineGameSjwActivity.class);
                break;
        }
    }
}
