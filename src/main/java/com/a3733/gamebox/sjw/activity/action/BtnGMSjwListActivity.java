package com.a3733.gamebox.sjw.activity.action;

import com.a3733.gamebox.ui.index.BtnGMListActivity;

/**
 * The GM game list of the sjw entries: BtnGMListActivity.
 */
public class BtnGMSjwListActivity extends BtnGMListActivity {
}
