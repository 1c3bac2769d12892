/*
 * Binds one game list row. onBind shows or hides a section header based on the game's header title
 * and color, fills the icon, title, tags, brief and discount through GameItemBinder, initialises
 * the download button and wires throttled taps on the row and on the more button. The
 * MoreButtonListener hooks onInitBtnMore and onBtnMoreClicked are empty in this class, so the more
 * button does nothing unless they are overridden. setTitle can later force the header tag into its
 * plain black style.
 */
package com.a3733.gamebox.adapter.viewholder;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.GameItemBinder;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.CommonAdapter;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.IndexTagView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GameHolder extends HMBaseViewHolder implements CommonAdapter.MoreButtonListener {
    @BindView(R.id.tvHeaderTag)
    IndexTagView tvHeaderTag;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvHeaderTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.layoutHeader)
    View layoutHeader;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivIconTag)
    ImageView ivIconTag;
    @BindView(R.id.layoutTag)
    LinearLayout layoutTag;
    @BindView(R.id.tvOtherInfo)
    TextView tvOtherInfo;
    @BindView(R.id.tvBriefContent)
    TextView tvBriefContent;
    @BindView(R.id.downloadButton)
    DownloadButton downloadButton;
    @BindView(R.id.layoutItem)
    View layoutItem;
    @BindView(R.id.btnMore)
    TextView btnMore;
    @BindView(R.id.ivTag)
    ImageView ivTag;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;

    public Activity activity;
    public HMBaseAdapter<BeanCommon> adapter;

    public GameHolder(Activity activity, HMBaseAdapter<BeanCommon> adapter, ViewGroup parent) {
        super(LayoutInflater.from(activity).inflate(R.layout.item_common_game, parent, false));
        this.activity = activity;
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(int position) {
        BeanCommon common = adapter.getItem(position);
        BeanGame game = common.getGame();

        String headerTitle = game.getHeaderTitle();
        if (TextUtils.isEmpty(headerTitle)) {
            layoutHeader.setVisibility(View.GONE);
        } else {
            // onInitBtnMore runs only for rows that have a header title; rows without one skip it.
            onInitBtnMore(common, btnMore);
            layoutHeader.setVisibility(View.VISIBLE);
            tvHeaderTag.setText(headerTitle);
            if (TextUtils.isEmpty(game.getHeaderColor())) {
                line.setVisibility(View.GONE);
                // With no header color, the tag falls back to opaque black ARGB text in its normal
                // style, and the divider line is hidden.
                tvHeaderTag.setTextColor(0xFF000000);
                tvHeaderTag.setNormalStyle();
            } else {
                line.setVisibility(View.VISIBLE);
                // Color.parseColor accepts forms such as "#FF8800" and throws
                // IllegalArgumentException for anything it cannot parse.
                tvHeaderTag.setColor(Color.parseColor(game.getHeaderColor()));
            }
            // Whenever a header is shown, the separate header title view stays hidden and the text
            // goes into the tag view instead.
            tvHeaderTitle.setVisibility(View.GONE);
        }

        GameItemBinder.bind(activity, game,
            ivGameIcon, tvTitle, ivIconTag, tvBriefContent,
            layoutTag, tvOtherInfo, tvDiscount, null, ivTag);

        downloadButton.init(activity, game);

        // Taps within 500 ms of the last accepted one are dropped; the detail screen gets the icon
        // view, plus the discount view only while it is shown.
        RxView.clicks(layoutItem)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start(activity, game, ivGameIcon, null,
                                tvDiscount.isShown() ? tvDiscount : null, null);
                    }
                });

        RxView.clicks(btnMore)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onBtnMoreClicked(common, btnMore);
                    }
                });
    }

    @Override
    public void onBtnMoreClicked(BeanCommon common, View view) {
    }

    @Override
    public void onInitBtnMore(BeanCommon common, TextView btnMore) {
    }

    /**
     * Replaces the header text and applies a plain black style with no divider line; it does not
     * change layoutHeader's visibility.
     */
    public void setTitle(String title) {
        tvHeaderTag.setText(title);
        tvHeaderTag.setTextColor(0xFF000000);
        tvHeaderTag.setNormalStyle();
        line.setVisibility(View.GONE);
    }
}
