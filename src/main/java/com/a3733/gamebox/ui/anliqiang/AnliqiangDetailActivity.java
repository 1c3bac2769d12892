/*
 * Shows one player recommendation that arrives by intent: its HTML body, the linked game's icons,
 * name, rating, type tags and size, a header image, and the sharing user's nickname. start packs
 * the item into an intent, initData reads it back into dataList, and bindData fills the views from
 * dataList and stores its game in the game field. The top and bottom play buttons open that stored
 * game's detail page. The scroll listener fades the title bar from transparent to white as the
 * header image scrolls away.
 */
package com.a3733.gamebox.ui.anliqiang;

import image.ImageLoader;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import util.ActivityNavigator;
import util.DensityUtil;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanPlayerRecommendList;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import display.DisplayUtil;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AnliqiangDetailActivity extends BaseActivity {

    /**
     * Intent extra key used by both start and initData; initData reads the value back with
     * getSerializableExtra.
     */
    public static String DATA = "data";

    @BindView(R.id.svContent)
    ScrollView svContent;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.ivTopPic)
    ImageView ivTopPic;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvGameName)
    TextView tvGameName;
    @BindView(R.id.tvGameInfo)
    TextView tvGameInfo;
    @BindView(R.id.tvToPlay)
    TextView tvToPlay;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.ivGameIconBottom)
    ImageView ivGameIconBottom;
    @BindView(R.id.tvGameNameBottom)
    TextView tvGameNameBottom;
    @BindView(R.id.tvBtnBottom)
    TextView tvBtnBottom;
    @BindView(R.id.tvUpInfo)
    TextView tvUpInfo;

    /**
     * Item being displayed; when it is null, bindData returns at once and leaves every view
     * untouched.
     */
    public JBeanPlayerRecommendList.DataBean.DataList dataList;
    /**
     * Set only in bindData from dataList; both play buttons read it and do nothing while it is
     * still null.
     */
    public BeanGame game;

    public static void start(Context context, JBeanPlayerRecommendList.DataBean.DataList obj) {
        Intent intent = new Intent(context, AnliqiangDetailActivity.class);
        intent.putExtra(DATA, obj);
        ActivityNavigator.startActivity(context, intent);
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_anliqiang_detail;
    }

    @Override
    public void initData() {
        // The cast expects the same type that start stored under DATA; an extra of any other type
        // throws ClassCastException here.
        dataList = (JBeanPlayerRecommendList.DataBean.DataList) getIntent().getSerializableExtra(DATA);
    }

    public final void initListener() {
        // Each click stream uses throttleFirst, so only the first tap in a 500 ms window is
        // handled, and a quick double tap cannot open the game page twice.
        RxView.clicks(ivBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });

        RxView.clicks(tvBtnBottom)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (game != null) {
                            GameDetailActivity.start(activity, game);
                        }
                    }
                });

        RxView.clicks(tvToPlay)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (game != null) {
                            GameDetailActivity.start(activity, game);
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pushes the title bar's contents down by the status bar height so they are not drawn
        // beneath a see-through status bar.
        if (translucentStatusBar) {
            int statusBarHeight = DensityUtil.getStatusBarHeight(getResources());
            rlTitle.setPadding(0, statusBarHeight, 0, 0);
        }

        ActivityNavigator.setStatusBarMode(activity, true);

        // Listeners are attached before bindData runs, so the back button still works even when
        // bindData returns early for lack of data.
        initScrollListener();
        initListener();

        bindData();
    }

    public final void bindData() {
        // bindData depends on initData having already filled dataList; without an item, game stays
        // null and the play buttons stay inert.
        if (dataList == null) return;

        tvContent.setText(Html.fromHtml(dataList.getContent()));

        game = dataList.getGame();
        if (game != null) {
            ImageLoader.loadRound(activity, game.getTitlepic(), ivGameIcon, 6.0F, R.drawable.shape_place_holder);
            ImageLoader.loadRound(activity, game.getTitlepic(), ivGameIconBottom, 6.0F, R.drawable.shape_place_holder);
            tvGameName.setText(game.getTitle());
            tvGameNameBottom.setText(game.getTitle());

            String cover = game.getVideoThumb();
            String banner = game.getTitleimg();

            // Prefer the video thumbnail, then the title image, else a plain colored header
            if (!isEmpty(cover)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivTopPic.getLayoutParams();
                layoutParams.height = DisplayUtil.getScreenWidth() * 9 / 16;
                ivTopPic.requestLayout();
                ImageLoader.load(activity, cover, ivTopPic);
            } else if (!isEmpty(banner)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivTopPic.getLayoutParams();
                layoutParams.height = DisplayUtil.getScreenWidth() * 9 / 16;
                ivTopPic.requestLayout();
                ImageLoader.load(activity, banner, ivTopPic);
            } else {
                // With no image URL at all, the header shrinks to a 100 dp band filled with a flat
                // color.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivTopPic.getLayoutParams();
                layoutParams.height = DensityUtil.dp2px(100.0F);
                ivTopPic.requestLayout();
                ivTopPic.setBackgroundColor(Color.parseColor("#009999"));
            }

            List<String> types = game.getType();
            StringBuilder sb = new StringBuilder();
            // The rating is shown only when it is nonzero, followed by the score label and two
            // spaces before the type tags.
            if (game.getRating() != null && game.getRating().getRating() != 0) {
                sb.append(game.getRating().getRating() + activity.getString(R.string.score) + "  ");
            }

            if (types != null && !types.isEmpty()) {
                boolean first = true;
                // Blank tags are skipped, and the separator goes only before the second and later
                // kept tags, so ["RPG", "", "Card"] gives "RPG | Card".
                for (String type : types) {
                    if (!TextUtils.isEmpty(type)) {
                        if (!first) {
                            sb.append(" | ");
                        }
                        first = false;
                        sb.append(type);
                    }
                }
            }
            String sizeA = game.getSizeA();
            // A size of "0" is treated as unknown and left out of the info line.
            if (!TextUtils.isEmpty(sizeA) && !"0".equals(sizeA)) {
                sb.append("  " + sizeA);
            }

            tvGameInfo.setText(Html.fromHtml(sb.toString()));

        }

        if (dataList.getUser() != null) {
            tvUpInfo.setVisibility(View.VISIBLE);
            tvUpInfo.setText(dataList.getUser().getNickname() + "分享");
        } else {
            tvUpInfo.setVisibility(View.GONE);
        }
    }

    public final void initScrollListener() {
        // Fade the title bar in while the content scrolls past the top image
        svContent.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // top is the scroll distance at which the header image has fully passed beneath
                // the title bar.
                int top = ivTopPic.getHeight() - rlTitle.getHeight();
                if (scrollY < top) {
                    // Alpha grows linearly from 0 to 255 across that distance; with a 600 px
                    // header and a 150 px bar, top is 450, and scrollY 225 gives alpha 127.5,
                    // which is above 125, so the black title and dark back icon are used.
                    float alpha = (scrollY / (float) top) * 255;
                    rlTitle.setBackgroundColor(Color.argb((int) alpha, 0xff, 0xff, 0xff));
                    if (alpha > 125) {
                        tvTitle.setTextColor(Color.BLACK);
                        ivBack.setImageResource(R.mipmap.ic_back_black);
                    } else {
                        tvTitle.setTextColor(Color.WHITE);
                        ivBack.setImageResource(R.mipmap.ic_toolbar_back_white2);
                    }
                } else {
                    // Once scrolled past top, the bar stays solid white with dark content, however
                    // far the view scrolls.
                    rlTitle.setBackgroundResource(R.color.white);
                    tvTitle.setTextColor(Color.BLACK);
                    ivBack.setImageResource(R.mipmap.ic_back_black);
                }
            }
        });
    }

}
