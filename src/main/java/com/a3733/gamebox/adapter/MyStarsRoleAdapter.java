/*
 * Shows a list of BeanXiaoHaoTrade records, choosing an empty, buy or bargain row holder from each
 * item's own view type, with a footer row after the items. In edit mode (showCheckBox) every row
 * shows a check box whose state lives in checkedItems, keyed by adapter position. Each change
 * reports isCheckedAll to the check listener, and getSelectGameIds turns the checked positions
 * into item ids. Delete taps are passed out with the row's position, and in normal mode a row tap
 * opens XiaoHaoDetailActivity.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.TimeUtils;
import util.DensityUtil;

import image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.GameTitleBinder;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPlatform;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoDetailActivity;
import com.a3733.gamebox.widget.RadiusTextView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Selection is tracked by position, not by item id, so anything that reorders or removes items
 * should reset checkedItems through addItems(..., true) or setShowCheckBox(false).
 */
public class MyStarsRoleAdapter extends HMBaseAdapter<BeanXiaoHaoTrade> {

    /**
     * These match the values returned by BeanXiaoHaoTrade.getViewType. onCreate builds a bargain
     * row for every value other than 0 and 1, not only for 2.
     */
    public static final int TYPE_EMPTY = 0;
    public static final int TYPE_BUY = 1;
    public static final int TYPE_BARGIN = 2;


    /**
     * When true, rows show their check box, and a row tap toggles it instead of opening the detail
     * screen.
     */
    public boolean showCheckBox;
    /**
     * Maps an adapter position to its checked state. A position never written reads as false.
     */
    public SparseBooleanArray checkedItems = new SparseBooleanArray();
    /**
     * Reused list that getSelectGameIds clears and refills, so each call returns this same
     * instance.
     */
    public List<String> selectedGameIds = new ArrayList<>();

    public OnCheckChangeListener onCheckChangeListener;
    public OnDeleteClickListener onDeleteClickListener;

    public MyStarsRoleAdapter(Activity activity) {
        super(activity);
        // The footer occupies one row after the items, which is why isCheckedAll and setCheckAll
        // subtract one from getItemCount.
        hasFooter = true;
    }

    @Override
    public void addItem(BeanXiaoHaoTrade item) {
        super.addItem(item);
        if (null != onCheckChangeListener) {
            // A newly added item has no entry in checkedItems, so the listener is told the
            // recomputed state, which is normally false once there is at least one item.
            onCheckChangeListener.onCheckedChanged(isCheckedAll());
        }
    }

    @Override
    public void addItems(List<BeanXiaoHaoTrade> items, boolean clear) {
        // When clear is true, old position keys in checkedItems are dropped so new items at
        // those positions start unchecked.
        if (clear) {
            checkedItems.clear();
        }
        super.addItems(items, clear);
        if (null != onCheckChangeListener) {
            onCheckChangeListener.onCheckedChanged(isCheckedAll());
        }
    }

    @Override
    public int getItemViewType(int position, BeanXiaoHaoTrade item) {
        // The row type comes from the item itself, not from its position.
        return item.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_EMPTY:
                return new EmptyViewHolder(inflate(parent, R.layout.layout_empty));
            case TYPE_BUY:
                return new BuyViewHolder(inflate(parent, R.layout.item_xiaohao_buy_new));
        }
        return new BarginViewHolder(inflate(parent, R.layout.item_xiaohao_bargin));
    }




    /**
     * Passes the URL together with an OSS style query suffix to ImageLoader.appendUrlSuffix to get
     * the square thumbnail variant.
     */
    public final String buildThumbUrl(String url) {
        return ImageLoader.appendUrlSuffix(url, "?x-oss-process=style/square_middle");
    }

    /**
     * Walks only the positions stored in checkedItems, in ascending key order, and collects the id
     * of each checked one as a string. For example, with {0:true, 2:false, 5:true} and four items,
     * only item 0's id is returned.
     */
    public List<String> getSelectGameIds() {
        int size = checkedItems.size();
        int itemCount;
        int index;
        selectedGameIds.clear();
        for (int i = 0; i < size; i++) {
            if (checkedItems.valueAt(i)) {
                index = checkedItems.keyAt(i);
                itemCount = getItems().size();
                // Skips positions that were checked earlier but now lie past the end of the list.
                if (index < itemCount) {
                    BeanXiaoHaoTrade item = getItem(index);
                    selectedGameIds.add(String.valueOf(item.getId()));
                }
            }
        }
        return selectedGameIds;
    }

    public boolean isCheckedAll() {
        // If subtracting the footer leaves zero rows, the loop never runs and the method returns
        // true.
        int itemCount = hasFooter ? getItemCount() - 1 : getItemCount();
        for (int i = 0; i < itemCount; i++) {
            if (!checkedItems.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes the same value into every item position, then rebinds all rows so their check boxes
     * reflect it. It does not call the check listener.
     */
    public void setCheckAll(boolean isCheckAll) {
        int itemCount = hasFooter ? getItemCount() - 1 : getItemCount();
        for (int i = 0; i < itemCount; i++) {
            checkedItems.put(i, isCheckAll);
        }
        notifyDataSetChanged();
    }

    public void setOnCheckChangeListener(OnCheckChangeListener l) {
        this.onCheckChangeListener = l;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    /**
     * Leaving edit mode drops every selection, so entering it again starts with nothing checked.
     */
    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        if (!showCheckBox) {
            this.checkedItems.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Sets its message once in the constructor. onBind has nothing to update.
     */
    public class EmptyViewHolder extends HMBaseViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
            TextView tvEmpty = itemView.findViewById(R.id.tvEmpty);
            tvEmpty.setText(R.string.no_collection);
        }

        @Override
        public void onBind(int position) {

        }
    }

    /**
     * A row for a trade of type TYPE_BUY, with title, game name, picture, price, shelf date and
     * gold rewards.
     */
    public class BuyViewHolder extends HMBaseViewHolder {

        @BindView(R.id.cbCheck)
        CheckBox cbCheck;
        @BindView(R.id.ivImgPic)
        ImageView ivImgPic;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvShelfDate)
        TextView tvShelfDate;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.platformContainer)
        LinearLayout platformContainer;
        @BindView(R.id.tvGoldNum)
        RadiusTextView tvGoldNum;
        @BindView(R.id.rlVipGoldNum)
        RelativeLayout rlVipGoldNum;
        @BindView(R.id.tvVipGoldNum)
        TextView tvVipGoldNum;
        @BindView(R.id.tvDesignatedUser)
        TextView tvDesignatedUser;

        public BuyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            // The item may be null, and only the data section below is guarded for that.
            BeanXiaoHaoTrade item = getItem(position);

            if (showCheckBox) {
                cbCheck.setVisibility(View.VISIBLE);
                // Holders are recycled, so the box state is restored from checkedItems on each
                // bind instead of trusting the view's previous state.
                cbCheck.setChecked(checkedItems.get(position));

                // Every click is handled, since each one toggles the box.
                RxView.clicks(cbCheck)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // By the time the click is delivered the CheckBox has already
                                // toggled itself, so isChecked gives the new state.
                                boolean checked = cbCheck.isChecked();
                                // position is the value captured when this row was bound.
                                checkedItems.put(position, checked);
                                if (null != onCheckChangeListener) {
                                    onCheckChangeListener.onCheckedChanged(isCheckedAll());
                                }
                            }
                        });
            } else {
                cbCheck.setVisibility(View.GONE);
            }

            if (null != item) {
                String title = item.getTitle();
                long addtime = item.getShowTime();
                int showDays = item.getShowDays();
                float price = item.getPrice();
                String gameArea = item.getGameArea();
                String paySum = item.getPaySum();
                List<String> images = item.getImages();
                String gameName = "";
                String gameCode = "";
                String titlepic = null;
                BeanGame game = item.getGame();
                if (null != game) {
                    gameName = game.getTitle();
                    titlepic = game.getTitlepic();

                    // The row shows the game's main title and falls back to its plain title when
                    // the main title is empty.
                    if (TextUtils.isEmpty(game.getMainTitle())) {
                        gameCode = gameName;
                    } else {
                        gameCode = game.getMainTitle();
                    }
                    tvGameName.setText(gameCode);
                }

                tvTitle.setText(title);

                // The first trade image is preferred and drawn with 3.0 rounding. The game's title
                // picture is used, unrounded, only when that first image is empty. An empty image
                // list loads neither.
                if (!images.isEmpty()) {
                    String imgUrl = images.get(0);
                    if (!isEmptyText(imgUrl)) {
                        imgUrl = buildThumbUrl(imgUrl);
                        ImageLoader.loadRounded(activity, imgUrl, ivImgPic, 3.0F, R.drawable.shape_place_holder);
                    } else if (!isEmptyText(titlepic)) {
                        titlepic = buildThumbUrl(titlepic);
                        ImageLoader.load(activity, titlepic, ivImgPic);
                    }
                }

                String strAddtime = activity.getString(R.string.shelf_time_placeholder);
                // The shelf time is formatted with TimeUtils.SHELF_TIME_FORMAT and inserted into
                // the shelf_time_placeholder template.
                tvShelfDate.setText(String.format(strAddtime, TimeUtils.formatTime(addtime, TimeUtils.SHELF_TIME_FORMAT)));
                // The float is shown as-is, so 12.5 displays as "12.5" and 10 as "10.0".
                tvPrice.setText(String.valueOf(price));

                List<BeanPlatform> platforms = item.getPlatforms();
                GameTitleBinder.bindPlatforms(activity, platformContainer, platforms);

                int goldNumNormal = item.getGoldNumNormal();
                int goldNumVip = item.getGoldNumVip();

                String strGoldNum = activity.getString(R.string.return_gold_coins);
                // The normal-member reward text is filled in but always hidden.
                tvGoldNum.setText(String.format(strGoldNum, goldNumNormal));
                tvGoldNum.setVisibility(View.GONE);
                strGoldNum = activity.getString(R.string.return_gold_coins);
                tvVipGoldNum.setText(String.format(strGoldNum, goldNumVip));
                // The VIP gold row shows only for a non-zero reward with no designated member.
                rlVipGoldNum.setVisibility(goldNumVip == 0 || item.getSpecifyMemId() != 0 ? View.GONE : View.VISIBLE);
                // The designated-user label shows exactly when the VIP row is suppressed for a
                // designated member, so the two never appear together for a non-zero specifyMemId.
                tvDesignatedUser.setVisibility(item.getSpecifyMemId() != 0 ? View.VISIBLE : View.GONE);
            }

            // throttleFirst lets only the first tap in each 500 ms window through, so a quick
            // double tap opens one detail screen.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (showCheckBox) {
                                // In edit mode a row tap is forwarded to the check box, so its own
                                // subscriber toggles and records the state.
                                cbCheck.performClick();
                            } else {
                                XiaoHaoDetailActivity.start(activity, item);
                            }
                        }
                    });

            // The tag is refreshed on every bind while the listener below is attached once, so a
            // delete tap reports the position this recycled view currently shows.
            tvDelete.setTag(position);

            if (!tvDelete.hasOnClickListeners()) {
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != onDeleteClickListener) {
                            // The tag was set from an int position, so the cast unboxes it back.
                            onDeleteClickListener.onDeleteClick(v, (int) v.getTag());
                        }
                    }
                });
            }

        }
    }

    /**
     * A row for a bargain trade, showing the game, server area, transaction time, price, status
     * icon and platforms.
     */
    public class BarginViewHolder extends HMBaseViewHolder {

        @BindView(R.id.cbCheck)
        CheckBox cbCheck;
        @BindView(R.id.ivImgPic)
        ImageView ivImgPic;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.tvGameServer)
        TextView tvGameServer;
        @BindView(R.id.tvPutOnDays)
        TextView tvPutOnDays;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.ivRoleStatus)
        ImageView ivRoleStatus;
        @BindView(R.id.platformContainer)
        LinearLayout platformContainer;

        public BarginViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanXiaoHaoTrade item = getItem(position);

            if (showCheckBox) {
                cbCheck.setVisibility(View.VISIBLE);
                // Restores this position's checked state on the recycled view before the click
                // subscription records new changes.
                cbCheck.setChecked(checkedItems.get(position));

                RxView.clicks(cbCheck)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                boolean checked = cbCheck.isChecked();
                                checkedItems.put(position, checked);
                                if (null != onCheckChangeListener) {
                                    onCheckChangeListener.onCheckedChanged(isCheckedAll());
                                }
                            }
                        });
            } else {
                cbCheck.setVisibility(View.GONE);
            }

            if (null != item) {
                long payTime = item.getPayTime();
                float price = item.getPrice();
                String gameArea = item.getGameArea();
                final BeanGame game = item.getGame();
                String picUrl = "";
                if (null != game) {
                    picUrl = game.getTitlepic();

                    // GameTitleBinder fills both the name and subtitle views from the game. The
                    // picture loads, with 6.0 rounding, only when the game has a non-empty title
                    // picture.
                    GameTitleBinder.bindGameTitle(tvGameName, tvSubTitle, game);

                    if (!isEmptyText(picUrl)) {
                        picUrl = buildThumbUrl(picUrl);
                        ImageLoader.loadRounded(activity, picUrl, ivImgPic, 6.0F, R.drawable.shape_place_holder);
                    }
                }

                // gameArea_ is reused to hold first the regional_service template and then the
                // transaction-time template.
                String gameArea_ = activity.getString(R.string.regional_service);
                tvGameServer.setText(String.format(gameArea_, gameArea));

                // The payment time, not the listing time, is formatted with
                // TimeUtils.TRADE_TIME_FORMAT.
                String payTimeStr = TimeUtils.formatTime(payTime, TimeUtils.TRADE_TIME_FORMAT);
                gameArea_ = activity.getString(R.string.transaction_time_placeholder);

                tvPutOnDays.setText(String.format(gameArea_, payTimeStr));

                // The price follows a single prefix character. For a price of 9.9 the text is that
                // character plus "9.9".
                String strPrice = "\uffe5" + price;
                SpannableString ssPrice = new SpannableString(strPrice);
                // The span covers only index 0 to 1, the prefix character, and sets it to 12 dp
                // converted to pixels. The digits keep the view's own size.
                ssPrice.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(12.0F)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                tvPrice.setText(ssPrice);
                // The status icon is made visible on every bind that has an item.
                ivRoleStatus.setVisibility(View.VISIBLE);

                List<BeanPlatform> platforms = item.getPlatforms();
                GameTitleBinder.bindPlatforms(activity, platformContainer, platforms);
            }

            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (showCheckBox) {
                                cbCheck.performClick();
                            } else {
                                XiaoHaoDetailActivity.start(activity, item);
                                // When this list sits inside a detail screen, that screen is
                                // closed after starting the new one, so the new detail replaces it
                                // instead of stacking on top.
                                if (activity instanceof XiaoHaoDetailActivity)
                                    activity.finish();
                            }
                        }
                    });

            // As in BuyViewHolder, the delete listener reads the position from the tag set on the
            // latest bind.
            tvDelete.setTag(position);

            if (!tvDelete.hasOnClickListeners()) {
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != onDeleteClickListener) {
                            onDeleteClickListener.onDeleteClick(v, (int) v.getTag());
                        }
                    }
                });
            }

        }
    }

    /**
     * checkedAll carries the result of isCheckedAll after an add, a reload or a check box tap.
     */
    public interface OnCheckChangeListener {
        void onCheckedChanged(boolean checkedAll);
    }

    /**
     * pos is the adapter position from the row's most recent bind.
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(View v, int pos);
    }
}
