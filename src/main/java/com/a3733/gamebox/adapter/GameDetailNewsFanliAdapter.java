/*
 * Lists a game's rebate groups: each BeanNews item shows a title and a container holding one
 * inflated row per child BeanNews. Each row shows its title, prize info or an ended label, a
 * validity period, and an apply button styled by the child's apply type. A tap on the button
 * routes by apply type to a web page, a rebate request through ApiManager, the rebate-apply screen
 * (after a login check) or ContactHelper2. A tap on the row opens a web page with buttons. The
 * game and ended fields are read by every row.
 */
package com.a3733.gamebox.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.LoadingDialogUtil;
import util.TimeUtils;
import util.ToastUtils;
import util.DensityUtil;

import app.api.ApiManager;
import app.api.ApiCallback;

import app.adpopup.ContactHelper2;

import manager.UserManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.cwbgamebox.ui.mine.RebateApplyActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.etc.WebViewButtonActivity;
import com.a3733.gamebox.ui.fanli.MyFanliActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GameDetailNewsFanliAdapter extends HMBaseAdapter<BeanNews> {

    /**
     * May be null; when set, its title plus "_" prefixes the news title passed to the contact
     * helper and the web page.
     */
    public BeanGame game;
    /**
     * When true, every row shows the ended label in place of its prize info.
     */
    public boolean ended;

    public GameDetailNewsFanliAdapter(Activity activity, BeanGame game) {
        // The two-argument form always builds an adapter whose rows are not marked ended.
        this(activity, game, false);
    }

    public GameDetailNewsFanliAdapter(Activity activity, BeanGame game, boolean ended) {
        super(activity);
        this.game = game;
        this.ended = ended;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every item uses the same layout; there is a single view type.
        return new ViewHolder(inflateView(parent, R.layout.item_game_detail_news_fanli));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.layoutContainer)
        LinearLayout layoutContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanNews beanNews = getItem(position);

            tvTitle.setText(beanNews.getTitle());

            // layoutContainer is cleared before rows are appended, so a rebound holder drops the
            // rows from earlier binds.
            layoutContainer.removeAllViews();
            // A null or empty child list leaves the container empty, so the group shows only its
            // title.
            if (beanNews.getBeanNewsList() != null && beanNews.getBeanNewsList().size() > 0) {
                for (BeanNews news : beanNews.getBeanNewsList()) {
                    layoutContainer.addView(createItemView(activity, news));
                }
            }
        }

        @SuppressLint("CheckResult")
        public final View createItemView(Context context, final BeanNews beanNews) {
            // Inflated without a parent; the container's addView supplies the layout params.
            View view = View.inflate(context, R.layout.item_game_detail_news_fanli_item, null);
            View rlItem = view.findViewById(R.id.rlItem);
            View llContent = view.findViewById(R.id.llContent);
            TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            TextView tvInfo = (TextView) view.findViewById(R.id.tvInfo);
            TextView tvTime = (TextView) view.findViewById(R.id.tvTime);
            TextView tvApply = (TextView) view.findViewById(R.id.tvGrant);

            tvTitle.setText(beanNews.getTitle());

            // Ended takes precedence over prize info, and the info line is always visible in that
            // case.
            if (ended) {
                tvInfo.setText(R.string.has_ended);
                tvInfo.setVisibility(View.VISIBLE);
            } else {
                if (!TextUtils.isEmpty(beanNews.getPrizesInfo())) {
                    tvInfo.setVisibility(View.VISIBLE);
                    // The prize text is put into the available_placeholder string and then parsed
                    // as HTML, so markup in either the resource or the prize text is rendered
                    // styled.
                    tvInfo.setText(Html.fromHtml(String.format(context.getString(R.string.available_placeholder),
                            beanNews.getPrizesInfo())));
                } else {
                    tvInfo.setVisibility(View.GONE);
                }
            }

            // A time type of 1 shows the long-term label; any other value shows both times in
            // FORMAT_PERIOD joined by " - ".
            if (beanNews.getTimeType() == 1) {
                tvTime.setText(R.string.long_term_effectiveness);
            } else {
                tvTime.setText(TimeUtils.format(beanNews.getStartTime(), TimeUtils.FORMAT_PERIOD) + " - " +
                        TimeUtils.format(beanNews.getEndTime(), TimeUtils.FORMAT_PERIOD));
            }

            int drawResId = R.drawable.shape_green_radius15_stroke;
            // A null apply type gets the green style.
            if (beanNews.getApplyType() != null && beanNews.getApplyType().getType() == 1) {
                // Type 1 gets gray text on a gray background; every other case keeps the green
                // stroke background.
                tvApply.setTextColor(0xFF797979);
                drawResId = R.drawable.shape_gray_radius15;
            } else {
                tvApply.setTextColor(activity.getResources().getColor(R.color.green_normal));
            }
            tvApply.setBackgroundResource(drawResId);

            // With no apply type or an empty type string, the button keeps the text from its
            // layout.
            if (beanNews.getApplyType() != null && !isTextEmpty(beanNews.getApplyType().getTypeStr())) {
                tvApply.setText(beanNews.getApplyType().getTypeStr());
            }

            // Posted so the check runs after the title is laid out; before layout getLineCount
            // does not reflect wrapping yet.
            tvTitle.post(new Runnable() {
                @Override
                public void run() {
                    if (tvTitle.getLineCount() > 1 && tvInfo.getVisibility() == View.VISIBLE) {
                        // A wrapped title together with a visible info line would not fit, so the
                        // content area is fixed at 100 dp.
                        llContent.getLayoutParams().height = DensityUtil.dp2px(100);
                        llContent.requestLayout();
                    }
                }
            });

            // throttleFirst passes the first click and drops any further clicks in the next 500
            // ms, so a quick double tap starts only one action.
            RxView.clicks(tvApply)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Types 1, 2 and 4 have their own actions; any other type opens the
                            // contact helper.
                            switch (beanNews.getApplyType().getType()) {
                                case 1:
                                    // Type 1 opens the item's title URL in the game-activity web
                                    // view.
                                    WebViewActivity.startByGameActive(activity, beanNews.getTitleurl(), true, beanNews.getId());
                                    break;
                                case 2:
                                    applyFanli(beanNews);
                                    break;
                                case 4:
                                    if(!UserManager.getInstance().isLogin()) { // 先判断登陆
                                        // Stops here so the apply screen is not opened for a
                                        // logged-out user; the user must tap again after logging
                                        // in.
                                        LoginActivity.startForResult(activity);
                                        return;
                                    }
                                    // The last argument is true for every recharge type except 10.
                                    RebateApplyActivity.Companion.start(activity, beanNews.getId(),beanNews.getGameId(),beanNews.getRechargeType()!=10);
                                    break;
                                default:
                                    // The label is "gameTitle_newsTitle", or just the news title
                                    // when no game is set.
                                    ContactHelper2.open(activity, beanNews.getTitleurl(), (game != null ? game.getTitle() + "_" : "") + beanNews.getTitle());
                                    break;
                            }
                        }
                    });

            RxView.clicks(rlItem)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            String title = (game != null ? game.getTitle() + "_" : "") +
                                    beanNews.getTitle();
                            // The extra button is requested only when an apply type exists and is
                            // neither 1 nor 2, for example type 4.
                            boolean isExtraBtn = beanNews.getApplyType() != null && beanNews.getApplyType().getType() != 1 && beanNews.getApplyType().getType() != 2;
                            WebViewButtonActivity.startByGameActive(activity, beanNews.getTitleurl(), true, beanNews.getId(),
                                    title, isExtraBtn, beanNews, (game != null ? game.getTitle() + "_" : "")  + beanNews.getTitle());
                        }
                    });

            return view;
        }

    }

    /**
     * 申请领取返利
     */
    public final void applyFanli(final BeanNews beanNews) {
        // A null item is ignored before the loading dialog is shown, so no dialog is left open.
        if (beanNews == null) {
            return;
        }

        // The dialog shown here is dismissed in both callbacks, so each outcome of the request
        // closes it.
        LoadingDialogUtil.show(activity);
        ApiManager.getInstance().applyRebate(activity, beanNews.getId(), new ApiCallback<JBeanBase>() {
            @Override
            public void onNg(int code, String msg) {
                // On failure the dialog is only dismissed; no message is shown to the user.
                LoadingDialogUtil.dismiss();
            }

            @Override
            public void onOk(JBeanBase body) {
                LoadingDialogUtil.dismiss();
                // On success the server's message is shown as a toast, and then the user's rebate
                // list is opened.
                ToastUtils.show(activity, body.getMsg());

                MyFanliActivity.start(activity);
            }
        });
    }

}
