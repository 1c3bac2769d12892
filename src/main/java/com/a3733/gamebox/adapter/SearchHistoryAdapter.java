/*
 * Lists the ten most recently updated saved search keys from the local database in a classic list
 * adapter, with a footer button that clears all of them. Every change, whether a row's delete icon
 * or a confirmed clear, writes to the DAO and then calls refresh. refresh queries again, shows or
 * hides the footer and redraws the list. The constructor already runs a query, so histories is
 * filled before any getCount call.
 */
package com.a3733.gamebox.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import db.DatabaseHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.local.LBeanSearchHistory;
import com.a3733.gamebox.bean.local.LBeanSearchHistoryDao;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.DialogUtils;

@SuppressLint("CheckResult")
@Deprecated
public class SearchHistoryAdapter extends BaseAdapter {

    public Activity activity;
    public List<LBeanSearchHistory> histories;
    /**
     * The DAO is fetched from the database holder's session when the adapter is built, so that
     * holder must be ready before construction.
     */
    public final LBeanSearchHistoryDao historyDao = DatabaseHolder.getInstance().getDaoSession().getLBeanSearchHistoryDao();

    public View footerView;

    public SearchHistoryAdapter(Activity activity) {
        this.activity = activity;
        refresh();
    }

    @Override
    public int getCount() {
        return histories.size();
    }

    @Override
    public LBeanSearchHistory getItem(int position) {
        return histories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id can point to a different entry after a refresh.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Recycled rows keep their holder in the view tag, so ButterKnife binding runs only for
        // newly inflated rows.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_search_key, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final LBeanSearchHistory history = getItem(position);
        holder.tvSearchKey.setText(history.getSearchKeyText());

        // The delete handler removes the record drawn at this position and then reloads, so an
        // entry beyond the first ten can move up into the list.
        RxView.clicks(holder.btnDel)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        historyDao.delete(history);
                        refresh();
                    }
                });
        return convertView;
    }

    public void refresh() {
        histories = historyDao.queryBuilder()
                .orderDesc(LBeanSearchHistoryDao.Properties.UpdatedAt)
                .limit(10)
                .list();

        // An empty list hides the footer; until setFooterView is called, refresh updates only the
        // list.
        if (footerView != null) {
            footerView.setVisibility(getCount() <= 0 ? View.GONE : View.VISIBLE);
        }
        notifyDataSetChanged();
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // The footer layout must contain btnClearHistory, and deleteAll runs only after the user
        // confirms the dialog.
        RxView.clicks(footerView.findViewById(R.id.btnClearHistory))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        DialogUtils.showConfirm(activity,
                                "清空历史搜索", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        historyDao.deleteAll();
                                        refresh();
                                    }
                                });
                    }
                });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSearchKey)
        TextView tvSearchKey;
        @BindView(R.id.btnDel)
        ImageView btnDel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
