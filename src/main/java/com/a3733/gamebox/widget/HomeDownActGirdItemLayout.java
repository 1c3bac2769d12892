/*
 * Shows one download-activity entry as a framed cell: a full-size background image, a title
 * picture at the top left and a white note at the bottom left, over a colour from the data.
 * initData binds the entry and its click target. onMeasure sets the height from the width, using
 * the entry's scale or, without one, the view type, so initData must run before layout to get the
 * right height.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.homepage.JBeanHomeDownAct;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownActInfo;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.bumptech.glide.Glide;

/**
 * A cell of the download-activity grid: the activity's picture (over its colour) with its title
 * picture and note; a tap opens its page, or the game's detail. The first type of cell is the tall one.
 */
public class HomeDownActGirdItemLayout extends FrameLayout {
    private final ImageView ivBg;
    private final ImageView ivFont;
    private final TextView tvExplain;
    private int viewType;
    private int scale;

    public HomeDownActGirdItemLayout(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ivBg = new ImageView(context);
        ivBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(ivBg, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ivFont = new ImageView(context);
        ivFont.setAdjustViewBounds(true);
        LayoutParams fontLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        fontLp.setMargins(dp(10), dp(10), dp(10), 0);
        addView(ivFont, fontLp);
        tvExplain = new TextView(context);
        tvExplain.setTextColor(Color.WHITE);
        tvExplain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        LayoutParams explainLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
        explainLp.setMargins(dp(10), 0, dp(10), dp(10));
        addView(tvExplain, explainLp);
    }

    public void initData(final Activity activity, int viewType, JBeanHomeDownActInfo.DataBean.ListBean item) {
        this.viewType = viewType;
        final JBeanHomeDownAct.DataBean.GameListBean info = item == null ? null : item.getInfo();
        // A missing item or info hides the cell entirely.
        if (info == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        scale = info.getScale();
        try {
            // An empty colour falls back to transparent. So does any string that Color.parseColor
            // cannot read, since it throws IllegalArgumentException.
            setBackgroundColor(TextUtils.isEmpty(info.getBgColor()) ? Color.TRANSPARENT : Color.parseColor(info.getBgColor()));
        } catch (IllegalArgumentException e) {
            setBackgroundColor(Color.TRANSPARENT);
        }
        Glide.with(activity).load(info.getBgImg()).into(ivBg);
        if (TextUtils.isEmpty(info.getFontImg())) {
            // Clearing the picture keeps a cell that is bound again from showing the earlier
            // entry's title image.
            ivFont.setImageDrawable(null);
        } else {
            Glide.with(activity).load(info.getFontImg()).into(ivFont);
        }
        tvExplain.setText(info.getExplain());
        setOnClickListener(v -> {
            // A jump link takes priority over a game id. With neither, the tap does nothing.
            if (!TextUtils.isEmpty(info.getJumpUrl())) {
                WebViewActivity.start(activity, info.getJumpUrl());
            } else if (!TextUtils.isEmpty(info.getGameId())) {
                GameDetailActivity.start(activity, info.getGameId(), info.getClassId());
            }
        });
        // scale and viewType both feed onMeasure, so the cell is measured again after binding.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is width × percent / 100. A 500 px wide cell with scale 0 is 500 px high for view
        // type 1 and 240 px for any other type. A positive scale such as 60 gives 300 px.
        int percent = scale > 0 ? scale : (viewType == 1 ? 100 : 48);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width * percent / 100, MeasureSpec.EXACTLY));
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
