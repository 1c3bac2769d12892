/*
 * Loads one game's sign-in state by gameId and fills the header, the counters, the rule text and
 * the prize list from the response. supplySign shows the server's message and then calls
 * loadSignIn again, so every view is refreshed from a new response rather than changed locally.
 * Both requests go through ApiManager with an ApiCallback, and only onOk is handled here, so a
 * failed request leaves the screen as it was.
 */
package com.a3733.cwbgamebox.ui.gamedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import util.ActivityNavigator;
import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import image.ImageLoader;

import com.a3733.cwbgamebox.adapter.GameDetailSignDetailTaskAdapter;
import com.a3733.cwbgamebox.bean.JBeanGameSignIn;
import com.a3733.cwbgamebox.ui.base.BaseVBActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.databinding.ActivityGameDetailSignDetailBinding;

/**
 * 签到详情 of one game (api/game_sign_in/index): the game, the days signed and the make-up signs
 * left (a tap on them makes up a day, api/game_sign_in/supplySign), and the day-count prizes
 * taken from GameDetailSignDetailTaskAdapter.
 */
public class GameDetailSignDetailActivity extends BaseVBActivity<ActivityGameDetailSignDetailBinding> {

    public static final Companion Companion = new Companion();

    /**
     * Read from the intent extra and passed unchanged to both requests; it is null if the extra
     * was missing.
     */
    public String gameId;
    public GameDetailSignDetailTaskAdapter adapter;

    public static void start(Context context, String gameId) {
        Intent intent = new Intent(context, GameDetailSignDetailActivity.class);
        intent.putExtra("gameId", gameId);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_detail_sign_detail;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        gameId = intent.getStringExtra("gameId");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("签到详情");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new GameDetailSignDetailTaskAdapter(activity);
        // The footer is off because all the prizes come in a single response.
        adapter.setEnableFooter(false);
        binding.taskRv.setLayoutManager(new LinearLayoutManager(activity));
        binding.taskRv.setAdapter(adapter);
        // The sign-in row and the remaining-count text both start the same make-up request.
        binding.llSignIn.setOnClickListener(v -> supplySign());
        binding.tvSupSignDay.setOnClickListener(v -> supplySign());
        // The first load starts once the adapter is attached, so its prize rows have a list to
        // appear in.
        loadSignIn();
    }

    public void loadSignIn() {
        ApiManager.getInstance().getGameSignIn(activity, gameId, new ApiCallback<JBeanGameSignIn>() {
            @Override
            public void onOk(JBeanGameSignIn bean) {
                JBeanGameSignIn.DataBean data = bean.getData();
                // A response with no data leaves every view as it was, including values from an
                // earlier load.
                if (data == null) {
                    return;
                }
                BeanGame game = data.getGame();
                // Without a game, the header and the download button are left untouched, but the
                // adapter is still given the null game below.
                if (game != null) {
                    ImageLoader.loadRound(activity, game.getTitlepic(), binding.ivGameIcon, 12.0F, R.drawable.shape_place_holder);
                    binding.tvGameName.setText(game.getTitle());
                    binding.tvGameLabel.setText(game.getSubtitle());
                    binding.mDownloadButton.init(activity, game);
                }
                adapter.setBeanGame(game);
                // Counts are joined into text: sign_days 5 shows 已累计签到5天, and supply_num 2 shows
                // 补签卡剩余2次.
                binding.tvSignTime.setText("已累计签到" + data.getSign_days() + "天");
                binding.tvSignDesc.setText(data.getDesc());
                binding.tvSupSignDay.setText("补签卡剩余" + data.getSupply_num() + "次");
                binding.tvRule.setText(data.getRule());
                adapter.addItems(data.getPrize_list(), true);
            }
        });
    }

    public void supplySign() {
        ApiManager.getInstance().supplySign(activity, gameId, new ApiCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase bean) {
                // The toast shows the server's message text as given.
                ToastUtils.show(activity, bean.getMsg());
                // Reloads after success so the day count, the remaining make-up signs and the
                // prizes match the server instead of being adjusted on the device.
                loadSignIn();
            }
        });
    }

    /**
     * A static holder so callers can write GameDetailSignDetailActivity.Companion.start(context,
     * gameId); it forwards to the static start.
     */
    public static final class Companion {

        public void start(Context context, String gameId) {
            GameDetailSignDetailActivity.start(context, gameId);
        }
    }
}
