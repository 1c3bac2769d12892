/*
 * Lists the play platforms for a game and returns the one the user picks to the activity that
 * opened the list. Each row shows the platform's name, icon and a check box that mirrors the
 * bean's check flag. Toggling the box and tapping the row both do the same thing: put the platform
 * bean into a result Intent under "play_from_bean", set RESULT_OK and finish the activity.
 * ClickFilter.isFastClick decides whether a rapid repeat is ignored.
 */
package com.a3733.gamebox.adapter.accountsale;

import image.ImageLoader;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.ClickFilter;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseGameList;

public class AccountSaleChooseRolePlatformAdapter extends HMBaseAdapter<JBeanAccountSaleChooseGameList.PlayFrom> {

    public AccountSaleChooseRolePlatformAdapter(Activity context) {
        super(context);
        // Turns off the base adapter's footer for this list.
        setEnableFooter(false);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int type) {
        return new ViewHolder(inflate(parent, R.layout.item_account_sale_choose_role_platform));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.checkBox)
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {

            // A null item returns before any view is set or any listener attached.
            final JBeanAccountSaleChooseGameList.PlayFrom playFrom = getItem(position);
            if (playFrom == null) {
                return;
            }

            tvName.setText(playFrom.getName());
            // The old listener is removed and the check state set before the new listener is
            // attached, so binding does not fire the old row's listener with this state.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(playFrom.isCheck());

            ImageLoader.load(activity, playFrom.getIcon(), ivIcon);

            // Any user change of the box picks this platform, whether it checks or unchecks it;
            // isChecked is never read.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // When isFastClick reports a rapid repeat, the toggle only changes the box and
                    // no result is returned.
                    if (!ClickFilter.isFastClick()) {
                        Intent intent = new Intent();
                        intent.putExtra("play_from_bean", playFrom);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
            });

            // A tap anywhere on the row picks the same platform as the check box, with the same
            // extra key and result code, so the caller cannot tell which path was used.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickFilter.isFastClick()) {
                        Intent intent = new Intent();
                        intent.putExtra("play_from_bean", playFrom);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
            });
        }


    }
}
