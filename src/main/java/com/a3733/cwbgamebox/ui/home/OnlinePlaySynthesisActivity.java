/*
 * Titles its toolbar, and in onCreate builds OnlinePlayFragment for TYPE and commits it into
 * flContent at once. It takes no extras, so start needs only a context.
 */
package com.a3733.cwbgamebox.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

/**
 * 在线玩: hosts OnlinePlayFragment, the home sections of type "26" (this page's action code).
 */
public class OnlinePlaySynthesisActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public static final String TYPE = "26";

    public OnlinePlayFragment fragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, OnlinePlaySynthesisActivity.class);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("在线玩");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = OnlinePlayFragment.Companion.newInstance(TYPE);
        // Runs on every creation, so after a recreation replace puts a fresh fragment over the
        // restored one; the fragment field always holds the one being shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commitNow();
    }

    public static final class Companion {

        public void start(Context context) {
            OnlinePlaySynthesisActivity.start(context);
        }
    }
}
