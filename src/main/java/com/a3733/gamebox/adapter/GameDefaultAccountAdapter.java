/*
 * Shows a list of accounts and lets the user pick one, with a check icon on the picked row and a
 * tag on the last-login row. The selection lives in the select field: tapping a row stores that
 * account and redraws the list, and each bind compares its row against it. lastLogin and select
 * are set from outside through their setters and take effect only on the next bind.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;
import com.a3733.lib_hmycloud.view.MyHmyCardView;

public class GameDefaultAccountAdapter extends HMBaseAdapter<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> {
    private Activity activity;
    private JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean lastLogin;
    /**
     * Picked account, matched by object identity rather than by id; null means none is picked.
     */
    private JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean select;

    public GameDefaultAccountAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateView(parent, R.layout.item_game_default_account));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.tag)
        MyHmyCardView tag;
        @BindView(R.id.gameInfo)
        TextView gameInfo;
        @BindView(R.id.cheked)
        ImageView cheked;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            final JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean account = getItem(position);
            name.setText(account.getNickname());
            // Hidden first so a reused view does not keep the tag; it is shown only when the id
            // matches the last-login account's id.
            tag.setVisibility(View.GONE);
            if (lastLogin != null && lastLogin.getId() == account.getId()) {
                tag.setVisibility(View.VISIBLE);
            }
            if (account.getRoleInfo() != null)
                gameInfo.setText(String.format("%s  %s %s级", account.getRoleInfo().getRoleAreaName(), account.getRoleInfo().getRoleName(), account.getRoleInfo().getRoleLevel()));
            else {
                gameInfo.setText("");
            }
            cheked.setImageResource(select==account?R.mipmap.ic_game_recycle_account_cheked:R.mipmap.ic_game_recycle_account_uncheked);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the picked row does nothing, so a tap cannot clear the selection. A
                    // new pick refreshes every row, so the old row's check icon turns off.
                    if (select!=account) {
                        select = account;
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean lastLogin) {
        this.lastLogin = lastLogin;
    }

    public JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean getSelect() {
        return select;
    }

    /**
     * Does not refresh the list; call notifyDataSetChanged afterwards if rows are already shown.
     */
    public void setSelect(JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean select) {
        this.select = select;
    }
}
