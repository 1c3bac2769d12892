/*
 * Shows saved search entries for choosing a game, one row per LBeanXiaoHaoGameSearch, with the
 * footer turned off. Each row's delete icon removes that entry from the local database through its
 * DAO, then asks the owning XiaoHaoChooseGameActivity to reload the history. Tapping the row asks
 * the same activity to search again with the saved text. The constructor's activity is both the
 * context and the target of every callback.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import db.DatabaseHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.local.LBeanXiaoHaoGameSearch;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoChooseGameActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class XiaoHaoGameSearchAdapter extends HMBaseAdapter<LBeanXiaoHaoGameSearch> {
    public XiaoHaoChooseGameActivity chooseActivity;

    public XiaoHaoGameSearchAdapter(XiaoHaoChooseGameActivity activity) {
        super(activity);
        showFooter = false;
        // Kept with its concrete type because both click handlers call methods that exist only on
        // XiaoHaoChooseGameActivity.
        this.chooseActivity = activity;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_search_xiaohao_game_history));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBind(int position) {
            final LBeanXiaoHaoGameSearch search = getItem(position);
            if (search == null) {
                return;
            }
            tvTitle.setText(search.getSearchXiaoHaoGame());
            // The delete runs before refreshHistoryData, so the reload no longer finds this entry.
            // Both taps are throttled to one per 500 ms.
            RxView.clicks(ivDelete).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    DatabaseHolder.getInstance().getDaoSession().getLBeanXiaoHaoGameSearchDao().delete(search);
                    chooseActivity.refreshHistoryData();
                }
            });

            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // Uses the stored search text rather than the TextView's content.
                    chooseActivity.startSearchByHistory(search.getSearchXiaoHaoGame());
                }
            });
        }
    }
}
