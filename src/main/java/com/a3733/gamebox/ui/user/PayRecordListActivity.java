package com.a3733.gamebox.ui.user;

import com.a3733.gamebox.ui.order.MyPayRecordActivity;

/** Recharge records: the same screen as MyPayRecordActivity. */
public class PayRecordListActivity extends MyPayRecordActivity {
}
