/*
 * Feeds a list of BeanGame items into rows that show either a game offering gold coins or, for
 * view type 7, a switcher of recent downloads. Each item's own view type picks the holder, and
 * each holder fills its views in onBind from the item at its position. The game row wires up a
 * download button that reports a gold task when the download reaches state 2. It also sets a
 * throttled click that opens the game's detail page, or sends users who are not logged in to the
 * login screen instead.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import manager.GoldTaskReporter;
import manager.UserManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.GameTitleBinder;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.okserver.download.DownloadInfo;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.RecentDlSwitcher;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class MakeGoldAdapter extends HMBaseAdapter<BeanGame> {

    public MakeGoldAdapter(Activity activity) {
        super(activity);
    }

    /**
     * The row type comes straight from the data item, so the item decides which layout onCreate
     * picks.
     */
    @Override
    public int getItemViewType(int position, BeanGame data) {
        return data.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // view type 7 is the recent-downloads row
        if (viewType == 7) {
            return new RecentDlHolder(inflate(parent, R.layout.item_index_recent_dl));
        } else {
            // Any type other than 7 falls back to the game row, so unknown types still get a
            // layout.
            return new Holder(inflate(parent, R.layout.item_index_make_gold));
        }
    }

    public class Holder extends HMBaseViewHolder {
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.downloadButton)
        DownloadButton downloadButton;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivIconTag)
        ImageView ivIconTag;
        @BindView(R.id.tvOtherInfo)
        TextView tvOtherInfo;
        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent;
        @BindView(R.id.tvGold)
        TextView tvGold;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            final BeanGame bean = getItem(position);

            ImageLoader.loadImage(activity, bean.getTitlepic(), ivGameIcon);
            downloadButton.init(activity, bean, true);
            // The listener is set again on each bind and captures the bean of that bind.
            downloadButton.setExternalListener(new DownloadButton.DownloadStateListener() {
                @Override
                public void onStateChanged(DownloadInfo info) {
                    // State 2 of the download is the one that triggers the gold task report; a
                    // null info is ignored. A bean id that is empty or not numeric is not
                    // reported.
                    if (info != null && info.getState() == 2) {
                        try {
                            GoldTaskReporter.getInstance().report(Long.parseLong(bean.getId()), bean.getPackageName());
                        } catch (NumberFormatException e) {
                            // no usable id, nothing to report
                        }
                    }
                }
            });

            String discount = bean.getDiscount();
            if (isEmpty(discount)) {
                // INVISIBLE rather than GONE keeps the row's layout the same whether or not there
                // is a discount.
                tvDiscount.setVisibility(View.INVISIBLE);
            } else {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(discount);
            }

            GameTitleBinder.bind(tvTitle, ivIconTag, bean);

            // With a type string of "RPG" and a size of "1.2G", this shows "RPG | 1.2G"; an empty
            // type string leaves just the size.
            String typeStr = bean.getTypeStr(2);
            if (isEmpty(typeStr)) {
                tvOtherInfo.setText(bean.getSizeA());
            } else {
                tvOtherInfo.setText(String.format("%s | %s", typeStr, bean.getSizeA()));
            }
            tvBriefContent.setText(bean.getSmalltext());

            // An addGold of 50 gives "+50" followed by the gold-coins string resource.
            String countStr = String.format("+%d%s",
                    bean.getAddGold(), activity.getString(R.string.gold_coins));
            tvGold.setText(countStr);

            // Only the first click in each 500 ms window is handled, so a fast double tap does not
            // run the handler twice.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Items with no id, or with class id "102", do nothing on click.
                            if (isEmpty(bean.getId()) ||
                                    "102".equals(bean.getClassid())) {
                                return;
                            }

                            // Users who are not logged in go to the login screen instead of the
                            // detail page.
                            if (!UserManager.getInstance().isLoggedIn()) {
                                LoginActivity.startForResult(activity);
                                return;
                            }

                            // The icon, and the discount label only while it is shown on screen,
                            // are handed to the detail page.
                            GameDetailActivity.start(activity, bean, ivGameIcon, null,
                                    tvDiscount.isShown() ? tvDiscount : null, null);
                        }
                    });
        }
    }

    public class RecentDlHolder extends HMBaseViewHolder {
        @BindView(R.id.recentDlSwitcher)
        RecentDlSwitcher recentDlSwitcher;

        public RecentDlHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Gold mode is turned on once, when the holder is created, not on each bind.
            recentDlSwitcher.setGoleMode(true);
        }

        @Override
        public void onBind(int position) {
            BeanGame bean = getItem(position);
            // The switcher is filled from the recent-download list carried by this row's item.
            recentDlSwitcher.init(activity, bean.getRecentDl());
        }
    }

}
