/*
 * Opens the account transaction screen as its own activity through a static start method; all
 * behaviour comes from AccountTransactionActivity.
 */
package com.a3733.gamebox.ui.xiaohao.trade;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

public class TransactionActivity extends AccountTransactionActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, TransactionActivity.class);
        ActivityNavigator.start(context, intent);
    }
}
