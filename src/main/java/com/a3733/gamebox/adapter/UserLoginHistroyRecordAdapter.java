/*
 * Lists BeanUserLogin items by username. Both row actions go through one UserLoginClickListener
 * call, told apart by its type argument. Each call passes the bound item and the holder's current
 * position.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.local.BeanUserLogin;

/**
 * Accounts logged in before on this device: a tap on the name picks the account (type 1), a tap
 * on the cross deletes it (type 0).
 */
public class UserLoginHistroyRecordAdapter extends HMBaseAdapter<BeanUserLogin> {

    /**
     * These values are passed as the type argument of onLoginClick.
     */
    public static final int TYPE_DELETE = 0;
    public static final int TYPE_LOGIN = 1;

    private UserLoginClickListener userLoginClickListener;

    public UserLoginHistroyRecordAdapter(Activity activity) {
        super(activity);
        setShowFooter(false);
    }

    public interface UserLoginClickListener {
        void onLoginClick(BeanUserLogin beanUserLogin, int type, int position);
    }

    /**
     * Only one listener is kept: a later call replaces it, and null silences both actions.
     */
    public void setGetUserClickLogin(UserLoginClickListener listener) {
        this.userLoginClickListener = listener;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_user_login_history));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final TextView tvUsername;
        private final ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            tvUsername = itemView.findViewById(R.id.tvUsername);
            ivDelete = itemView.findViewById(R.id.ivDelete);
        }

        @Override
        public void onBind(final int position) {
            final BeanUserLogin item = getItem(position);
            tvUsername.setText(item.getUsername());
            // The whole row reports TYPE_LOGIN. The delete icon sits inside this row and has its
            // own listener, so a tap on the icon is consumed there and does not also log in.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userLoginClickListener != null) {
                        // The item is the one captured at bind time, while the position is read at
                        // tap time through getAdapterPosition.
                        userLoginClickListener.onLoginClick(item, TYPE_LOGIN, getAdapterPosition());
                    }
                }
            });
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userLoginClickListener != null) {
                        userLoginClickListener.onLoginClick(item, TYPE_DELETE, getAdapterPosition());
                    }
                }
            });
        }
    }
}
