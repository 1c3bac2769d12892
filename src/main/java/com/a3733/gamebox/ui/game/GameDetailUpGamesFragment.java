/*
 * Game-detail form of UpResDetailsGameFragment. newInstance passes only the game id under
 * "game_id", using "" when the detail or its inner detail is null. setHeight sets the inherited
 * height field and returns this for chaining.
 */
package com.a3733.gamebox.ui.game;

import android.os.Bundle;

import com.a3733.cwbgamebox.ui.home.upRes.UpResDetailsGameFragment;
import com.a3733.gamebox.bean.JBeanGameDetail;

public class GameDetailUpGamesFragment extends UpResDetailsGameFragment {

    public static GameDetailUpGamesFragment newInstance(JBeanGameDetail.DataBean detail) {
        GameDetailUpGamesFragment fragment = new GameDetailUpGamesFragment();
        Bundle args = new Bundle();
        args.putString("game_id", detail == null || detail.getDetail() == null ? "" : detail.getDetail().getId());
        fragment.setArguments(args);
        return fragment;
    }

    public GameDetailUpGamesFragment setHeight(int height) {
        this.height = height;
        return this;
    }
}
