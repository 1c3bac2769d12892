package com.a3733.gamebox.sjw.activity.action;

import com.a3733.gamebox.ui.index.OnlineGameActivity;

/**
 * The online-play game list of the sjw entries: OnlineGameActivity.
 */
public class OnlineGameSjwActivity extends OnlineGameActivity {
}
