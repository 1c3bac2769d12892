/*
 * Shows a list of category titles as selectable rows and reports taps to a listener. A row is
 * highlighted when its id matches currentStatus, or, when no selection is set, when it is the
 * first row. setCurrentStatus redraws every row so the highlight can move. Taps reach cateListener
 * through a throttled click stream set up at bind time.
 */
package com.a3733.gamebox.adapter.homepage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GameCateTypeAdapter extends HMBaseAdapter<BeanIdTitle> {

    /**
     * The selected category, compared by id in onBind; while it is null, row 0 is drawn as
     * selected instead.
     */
    public BeanIdTitle currentStatus;

    public GameCateTypeAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GameCateHolder(inflate(parent, R.layout.item_game_cate));
    }

    public void setCurrentStatus(BeanIdTitle currentStatus) {
        this.currentStatus = currentStatus;
        // Rebinds every row, because the old and new highlighted rows can sit anywhere in the
        // list.
        notifyDataSetChanged();
    }

    public class GameCateHolder extends HMBaseViewHolder {

        @BindView(R.id.tvGameCate)
        TextView tvGameCate;

        public GameCateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void onBind(final int position) {
            final BeanIdTitle item = getItem(position);
            if (null != item) {
                // Without a current selection the first category is shown as selected
                if (currentStatus == null) {
                    tvGameCate.setSelected(position == 0);
                } else {
                    // Ids are compared with equals, so every row whose id equals the selection is
                    // highlighted; for example, a currentStatus with id 5 lights up each row with
                    // id 5.
                    if (currentStatus.getId().equals(item.getId())) {
                        tvGameCate.setSelected(true);
                    } else {
                        tvGameCate.setSelected(false);
                    }
                }

                tvGameCate.setText(item.getTitle());
                // throttleFirst lets the first tap through and drops further taps for 500 ms, so a
                // quick double tap reports one selection.
                RxView.clicks(itemView)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object v) throws Exception {
                                // The listener is read at tap time, so one set after binding still
                                // receives taps; while none is set, taps are ignored.
                                if (null != cateListener) {
                                    cateListener.onCateSelected(item);
                                }
                            }
                        });
            }
        }
    }

    public OnCateClickListener cateListener;

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnGameCate(OnCateClickListener listener) {
        cateListener = listener;
    }

    public interface OnCateClickListener {
        void onCateSelected(BeanIdTitle item);
    }
}
