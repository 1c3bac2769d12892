/*
 * Opens a screen that holds one UpGameListFragment and shows the title in the toolbar. initIntent
 * reads the extras that start writes. onCreate hands the action code and outer id to the fragment
 * before adding it, and sets sort and size to empty strings.
 */
package com.a3733.cwbgamebox.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

/** The plain up-game list for the action codes that UpGameTabActivity does not show in tabs. */
public class UpGameListActivity extends BaseActivity {
    private int actionCode;
    private String id;
    private String title;

    public static void start(Context context, int actionCode, String id, String title) {
        Intent intent = new Intent(context, UpGameListActivity.class);
        intent.putExtra("action", actionCode);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, so only that case adds the flag.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initIntent() {
        // With no "action" extra the code is 3. That matches none of the fragment's cases, so the
        // list loads through getSearchedUpGames.
        actionCode = getIntent().getIntExtra("action", 3);
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_game_list;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) {
            UpGameListFragment fragment = new UpGameListFragment();
            fragment.setActionCode(actionCode);
            fragment.setOutId(id);
            fragment.setSortId("");
            fragment.setSizeId("");
            getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, fragment).commit();
        }
    }
}
