/*
 * Binds a list row that shows a header and a horizontal grid of games through GameSubscribeLayout.
 * onBind reads the BeanCommon item at the position. An item with no games collapses the row.
 * Otherwise onBind sets up the header, restores the row's size, passes the games and
 * visibleItemNum to the layout, and wires the more button. The CommonAdapter.MoreButtonListener
 * hooks are empty here, so a subclass overrides onInitBtnMore and onBtnMoreClicked to give the
 * button its content and behaviour.
 */
package com.a3733.gamebox.adapter.viewholder;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.CommonAdapter;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.widget.GameSubscribeLayout;
import com.a3733.gamebox.widget.IndexTagView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HorizontalGridHolder extends HMBaseViewHolder implements CommonAdapter.MoreButtonListener {

    @BindView(R.id.layoutHeader)
    View layoutHeader;
    @BindView(R.id.tvHeaderTag)
    IndexTagView tvHeaderTag;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.btnMore)
    TextView btnMore;
    @BindView(R.id.subscribeLayout)
    GameSubscribeLayout subscribeLayout;

    public HMBaseAdapter<BeanCommon> adapter;
    /**
     * Passed to subscribeLayout.init on every bind, so a change made with setVisibleItemNum shows
     * only at the next bind.
     */
    public float visibleItemNum = 4.0f;

    public void setShowDate(boolean showDate) {
        subscribeLayout.setShowTime(showDate);
    }

    /**
     * Gives the header a plain black title and hides the color line. A later bind whose item has a
     * non-empty header title replaces this text.
     */
    public void setTitle(String title) {
        tvHeaderTag.setText(title);
        tvHeaderTag.setTextColor(Color.BLACK);
        tvHeaderTag.setNormalStyle();
        line.setVisibility(View.GONE);
    }

    public HorizontalGridHolder(Activity activity, HMBaseAdapter<BeanCommon> adapter, ViewGroup parent) {
        super(LayoutInflater.from(activity).inflate(R.layout.item_grid_game_layout, parent, false));
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(int position) {
        BeanCommon item = adapter.getItem(position);
        List<BeanGame> gameList = item.getGameList();
        // An item with no games is hidden and its height set to 0, so it takes no space in the
        // list; the rest of the bind is skipped.
        if (gameList == null || gameList.isEmpty()) {
            itemView.setVisibility(View.GONE);
            itemView.getLayoutParams().height = 0;
            return;
        }

        if (TextUtils.isEmpty(item.getHeaderTitle())) {
            layoutHeader.setVisibility(View.GONE);
        } else {
            layoutHeader.setVisibility(View.VISIBLE);
            tvHeaderTag.setText(item.getHeaderTitle());
            // Without a header color the tag falls back to black normal text with the line hidden.
            // With one, Color.parseColor throws IllegalArgumentException if the string is not a
            // recognised color.
            if (TextUtils.isEmpty(item.getHeaderColor())) {
                tvHeaderTag.setTextColor(Color.BLACK);
                tvHeaderTag.setNormalStyle();
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
                tvHeaderTag.setColor(Color.parseColor(item.getHeaderColor()));
            }
        }

        tvHeaderTag.setTextColor(Color.BLACK);
        tvHeaderTag.setNormalStyle();

        // A recycled holder may have been collapsed by an earlier empty item, so height, margin
        // and visibility are restored on every non-empty bind.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        lp.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        lp.topMargin = 0;
        itemView.setLayoutParams(lp);
        itemView.setVisibility(View.VISIBLE);

        subscribeLayout.init(gameList, visibleItemNum);

        // onInitBtnMore runs before the click subscription. A click reaches onBtnMoreClicked at
        // most once per 500 ms window, and later taps in that window are dropped.
        onInitBtnMore(item, btnMore);
        RxView.clicks(btnMore).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onBtnMoreClicked(item, btnMore);
            }
        });
    }

    @Override
    public void onInitBtnMore(BeanCommon item, TextView btnMore) {

    }

    @Override
    public void onBtnMoreClicked(BeanCommon item, View btnMore) {

    }

    public void setVisibleItemNum(float visibleItemNum) {
        this.visibleItemNum = visibleItemNum;
    }
}
