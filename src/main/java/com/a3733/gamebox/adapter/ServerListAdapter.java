/*
 * Shows game server openings either as grid cells or as list rows, chosen once by listType: 1
 * gives grid cells and routes added pages through addSortedItems, and any other value gives list
 * rows. Each bind reads the row's BeanServer and its optional BeanGame, refills views reused from
 * earlier rows, and subscribes a throttled click that opens the game's detail page.
 * serverTimeMillis is the shared baseline that both holders and addSortedItems compare each
 * server's newstime against to split opened rows from upcoming ones. For that reason
 * setServerTimeMillis should run before rows are added or bound.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.DensityUtil;
import util.FormatUtils;
import util.TimeUtils;
import util.ToastUtils;
import util.ViewUtils;

import manager.AppSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.AppUtils;
import app.adpopup.GameTitleBinder;

import cn.luhaoming.libraries.base.BasicActivity;
import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.cwbgamebox.widget.ListHorizontalScrollView;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.RemindMeButton;
import com.jakewharton.rxbinding2.view.RxView;

import util.DisplayUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ServerListAdapter extends HMBaseAdapter<BeanServer> {

    /**
     * Null when the adapter is built with an Activity that is not a BasicActivity; the list row's
     * remind callback checks for that before asking about dragging.
     */
    public BasicActivity basicActivity;

    /**
     * Fixed at construction: 1 picks grid cells and sorted adding, 2 hides the list row's download
     * button, and 3 hides its remind-me button.
     */
    public int listType;

    /**
     * Baseline for opened versus upcoming; in grid cells a newstime at or below it counts as
     * opened.
     */
    public long serverTimeMillis;   // 服务器时间
    public boolean showDownloadButton = true; // 默认显示下载按钮
    /**
     * Running buffer used only by addSortedItems; the whole buffer, not just the new page, is
     * handed to the base adapter each time.
     */
    public List<BeanServer> serverItems = new ArrayList<>();

    public ServerListAdapter(Activity context, int listType) {
        super(context);
        this.listType = listType;
        if (context instanceof BasicActivity) {
            basicActivity = (BasicActivity) context;
        }
    }

    @Override
    public void addItems(List<BeanServer> items, boolean isLoadMore) {
        // Grid mode goes through the buffered path, while other modes pass the page straight to
        // the base adapter.
        if (listType == 1) {
            addSortedItems(items, isLoadMore);
        } else {
            super.addItems(items, isLoadMore);
        }
    }

    @Override
    public int getItemViewType(int position, BeanServer serverBean) {
        return super.getItemViewType(position, serverBean);
    }

    public final void addSortedItems(List<BeanServer> items, boolean isLoadMore) {
        // With isLoadMore true the buffer is emptied first and ends up holding only this page;
        // with false, the page is appended after the earlier ones.
        if (isLoadMore) {
            serverItems.clear();
        }
        serverItems.addAll(items);
        List<BeanServer> tmpList = new ArrayList<>(serverItems);
        int serverCount = tmpList.size();
        List<Integer> emptyPosition = new ArrayList<>();
        long preTime = 0;
        int count = 0; // 一样统计器
        // Rows are scanned in order while their newstime lies after serverTimeMillis, and the loop
        // ends at the first row that is already open.
        for (int i = 0; i < serverCount; i++) {
            if (tmpList.get(i).getNewstime() > serverTimeMillis) {
                long nowTime = tmpList.get(i).getNewstime();
                if (i != 0) {
                    // count tracks how many consecutive upcoming rows share the same newstime,
                    // restarting at 1 when the time changes.
                    if (preTime == nowTime) {
                        count++;
                    } else {
                        if (count % 2 != 0) {
                            // 后移一位
                            emptyPosition.add(emptyPosition.size() + i);
                        }
                        count = 1;
                    }
                } else {
                    count = 1;
                }
                preTime = nowTime;
            } else {
                // 补充空格统计
                if (i != 0) {
                    if ((i + emptyPosition.size()) % 2 != 0) {
                        emptyPosition.add(i + emptyPosition.size());
                    }
                }
                break;
            }
        }
        // Always passes true as the load-more flag, whatever the caller gave, together with a copy
        // of the full buffer.
        super.addItems(tmpList, true);
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvInfo1)
        TextView tvInfo1;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;// 折扣
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.hsvCenter)
        ListHorizontalScrollView hsvCenter;
        @BindView(R.id.tvOtherInfo)
        TextView tvOtherInfo;
        @BindView(R.id.tvInfo2)
        TextView tvInfo2;
        @BindView(R.id.downloadButton)
        DownloadButton downloadButton;
        @BindView(R.id.btnRemindMe)
        RemindMeButton btnRemindMe;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            // getItem comes from the base adapter; a server without a game takes the fallback
            // branch below.
            final BeanServer serverBean = getItem(position);
            final BeanGame gameBean = serverBean.getGame();

            // Holders are reused, so the info line is hidden and old tag views are removed before
            // anything is added; otherwise tags from a previous row would pile up.
            tvOtherInfo.setVisibility(View.GONE);
            layoutTag.removeAllViews();
            String disCount = "";

            if (gameBean != null) {
                tvGameName.setText(gameBean.getTitle());
                ImageLoader.load(mActivity, gameBean.getTitlepic(), ivGameIcon);
                tvOtherInfo.setText(String.format(mActivity.getString(R.string.playing_people_num),
                        FormatUtils.formatCount(gameBean.getTotaldown())));

                String discount;
                // Strips the 折 character when present, so "8.5折" becomes "8.5"; an empty or null
                // discount is taken as is.
                if (!TextUtils.isEmpty(gameBean.getDiscount()) && gameBean.getDiscount().contains("折")) {
                    discount = gameBean.getDiscount().replace("折", "");
                } else {
                    discount = gameBean.getDiscount();
                }
                // A copy of the game's tags (none when it has no list), so the discount tag added
                // below is not kept in the game and added again on the next bind.
                List<BeanGame.AppTagBean> tags = gameBean.getAppTag() == null ? new ArrayList<>() : new ArrayList<>(gameBean.getAppTag());
                // The game's own discount takes the first tag slot; without one, a game whose
                // isAccelerate equals 1 gets the accelerate discount from app settings there
                // instead, if that setting is not empty.
                if (!TextUtils.isEmpty(discount)) {
                    BeanGame.AppTagBean tag = new BeanGame.AppTagBean(discount);
                    tags.add(0, tag);
                } else {
                    // 如果有加速的专区
                    if (gameBean.getIsAccelerate() == 1) {
                        // 获取加速折扣
                        if (!TextUtils.isEmpty(AppSettings.getInstance().getAccelerateDiscount())) {
                            BeanGame.AppTagBean discountBean = new BeanGame.AppTagBean(AppSettings.getInstance().getAccelerateDiscount());
                            tags.add(0, discountBean);
                        }
                    }
                }
                if (tags != null && tags.size() > 0) {
                    // At most three tags are shown (indexes 0 to 2), so a leading discount tag
                    // leaves room for only two of the game's own tags.
                    for (int i = 0; i < tags.size(); i++) {
                        BeanGame.AppTagBean tagBean = tags.get(i);
                        if (i >= 3)
                            break;
                        View tagView = AppUtils.createStyledTagView(mActivity, i, tagBean.getName(), discount, 0, 10,
                                R.drawable.shape_f7f8fa_co2, R.color.color_93999f, gameBean.getIsAccelerate());
                        layoutTag.addView(tagView);
                        ViewUtils.setRightMargin(tagView, DisplayUtils.dp2px(8.0F));
                    }
                }
                disCount = gameBean.getDiscount();
                if (isEmpty(disCount)) {
                    tvDiscount.setVisibility(View.INVISIBLE);
                } else {
                    tvDiscount.setVisibility(View.GONE);
                    tvDiscount.setText(disCount);//设置折扣
                }
            } else {
                tvDiscount.setVisibility(View.INVISIBLE);
                // Without a game, the server's own title and an empty icon address are used;
                // disCount is still empty here, so tvOtherInfo gets empty text.
                tvGameName.setText(serverBean.getTitle());
                ImageLoader.load(mActivity, "", ivGameIcon);
                tvOtherInfo.setText(disCount);
            }

            tvInfo1.setText(serverBean.getState());
            updateInfoText(serverBean, serverBean.getRealCountdownSecond());

            // The download button needs the flag, a game to download and a listType other than 2;
            // otherwise it is removed from the layout.
            if (showDownloadButton && gameBean != null && listType != 2) {
                downloadButton.setVisibility(View.VISIBLE);
                downloadButton.init(mActivity, gameBean);
                downloadButton.setMode(3);
            } else {
                downloadButton.setVisibility(View.GONE);
            }

            // Hidden only for listType 3, yet still initialised with this server on every bind.
            btnRemindMe.setVisibility(listType == 3 ? View.GONE : View.VISIBLE);
            btnRemindMe.init(mActivity, serverBean, () -> {
                // 当前拖拽时，不去干扰控件领取动作
                if (basicActivity != null && basicActivity.isDragging()) {
                    return;
                }

                // Refreshes only this holder's tvInfo2 line, reading the server's countdown again
                // when the callback fires.
                refreshCountdown(this, serverBean, serverBean.getRealCountdownSecond());
            });
            // 点击item进入详情
            if (showDownloadButton) {
                // throttleFirst lets the first click in each 500 ms window through and drops the
                // rest; rows without a game ignore clicks, and a game with an empty id shows a
                // toast instead of opening.
                RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (gameBean == null)
                            return;

                        if (TextUtils.isEmpty(gameBean.getId())) {
                            ToastUtils.show(mActivity, mActivity.getString(R.string.the_correct_game_id_was_not_obtained));
                            return;
                        }
                        // tvDiscount is passed only while isShown() is true, that is, while it and
                        // all its ancestors are visible.
                        GameDetailActivity.start(mActivity, gameBean, ivGameIcon, null, tvDiscount.isShown() ? tvDiscount : null, null);
                    }
                });
            }

            // Clicks on the horizontal scroll area are forwarded to the row itself, so they reach
            // the row's own click handling.
            hsvCenter.setOnClickListener(v -> performItemClick(v));
        }

        private void performItemClick(View view) {
            itemView.performClick();
        }

        // 更新倒计时信息，每次只更新底部左边的时间显示提示
        public static void refreshCountdown(ViewHolder holder, BeanServer serverBean, long countdownSeconds) {
            holder.updateInfoText(serverBean, countdownSeconds);
        }

        /**
         * Builds the text from the server's newstime in LIST_TIME_FORMAT followed by its state in
         * brackets, giving "<time> (<state>)".
         */
        public final void updateInfoText(BeanServer serverBean, long countdownSeconds) {
            // 开服时间
            String timeText = TimeUtils.format(serverBean.getNewstime(), TimeUtils.LIST_TIME_FORMAT);
            timeText += " (" + serverBean.getState() + ")";
            tvInfo2.setText(timeText);
        }
    }

    public class GridViewHolder extends HMBaseViewHolder {
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvServerName)
        TextView tvServerName;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;

        /**
         * Loaded once per holder with 18 dp bounds, since setCompoundDrawables draws a drawable at
         * the bounds it already has.
         */
        public Drawable countdownIcon;

        public GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            countdownIcon = mActivity.getResources().getDrawable(R.mipmap.ic_time);
            countdownIcon.setBounds(0, 0, DensityUtil.dp2px(18.0F), DensityUtil.dp2px(18.0F));
        }

        @Override
        public void onBind(int position) {
            final BeanServer serverBean = getItem(position);
            final BeanGame gameBean = serverBean.getGame();

            // A server with neither a title nor a game hides the whole cell and skips the rest;
            // because cells are reused, the next line makes the cell visible again for normal
            // rows.
            if (isEmpty(serverBean.getTitle()) && (gameBean == null)) {
                tvTime.setVisibility(View.GONE);
                itemView.setVisibility(View.GONE);
                return;
            }
            itemView.setVisibility(View.VISIBLE);

            layoutTag.removeAllViews();

            if (gameBean != null) {
                tvGameName.setText(gameBean.getTitle());
                GameTitleBinder.bind(tvGameName, tvSubTitle, gameBean);
                ImageLoader.load(mActivity, gameBean.getTitlepic(), ivGameIcon);
                List<BeanGame.AppTagBean> tags = gameBean.getAppTag();
                if (tags != null && tags.size() > 0) {
                    // All of the game's tags go into one recycler view built by AppUtils, rather
                    // than one view per tag as in list rows.
                    layoutTag.addView(AppUtils.createTagRecycler(mActivity, tags, 10));
                }

                String discount = gameBean.getDiscount();
                // An empty discount makes tvDiscount INVISIBLE, which keeps its space, and the
                // click handler below then passes no discount view.
                if (isEmpty(discount)) {
                    tvDiscount.setVisibility(View.INVISIBLE);
                } else {
                    tvDiscount.setVisibility(View.VISIBLE);
                    tvDiscount.setText(discount);
                }
            } else {
                tvDiscount.setVisibility(View.INVISIBLE);
                tvGameName.setText(serverBean.getTitle());
                ImageLoader.load(mActivity, "", ivGameIcon);
            }

            // Equality counts as opened: with serverTimeMillis at 1000, a newstime of 1000 shows
            // the opened text without the clock icon, while 1001 shows the formatted time with the
            // icon.
            boolean isOpenTime = serverBean.getNewstime() <= serverTimeMillis;
            if (isOpenTime) {
                tvTime.setCompoundDrawables(null, null, null, null);
                tvTime.setText(R.string.it_is_open_today);
            } else {
                tvTime.setCompoundDrawables(countdownIcon, null, null, null);
                String timeText = TimeUtils.format(serverBean.getNewstime(), TimeUtils.GRID_TIME_FORMAT);
                tvTime.setText(timeText);
            }
            // The time header is shown only on the first row of each group. Opened rows show it
            // only right after the last future row. Future rows show it when their time differs
            // from the previous row. The first row (after the list's header) always shows it.
            if (position > getHeaderCount()) {
                if (isOpenTime) {
                    Log.d("opened >>> ", "opened");
                    // Compares with the row just before: when that row is still upcoming, this is
                    // the first opened row and gets the header.
                    BeanServer beanServer = getItem(position - 1);
                    if (beanServer.getNewstime() > serverTimeMillis) {
                        tvTime.setVisibility(View.VISIBLE);
                    } else {
                        // Whatever the checks below find, an opened row that follows another
                        // opened row ends with its header hidden.
                        if (position % 2 == 0) {
                            Log.d("position >>> ", "position");
                        } else if (position == 1) {
                        } else {
                            long currTime = getItem(position - 2).getNewstime();
                            long serverTime = serverTimeMillis;
                            if (currTime < serverTime) {
                            } else if (currTime == serverTime) {
                            } else {
                            }
                        }
                        tvTime.setVisibility(View.GONE);
                    }
                } else {
                    BeanServer beanServer = getItem(position - 1);
                    long currTime = beanServer.getNewstime();
                    long selfNewTime = serverBean.getNewstime();
                    // Upcoming rows are grouped by exact newstime: a previous 2000 and this 2000
                    // hides the header, while a previous 2000 and this 3000 shows it.
                    if (selfNewTime != currTime) {
                        tvTime.setVisibility(View.VISIBLE);
                    } else {
                        tvTime.setVisibility(View.GONE);
                    }
                }
            } else {
                tvTime.setVisibility(View.VISIBLE);
            }

            tvServerName.setText(serverBean.getState());

            // 点击item进入详情
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (gameBean == null)
                        return;

                    if (TextUtils.isEmpty(gameBean.getId())) {
                        ToastUtils.show(mActivity, basicActivity.getString(R.string.the_correct_game_id_was_not_obtained));
                        return;
                    }

                    GameDetailActivity.start(mActivity, gameBean, ivGameIcon, null, tvDiscount.isShown() ? tvDiscount : null, null);
                }
            });

        }

    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // The viewType argument is not consulted; the layout follows listType alone.
        if (listType == 1) {
            return new GridViewHolder(inflate(parent, R.layout.item_server_gride));
        }
        return new ViewHolder(inflate(parent, R.layout.item_server_list));
    }

    /**
     * Not followed by a refresh, so cells already bound keep their headers until they bind again.
     */
    public void setServerTimeMillis(long serverTimeMillis) {
        this.serverTimeMillis = serverTimeMillis;
    }

    /**
     * Read during binding, so it affects only rows bound after this call.
     */
    public void setShowDownloadButton(boolean showDownloadButton) {
        this.showDownloadButton = showDownloadButton;
    }
}
