/*
 * Lists followed uploaders with avatar, nickname, and follow and fan counts. Tapping the row opens
 * that user's page, and tapping the button calls unfollowUser for the row's position. When the
 * request succeeds, unfollowUser removes the entry and redraws the list. If the list is then empty
 * and a RefreshListener was set with setListener, it asks the owner to refresh. Both click streams
 * pass one tap per second.
 */
package com.a3733.gamebox.adapter.up;

import image.ImageLoader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import util.ToastUtils;

import app.api.ApiManager;
import app.api.ApiCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.cwbgamebox.ui.home.upRes.UpUserPageActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUserIndexInfo;
import com.a3733.gamebox.bean.JBeanBase;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class UpLoaderAdapter extends HMBaseAdapter<BeanUserIndexInfo.UpBean> {

    /**
     * Optional, and null until setListener is called, in which case emptying the list triggers
     * nothing.
     */
    private RefreshListener listener;

    public UpLoaderAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_up_loader));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.clCollectLayout)
        ConstraintLayout clCollectLayout;
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tvNickname)
        TextView tvNickname;
        @BindView(R.id.tvFocusNum)
        TextView tvFocusNum;
        @BindView(R.id.tvFansNum)
        TextView tvFansNum;
        @BindView(R.id.btnFocus)
        TextView btnFocus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanUserIndexInfo.UpBean item = getItem(position);

            ImageLoader.load(activity, item.getAvatar(), ivAvatar);//头像
            tvNickname.setText(item.getNickname());
            // The focus_count string resource is used as a format pattern. The count is passed as
            // a String, so the pattern needs a string placeholder.
            tvFocusNum.setText(String.format(activity.getString(R.string.focus_count), String.valueOf(item.getFocus_count())));
            tvFansNum.setText(String.format(activity.getString(R.string.fans_count), String.valueOf(item.getFans_count())));
            RxView.clicks(btnFocus)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Passes the position captured when the row was bound; unfollowUser
                            // reads the item at that index when the tap happens.
                            unfollowUser(position);
                        }
                    });
            RxView.clicks(clCollectLayout)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            UpUserPageActivity.Companion.start(activity, item.getUser_id());
                        }
                    });
        }
    }

    /**
     * The item is fetched before the request and captured by the callback, so removal targets that
     * object, not whatever sits at the index later.
     */
    private void unfollowUser(int index) {
        BeanUserIndexInfo.UpBean item = getItem(index);
        // Sends the user id with the literal "0" as the third argument. Only the success path
        // changes the list.
        ApiManager.getInstance().followUser(activity, item.getUser_id(), "0", new ApiCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase jBeanBase) {
                ToastUtils.show(activity, jBeanBase.getMsg());
                removeItem(item);
                // Redraws the whole list, since removing one entry shifts the positions of every
                // row after it.
                notifyDataSetChanged();
                // The listener runs only after the last entry has been removed and only if one was
                // set.
                if ((listener != null) && getItems().size() == 0) {
                    listener.onRefresh();
                }
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    /**
     * Set this before unfollows can happen; a listener set later is not called for removals that
     * already emptied the list.
     */
    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    public interface RefreshListener {
        void onRefresh();
    }
}
