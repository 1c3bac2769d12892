package com.a3733.gamebox.ui.xiaohao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.ui.WelfareScreenTest;
import com.a3733.gamebox.ui.xiaohao.trade.AccountTransactionActivity;
import com.a3733.gamebox.ui.xiaohao.trade.TransactionDynamicActivity;

/** 账号交易 → 交易动态: each sold trade is a row of picture, title, 区服 and 成交时间, with its price at the right. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BargainDynamicTest extends WelfareScreenTest {

    @Test
    public void soldTradesAreRowsWithThePictureAtTheLeftAndThePriceAtTheRight() throws Exception {
        answers.put(ApiEndpoints2.tradeList, "{\"code\":1,\"data\":{\"list\":["
                + "{\"id\":5,\"title\":\"Lv 60\",\"price\":12.5,\"images\":[],\"gameArea\":\"S1\",\"payTime\":1765000000,\"game\":{\"id\":\"9\",\"title\":\"Star Sea\",\"titlepic\":\"" + image(200, 200) + "\"}},"
                + "{\"id\":6,\"title\":\"Lv 30\",\"price\":8,\"images\":[],\"gameArea\":\"S2\",\"payTime\":1765100000,\"game\":{\"id\":\"10\",\"title\":\"Iron Road\"}}]}}");
        BeanAction action = new BeanAction();
        action.setActionCode(1017);
        ActionRouter2.dispatchAction(host, action);
        AccountTransactionActivity centre = next(host, AccountTransactionActivity.class);
        centre.findViewById(R.id.llDynamic).performClick();
        ShadowLooper.idleMainLooper();
        TransactionDynamicActivity dynamics = next(centre, TransactionDynamicActivity.class);
        BargainDynamicFragment list = (BargainDynamicFragment) dynamics.getSupportFragmentManager().findFragmentById(R.id.flContent);
        idleUntil(() -> list.adapter.getItems().size() == 2);
        assertTrue(requests.toString(), sent(ApiEndpoints2.tradeList + "?page=1&isMine=1&"));
        View row = row(list.recyclerView, list.adapter, 0);
        report(dynamics, "TransactionDynamic");

        View picture = row.findViewById(R.id.ivImgPic);
        TextView title = row.findViewById(R.id.tvGameName);
        TextView price = row.findViewById(R.id.tvPrice);
        assertEquals(Math.round(80 * dynamics.getResources().getDisplayMetrics().density), picture.getWidth());
        assertEquals("Star Sea", title.getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tvPutOnDays)).getText().toString().startsWith("成交时间："));
        assertTrue(picture.getRight() < ((View) title.getParent()).getLeft());
        assertTrue(((View) title.getParent()).getRight() < ((View) price.getParent()).getLeft());
        assertEquals(View.GONE, row.findViewById(R.id.cbCheck).getVisibility());
    }
}
