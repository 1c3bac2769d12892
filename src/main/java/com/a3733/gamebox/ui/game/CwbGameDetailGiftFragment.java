/*
 * Wraps the parent gift fragment for one game and adds a settable top offset. newInstance stores
 * the game in the arguments under "game", readArguments hands it to the parent through setmGame,
 * and initView runs the parent's setup first, then turns height into top padding and passes null
 * to setmXiaohaoId.
 */
package com.a3733.gamebox.ui.game;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.gift.GameDetailGiftGiftFragment;

public class CwbGameDetailGiftFragment extends GameDetailGiftGiftFragment {

    public static CwbGameDetailGiftFragment newInstance(BeanGame game) {
        CwbGameDetailGiftFragment fragment = new CwbGameDetailGiftFragment();
        Bundle args = new Bundle();
        args.putSerializable("game", game);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Call this before the view is created, because initView reads height only once. It returns
     * this so it can be chained after newInstance.
     */
    public CwbGameDetailGiftFragment setHeight(int height) {
        this.height = height;
        return this;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            setmGame((BeanGame) args.getSerializable("game"));
        }
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        // Only the top padding is replaced; the left, right and bottom padding the view already
        // has are kept.
        view.setPadding(view.getPaddingLeft(), height, view.getPaddingRight(), view.getPaddingBottom());
        setmXiaohaoId(null);
    }
}
