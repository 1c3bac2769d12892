/*
 * Shows games as rows with an icon, title, tags, a line of download count and size, and a download
 * button. onCreate inflates item_game for every row. The ViewHolder constructor binds the views
 * and applies dark-mode colours once. onBind fills the row from the BeanGame at that position
 * through GameItemBinder, its own text formatting and DownloadButton.init. A row tap opens the
 * game detail screen only when the game has a classid.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.FormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.GameItemBinder;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GameUcAdapter extends HMBaseAdapter<BeanGame> {

    public GameUcAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = inflate(parent, R.layout.item_game);
        return new ViewHolder(view);
    }

    public class ViewHolder extends HMBaseViewHolder {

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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // darkMode is checked only when the holder is built. The transparent background and
            // white text last for the holder's lifetime and are not reapplied in onBind.
            if (darkMode) {
                layoutItem.setBackgroundColor(Color.TRANSPARENT);
                tvTitle.setTextColor(Color.WHITE);
                tvOtherInfo.setTextColor(Color.WHITE);
                tvBriefContent.setTextColor(Color.WHITE);
            }
        }

        @Override
        public void onBind(int position) {
            final BeanGame game = getItem(position);

            // tvOtherInfo is passed to the shared binder as null, and the lines below fill it
            // instead.
            GameItemBinder.bind( activity,game, ivGameIcon, tvTitle, null,   tvBriefContent,   layoutTag,  null, null,ivTuijian,null);

            String totalDown = game.getTotaldown();
            // With a download total, the line reads the download_times text built from
            // FormatUtils.formatCount(total), then three spaces, then the size. With an empty
            // total it is just the size.
            if (!isEmpty( totalDown)) {
                totalDown = String.format(activity.getString(R.string.download_times), FormatUtils.formatCount(totalDown));
                tvOtherInfo.setText(String.format("%s   %s", totalDown, game.getSizeA()));
            } else {
                tvOtherInfo.setText(game.getSizeA());
            }
            // The button is initialised with this row's game on every bind, because holders are
            // reused for other items.
            downloadButton.init( activity,game);

            // Clicks arriving within 500 ms of the first are dropped.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // A game with an empty classid does nothing on tap. Otherwise the icon
                            // view is passed along when the detail screen starts.
                            if(!isEmpty(game.getClassid())){
                                GameDetailActivity.start( activity, game, ivGameIcon);
                            }

                        }
                    });

        }
    }

}
