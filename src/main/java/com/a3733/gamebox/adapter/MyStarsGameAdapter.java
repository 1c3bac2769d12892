/*
 * Turns a list of BeanGame items into list rows, choosing a thin divider row or a full game row
 * from each item's own view type. Game rows are filled by GameItemBinder and GameTitleBinder, then
 * show either a download button or an entry button depending on type and install state. In
 * selection mode, checked rows are stored by adapter position in checkedStates, which
 * getSelectGameIds, isCheckedAll and setCheckAll all read or write. The check-change listener gets
 * the all-checked result after each add and each checkbox click. When showAddDate is set, a date
 * header appears only where the date changes, and each row is tagged with one of the sticky-header
 * constants.
 */
package com.a3733.gamebox.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adpopup.AppUtils;

import analytics.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.GameTitleBinder;
import app.adpopup.GameItemBinder;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.okserver.download.DownloadInfo;
import com.a3733.gamebox.ui.etc.GMWebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("CheckResult")
public class MyStarsGameAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * 点赞游戏，显示添加时间
     */
    public boolean showAddDate;

    /**
     * Compared against TYPE_GM_GAME and TYPE_GM_HELPER in onBind; any other value makes game rows
     * start with the download button and open the detail page on tap.
     */
    public int type; //取值见TYPE开头的常量
    /**
     * When true, a row tap opens the detail page through startByMod instead of the normal start
     * call.
     */
    public boolean mod;  //是否是mod

    public boolean showCheckBox;  //是否显示checkBox
    /**
     * Keys are adapter positions, not game ids, so an entry describes whatever item sits at that
     * position; nothing in this class shifts the keys when items move.
     */
    public SparseBooleanArray checkedStates = new SparseBooleanArray();
    /**
     * Reused buffer: getSelectGameIds clears and refills it on every call and returns this same
     * list, so callers holding an earlier result see it change.
     */
    public List<String> selectedGameIds = new ArrayList<>();
    public OnCheckChangeListener onCheckChangeListener;

    public void setMod(boolean mod) {
        this.mod = mod;
    }

    public void setShowAddDate(boolean showAddDate) {
        this.showAddDate = showAddDate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        // Leaving selection mode drops all checks, so entering it again starts with nothing
        // selected; turning it on keeps any existing entries.
        if (!showCheckBox) {
            checkedStates.clear();
        }
        // A full refresh is needed because every bound row must show or hide its checkbox.
        notifyDataSetChanged();
    }

    public List<String> getSelectGameIds() {
        // SparseBooleanArray keeps keys in ascending order, so the ids come out in row order.
        int size = checkedStates.size();
        selectedGameIds.clear();
        for (int i = 0; i < size; i++) {
            if (checkedStates.valueAt(i)) {
                int key = checkedStates.keyAt(i);
                // Skips positions that are no longer inside the item list, e.g. key 7 stored
                // before the list shrank to 5 items.
                if (key < getItems().size()) {
                    selectedGameIds.add(getItem(key).getId());
                }
            }
        }
        return selectedGameIds;
    }

    public boolean isCheckedAll() {
        // Leaves out the footer row: with getItemCount 5 and a footer, positions 0 to 3 are
        // tested. A position never put in the map reads as false, and with no rows the loop is
        // skipped and the result is true.
        int size = getItemCount();
        if (mHasFooter)
            size--;
        for (int i = 0; i < size; i++) {
            if (!checkedStates.get(i)) {
                return false;
            }
        }
        return true;
    }

    public interface OnCheckChangeListener {
        void onCheckedAllChanged(boolean isCheckedAll);
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.onCheckChangeListener = listener;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Only VIEW_TYPE_LINE gets the divider layout; every other view type,
        // VIEW_TYPE_RECENTLY_PLAY included, is bound as a game row.
        if (viewType == VIEW_TYPE_LINE)
            return new LineViewHolder(inflate(parent, R.layout.item_line_gray_10dp));
        else
            return new ViewHolder(inflate(parent, R.layout.item_game_stars));
    }

    @Override
    public int getItemViewType(int position, BeanGame item) {
        // The type comes from the bean itself, so each item decides whether it is a divider or a
        // game row.
        return item.getViewType();
    }

    @Override
    public void addItem(BeanGame item) {
        // The listener is told again because a new row at a position with no stored check turns
        // isCheckedAll false.
        super.addItem(item);
        if (onCheckChangeListener != null) {
            onCheckChangeListener.onCheckedAllChanged(isCheckedAll());
        }
    }

    @Override
    public void addItems(List<BeanGame> items, boolean loadMore) {
        super.addItems(items, loadMore);
        if (onCheckChangeListener != null) {
            onCheckChangeListener.onCheckedAllChanged(isCheckedAll());
        }
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.cbCheck)
        CheckBox cbCheck;

        @BindView(R.id.layoutItem)
        View layoutItem;

        @BindView(R.id.layoutAddDate)
        View layoutAddDate;
        @BindView(R.id.tvAddDate)
        TextView tvAddDate;

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;

        @BindView(R.id.ivTuijian)
        ImageView ivTuijian;

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;

        @BindView(R.id.ivTag)
        ImageView ivTag;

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

        @BindView(R.id.btnGmUrl)
        View btnGmUrl;

        @BindView(R.id.tvDiscount)
        TextView tvDiscount;

        @BindView(R.id.tv_delete)
        TextView tvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Colors are set once when the holder is created, so a later change of mDarkMode
            // affects only holders created afterwards.
            if (mDarkMode) { //黑暗模式
                layoutItem.setBackgroundColor(Color.TRANSPARENT);
                tvTitle.setTextColor(0xffffffff);
                tvOtherInfo.setTextColor(0xffffffff);
                tvBriefContent.setTextColor(0xffffffff);
            }
        }

        @Override
        public void onBind(int position) {
            // Every checkbox click is handled, since each one toggles the box. Each bind subscribes
            // again without disposing the earlier subscription, and the lambda captures this bind's
            // position.
            final BeanGame game = getItem(position);

            if (showCheckBox) {
                cbCheck.setVisibility(View.VISIBLE);
                // The checkbox takes the stored state for this position, so a recycled holder does
                // not carry over the previous row's check.
                cbCheck.setChecked(checkedStates.get(position));
                RxView.clicks(cbCheck)
                        .subscribe(o -> {
                            // By the time the click event arrives, the CheckBox has already
                            // toggled itself, so its current state is the new value stored for
                            // this position.
                            boolean isChecked = cbCheck.isChecked();
                            checkedStates.put(position, isChecked);
                            if (onCheckChangeListener != null) {
                                onCheckChangeListener.onCheckedAllChanged(isCheckedAll());
                            }
                        });
            } else {
                cbCheck.setVisibility(View.GONE);
            }

            if (showAddDate) {
                String addDate = game.getNewstime();
                itemView.setContentDescription(addDate);
                // Example: dates A, A, B give the first row a header tagged FIRST_STICKY_VIEW, the
                // second no header with NONE_STICKY_VIEW, and the third a header with
                // HAS_STICKY_VIEW.
                if (position == 0) {
                    tvAddDate.setText(addDate);
                    layoutAddDate.setVisibility(View.VISIBLE);
                    itemView.setTag(FIRST_STICKY_VIEW);
                } else { // 看一下是否与上一个同
                    String lastAddDate = getItem(position - 1).getNewstime();
                    if (!addDate.equals(lastAddDate)) {
                        tvAddDate.setText(addDate);
                        layoutAddDate.setVisibility(View.VISIBLE);
                        itemView.setTag(HAS_STICKY_VIEW);
                    } else {
                        layoutAddDate.setVisibility(View.GONE);
                        itemView.setTag(NONE_STICKY_VIEW);
                    }
                }
            } else {
                layoutAddDate.setVisibility(View.GONE);
            }

            GameItemBinder.bind(mContext, game, ivGameIcon,
                    tvTitle, ivIconTag, tvBriefContent,
                    layoutTag, tvOtherInfo, tvDiscount, ivTuijian, ivTag);

            GameTitleBinder.bind(tvTitle, tvSubTitle, game);

            // Hidden after GameItemBinder has run, so this overrides whatever visibility that
            // binder gave it.
            tvDiscount.setVisibility(View.GONE);

            boolean isGM = false;
            // TYPE_GM_GAME shows the entry button only for installed games with a non-empty
            // getGmUrl value, TYPE_GM_HELPER shows it on every row, and all other rows get the
            // download button.
            if (type == TYPE_GM_GAME) {
                if (isInstalled(game) && !isEmpty(game.getGmUrl())) {
                    showGmEntry(game);
                    isGM = true;
                }
            } else if (type == TYPE_GM_HELPER) {
                showGmEntry(game);
                isGM = true;
            }
            if (!isGM) {
                showDownloadButton(game);
            }

            // throttleFirst passes the first tap and drops any others within the next 500 ms, so a
            // double tap opens one screen.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(o -> {
                        // In selection mode a row tap is forwarded to the checkbox, which toggles
                        // it and runs the checkbox handler above.
                        if (showCheckBox) {
                            cbCheck.performClick();
                            return;
                        }
                        if (type == TYPE_GM_HELPER) {
                            GMWebViewActivity.start3733(mContext, game.getGmUrl());
                            Analytics.getInstance().onEvent(mContext, "into_gm_form_list");
                        } else {
                            if (mod) {
                                GameDetailActivity.startByMod(mContext, game, ivGameIcon, true);
                            } else {
                                GameDetailActivity.start(mContext, game, ivGameIcon, null,
                                        tvDiscount.isShown() ? tvDiscount : null, null);
                            }
                        }
                    });

            // The position goes in the tag, but the listener is set only once per view. The
            // handler therefore reads the tag at click time and reports the row this holder was
            // last bound to.
            tvDelete.setTag(position);
            if (!tvDelete.hasOnClickListeners()) {
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onDeleteClickListener != null)
                            onDeleteClickListener.onDeleteClick(view, (int) view.getTag());
                    }
                });
            }
        }

        public final boolean isInstalled(BeanGame game) {
            if (game != null && !TextUtils.isEmpty(game.getPackageName())) {
                // Install state is checked only when a package name exists; a null game or an
                // empty name counts as not installed.
                return AppUtils.isAppInstalled(mContext, game.getPackageName());
            }
            return false;
        }

        public final void showDownloadButton(final BeanGame game) {
            btnGmUrl.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.init(mContext, game);
            // When the download info reports state 5 and the game is installed with a non-empty
            // getGmUrl value, the row swaps the download button for the entry button without a
            // rebind.
            downloadButton.setExternalListener(new DownloadButton.DownloadStateListener() {
                @Override
                public void onStateChanged(DownloadInfo downloadInfo) {
                    if (downloadInfo != null && 5 == downloadInfo.getState()) {
                        if (isInstalled(game) && !isEmpty(game.getGmUrl())) {
                            showGmEntry(game);
                        }
                    }
                }
            });
        }

        public final void showGmEntry(final BeanGame game) {
            // Only one of the two controls is visible at a time; this method and
            // showDownloadButton each hide the other.
            downloadButton.setVisibility(View.GONE);
            btnGmUrl.setVisibility(View.VISIBLE);
            RxView.clicks(btnGmUrl)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GMWebViewActivity.start3733(mContext, game.getGmUrl());
                            Analytics.getInstance().onEvent(mContext, "into_gm_form_list");
                        }
                    });
        }
    }

    /**
     * Divider rows have nothing to bind.
     */
    public class LineViewHolder extends HMBaseViewHolder {

        public LineViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
        }
    }

    /**
     * Writes every non-footer position, divider rows included; e.g. 6 rows plus a footer gives
     * keys 0 to 5.
     */
    public void setCheckAll(boolean isChecked) {
        int size = getItemCount();
        if (mHasFooter)
            size--;
        for (int i = 0; i < size; i++) {
            checkedStates.put(i, isChecked);
        }
        notifyDataSetChanged();
    }

    /**
     * Values for type; any other value gives plain game rows.
     */
    public static final int TYPE_GM_GAME = 101;
    public static final int TYPE_GM_HELPER = 102;

    //设置粘性头时使用的变量值
    public final static int FIRST_STICKY_VIEW = 1;
    public final static int HAS_STICKY_VIEW = 2;
    public final static int NONE_STICKY_VIEW = 3;

    /**
     * Returned by a bean's getViewType; onCreate gives VIEW_TYPE_RECENTLY_PLAY no layout of its
     * own.
     */
    public final static int VIEW_TYPE_LINE = 1111;
    public final static int VIEW_TYPE_RECENTLY_PLAY = 1112;

    public MyStarsGameAdapter(Activity context) {
        super(context);
    }
    //<editor-fold desc="红点删除功能">
    //红点删除监听
    public interface OnDeleteClickListener {
        void onDeleteClick(View view, int position);
    }

    /**
     * Called with the position read from the delete view's tag; when it is null, delete taps do
     * nothing.
     */
    public OnDeleteClickListener onDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickListener deleteClickListener) {
        onDeleteClickListener = deleteClickListener;
    }
    //</editor-fold>

}
