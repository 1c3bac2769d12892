/*
 * Hosts an account-trade screen whose content is the AccountTransactionFragment at R.id.fragment.
 * The screen opens either plainly or with a game passed as an intent extra. initData reads that
 * game and subscribes to GameEvent on the RxBus. onCreate sizes the status-bar placeholder and
 * calls initView. initView and the event handler both wait 50 ms, then call loadWithGame and
 * hideTitle on the fragment. The subscription is disposed in onDestroy.
 */
package com.a3733.gamebox.ui.xiaohao.trade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import bus.RxBus;

import util.ActivityNavigator;
import util.DensityUtil;
import util.ToastUtils;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.BaseActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AccountTransactionActivity extends BaseActivity {

    /**
     * Assigned in onCreate to the activity being created.
     */
    public static AccountTransactionActivity instance;

    /**
     * Extra key under which startByGameDetail stores the game and initData reads it back.
     */
    public static final String KEY_BEAN_GAME = "bean_game";

    @BindView(R.id.viewStatusBar)
    View viewStatusBar;

    /**
     * Game taken from the intent; stays null when the screen was opened through start.
     */
    public BeanGame game;
    /**
     * GameEvent subscription held only so onDestroy can dispose it.
     */
    public Disposable subscription;

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountTransactionActivity.class);
        context.startActivity(intent);
    }

    public static void startByGameDetail(Context context, BeanGame game) {
        // A null game only shows a toast, and no activity is started.
        if (null == game) {
            ToastUtils.show(context, context.getString(R.string.missing_parameter));
            return;
        }

        Intent intent = new Intent(context, AccountTransactionActivity.class);
        intent.putExtra(KEY_BEAN_GAME, game);
        ActivityNavigator.startActivity(context, intent);
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_transaction;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            game = (BeanGame) intent.getSerializableExtra(KEY_BEAN_GAME);
        }
        subscription = RxBus.getInstance().toObservable(GameEvent.class)
                .subscribe(new Consumer<GameEvent>() {
                    @Override
                    public void accept(@NonNull final GameEvent event) throws Exception {
                        // Events without a game are ignored, so the fragment keeps what it shows.
                        if (event.game == null) {
                            return;
                        }
                        // The fragment lookup is deferred 50 ms on a Handler. The cast assumes
                        // R.id.fragment holds an AccountTransactionFragment.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AccountTransactionFragment fragment = (AccountTransactionFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
                                fragment.loadWithGame(event.game);
                                fragment.hideTitle();
                            }
                        }, 50);

                    }
                });
    }

    public final void initView() {
        // Does nothing unless initData has already set game from the intent. Otherwise it does the
        // same deferred fragment load as the GameEvent handler.
        if (game != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AccountTransactionFragment fragment = (AccountTransactionFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
                    fragment.loadWithGame(game);
                    fragment.hideTitle();
                }
            }, 50);
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // Clearing the built-in title leaves only the custom tvTitle text visible.
        toolbar.setTitle("");
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.account_transaction);
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNavigator.setupStatusBar(activity, true);
        instance = this;
        // When the status bar is translucent, the placeholder is given the status-bar height so
        // content starts below it.
        if (translucentStatusBar) {
            // size the placeholder view to the system status bar height
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = DensityUtil.getStatusBarHeight(getResources());
            }
            viewStatusBar.setLayoutParams(layoutParams);
        }
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops GameEvents from reaching a destroyed activity's fragment lookup.
        RxBus.dispose(subscription);
    }

    /**
     * Posted on the RxBus to make an open screen switch its fragment to another game.
     */
    public static class GameEvent {
        public BeanGame game;

        public GameEvent(BeanGame game) {
            this.game = game;
        }
    }
}
