/*
 * Lists BeanCard gift cards in one of two row styles, chosen by the mine flag. onCreate reads mine
 * to pick either MyGiftBagHolder with item_my_game_gift or ViewHolder with item_game_gift, so
 * setMine must be called before rows are created. Both holders fill in the icon, title and code
 * text, hand the card to a GiftCodeButton, and open GameGiftDetailActivity on a throttled row tap.
 * When the button reports a received code, the holder writes it into the shared BeanCard and asks
 * the adapter to rebind that row. The bag holder also reports delete taps through
 * onDeleteClickListener.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import util.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.ui.game.GameGiftDetailActivity;
import com.a3733.gamebox.widget.GiftCodeButton;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class MyGiftAdapter extends HMBaseAdapter<BeanCard> {

    /**
     * Called with the tapped delete view and the position stored in its tag. When it is null,
     * delete taps are ignored.
     */
    public callback.BiValueCallback<View, Integer> onDeleteClickListener;
    /**
     * Read when each holder is created and again in ViewHolder.onBind. No method sets it back to
     * false.
     */
    public boolean mine;

    public void setMine() {
        this.mine = true;
    }

    public void setOnDeleteClickLister(callback.BiValueCallback<View, Integer> onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public MyGiftAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup viewGroup, int i) {
        // The flag picks the layout for each holder created from this point on. Holders created
        // earlier keep the layout they were built with.
        if (mine) {
            return new MyGiftBagHolder(inflate(viewGroup, R.layout.item_my_game_gift));
        } else {
            return new ViewHolder(inflate(viewGroup, R.layout.item_game_gift));
        }
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDescribe)
        TextView tvDescribe;
        @BindView(R.id.tvExtra)
        TextView tvExtra;
        @BindView(R.id.layoutRemain)
        View layoutRemain;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.tvRemain)
        TextView tvRemain;
        @BindView(R.id.btnGiftCode)
        GiftCodeButton btnGiftCode;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBind(int position) {
            // The card fetched here is captured by the listeners below, so later clicks and code
            // updates act on this bound item.
            BeanCard card = getItem(position);
            ivIcon.setVisibility(View.VISIBLE);
            ImageLoader.load(MyGiftAdapter.this.activity, card.getTitlepic(), ivIcon);
            tvTitle.setText(card.getTitle());
            // Removes any compound drawables from the title so it shows text only.
            tvTitle.setCompoundDrawables(null, null, null, null);

            // onCreate builds ViewHolder only while mine is false, so this branch runs only for
            // holders built before setMine was called. It hides the remaining-stock block and
            // shows the card body in up to two lines.
            if (mine) {
                layoutRemain.setVisibility(View.GONE);

                tvExtra.setSingleLine(false);
                tvExtra.setMaxLines(2);
                tvExtra.setText(card.getCardbody());
            } else {
                layoutRemain.setVisibility(View.VISIBLE);

                int remain = card.getRemain();
                // The bar shows 100 minus remain, while the label shows remain itself. For
                // example, remain 30 sets the progress to 70 and the text to "30%".
                progressBar.setProgress(100 - remain);
                tvRemain.setText(String.format("%d%%", remain));

                tvExtra.setSingleLine(true);
                // The extra line shows the yi_ling_qu string resource formatted with getYiLingQu.
                tvExtra.setText(MyGiftAdapter.this.activity.getString(R.string.yi_ling_qu, card.getYiLingQu()));
            }

            // An empty cardpass shows the gift body plus the bar and percentage. A non-empty one
            // shows the code in colored font and hides both. This runs after the mine branch, so
            // an empty code makes progressBar and tvRemain visible again even when layoutRemain
            // was hidden.
            if (isEmpty(card.getCardpass())) {
                tvDescribe.setText(Html.fromHtml("<font color=#646464>礼包内容：</font>" + card.getCardbody()));
                progressBar.setVisibility(View.VISIBLE);
                tvRemain.setVisibility(View.VISIBLE);
            } else {
                tvDescribe.setText(Html.fromHtml("<font color=#646464>礼包码：</font><font color=#47A83A>" + card.getCardpass() + "</font>"));
                progressBar.setVisibility(View.GONE);
                tvRemain.setVisibility(View.GONE);
            }
            // init is called on every bind with a listener that captures this bind's card. When a
            // code arrives, it is copied into that card and the row is rebound, which takes the
            // cardpass branch above and shows the code.
            btnGiftCode.init(MyGiftAdapter.this.activity, new GiftCodeButton.OnCodeReceivedListener() {
                @Override
                public void onCodeReceived(BeanCard received) {

                    card.setCardpass(received.getCardpass());
                    getOuterAdapter().notifyItemChanged(getAdapterPosition());
                }
            });
            // refresh hands the button the current card. Both holders set setMyGiftList(true).
            btnGiftCode.refresh(card);
            btnGiftCode.setMyGiftList(true);

            // Each bind subscribes a new click stream on the row. throttleFirst passes the first
            // tap in each 500 ms window, and that tap opens the detail page using this card's
            // getId and getXhId.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameGiftDetailActivity.start(MyGiftAdapter.this.activity, card.getId(), card.getXhId());
                        }
                    });
        }

        /**
         * Gives the anonymous code listener a handle to the enclosing adapter so it can call
         * notifyItemChanged.
         */
        final MyGiftAdapter getOuterAdapter() {
            return MyGiftAdapter.this;
        }
    }

    /**
     * Row used once mine is set. Besides the icon and title, it shows the code, game name,
     * subtitle, expiry date and a delete action.
     */
    public class MyGiftBagHolder extends HMBaseViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvGiftTitle)
        TextView tvGiftTitle;
        @BindView(R.id.tvCardPass)
        TextView tvCardPass;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.btnGiftCode)
        GiftCodeButton btnGiftCode;

        @BindView(R.id.tv_delete)
        TextView tvDelete;

        public MyGiftBagHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint({"CheckResult", "SetTextI18n"})
        @Override
        public void onBind(int position) {
            BeanCard card = getItem(position);

            ivIcon.setVisibility(View.VISIBLE);
            ImageLoader.load(MyGiftAdapter.this.activity, card.getTitlepic(), ivIcon);
            tvGiftTitle.setText(card.getTitle());

            // The code is wrapped in a colored font tag and parsed with Html.fromHtml, so only the
            // code itself is colored.
            String htmlTip = "礼包码：<font color=#FF7F05>" + card.getCardpass() + "</font>";
            tvCardPass.setText(Html.fromHtml(htmlTip));

            // getEndtime is formatted with TimeUtils.DATE_FORMAT and placed after the validity
            // label.
            String endTime = TimeUtils.format(card.getEndtime(), TimeUtils.DATE_FORMAT);
            tvTime.setText("有效期至" + endTime);

            // The game name and subtitle views are hidden when their text is empty and shown
            // otherwise. TextUtils.isEmpty treats null as empty.
            tvName.setVisibility(TextUtils.isEmpty(card.getGame_title()) ? View.GONE : View.VISIBLE);
            tvSubTitle.setVisibility(TextUtils.isEmpty(card.getSubtitle()) ? View.GONE : View.VISIBLE);

            tvName.setText(card.getGame_title());
            tvSubTitle.setText(card.getSubtitle());

            btnGiftCode.init(MyGiftAdapter.this.activity, new GiftCodeButton.OnCodeReceivedListener() {
                @Override
                public void onCodeReceived(BeanCard received) {

                    card.setCardpass(received.getCardpass());
                    getOuterAdapter().notifyItemChanged(getAdapterPosition());
                }
            });
            btnGiftCode.refresh(card);
            btnGiftCode.setMyGiftList(true);

            RxView.clicks(itemView)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameGiftDetailActivity.start(MyGiftAdapter.this.activity, card.getId(), card.getXhId());
                        }
                    });

            // The tag is refreshed on every bind so that the one click listener reads the row's
            // current position.
            tvDelete.setTag(position);

            // The listener is attached only once per view and reads the position from the tag at
            // click time. A holder reused for another row therefore still reports the right index.
            if (!tvDelete.hasOnClickListeners()) {
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onDeleteClickListener != null) {
                            onDeleteClickListener.onResult(v, (Integer) v.getTag());
                        }
                    }
                });
            }
        }

        final MyGiftAdapter getOuterAdapter() {
            return MyGiftAdapter.this;
        }
    }

}
