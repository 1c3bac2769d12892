package com.a3733.cwbgamebox.ui.home;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.ui.collect.HomeCollectionDetailsActivity;

/**
 * The collection detail under its newer name: HomeCollectionDetailsActivity loads and shows the
 * collection of the "id" extra.
 */
public class UpCollectionDetailsActivity extends HomeCollectionDetailsActivity {

    public static final Companion Companion = new Companion();

    public String id;
    public String title;

    public static void start(Context context, String id, String title) {
        Intent intent = new Intent(context, UpCollectionDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(title);
    }

    public static final class Companion {

        public void start(Context context, String id, String title) {
            UpCollectionDetailsActivity.start(context, id, title);
        }
    }
}
