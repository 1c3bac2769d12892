/*
 * Shows a game passed in the intent and a progress counter that a main-thread Handler advances by
 * STEP every TICK_MS until it reaches 100. Each tick, showProgress redraws the percentage, the
 * status text, the mask and the start button from the counter. The start button is enabled only at
 * 100 and launches the game's package; cancel just finishes. onDestroy removes the pending tick so
 * nothing runs after the screen is gone.
 */
package com.a3733.cwbgamebox.ui.gamedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import image.ImageLoader;

import util.ActivityNavigator;

import com.a3733.cwbgamebox.ui.base.BaseVBActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.databinding.ActivityGameAccelerateBinding;

/** Speeds the game up before it starts: the game, a progress count to 100%, then its start; cancel stops the speed-up. */
public class GameAccelerateActivity extends BaseVBActivity<ActivityGameAccelerateBinding> {

    public static final Companion Companion = new Companion();

    /** The progress steps by this much each tick. */
    public static final int STEP = 5;
    /**
     * The delay between ticks in milliseconds; with STEP at 5, the count needs 20 ticks, about 2
     * seconds, to go from 0 to 100.
     */
    public static final long TICK_MS = 100;

    public BeanGame game;
    public int progress;
    /**
     * Bound to the main looper, so tick runs on the UI thread and can touch the views directly.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Math.min caps the value, so a STEP that does not divide 100 still stops at exactly
            // 100; with a STEP of 30 the counts would be 30, 60, 90, 100.
            progress = Math.min(100, progress + STEP);
            showProgress();
            // The runnable reposts itself only below 100, so the chain ends on the tick that
            // reaches 100.
            if (progress < 100) {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public static void start(Context context, BeanGame game) {
        Intent intent = new Intent(context, GameAccelerateActivity.class);
        intent.putExtra("game", game);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_accelerate;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        // The game is null when the activity was started without the extra; the code below checks
        // for that before using it.
        game = (BeanGame) intent.getSerializableExtra("game");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("游戏加速");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a game, the icon and texts stay as the layout defines them.
        if (game != null) {
            ImageLoader.load(this, game.getTitlepic(), binding.ivGameIcon);
            binding.tvGameName.setText(game.getTitle());
            binding.tvGameSubtitle.setText(game.getSubtitle());
        }
        binding.tvSpeedingDesc.setText(R.string.accelerate_speeding_desc);
        binding.btnCancel.setOnClickListener(v -> finish());
        binding.btnGreen.setOnClickListener(v -> {
            // The activity finishes whether or not a game was passed; launchApp is given only the
            // package name.
            if (game != null) {
                com.blankj.utilcode.util.AppUtils.launchApp(game.getPackageName());
            }
            finish();
        });
        // Draws 0% with the start button disabled, so the screen is consistent before the first
        // tick.
        showProgress();
        // The first tick is also delayed, so 0% stays on screen for one full TICK_MS before the
        // count moves.
        handler.postDelayed(tick, TICK_MS);
    }

    public void showProgress() {
        // At 100 the mask hides, the status switches to the done text and the button is enabled,
        // all in the same call.
        boolean done = progress >= 100;
        binding.tvProgress.setText(progress + "%");
        binding.tvSpeedStatus.setText(done ? R.string.accelerate_done : R.string.accelerate_speeding);
        binding.llSpeedMask.setVisibility(done ? View.GONE : View.VISIBLE);
        binding.btnGreen.setEnabled(done);
    }

    @Override
    public void onDestroy() {
        // Removing tick stops the self-reposting chain; otherwise ticks already queued would keep
        // updating the views of a destroyed activity for up to about 2 seconds.
        handler.removeCallbacks(tick);
        super.onDestroy();
    }

    public static final class Companion {

        public void start(Context context, BeanGame game) {
            GameAccelerateActivity.start(context, game);
        }
    }
}
