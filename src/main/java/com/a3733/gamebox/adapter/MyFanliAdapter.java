/*
 * Shows a list of BeanMyFanli records, one row per record, through an HMBaseAdapter. onCreate
 * inflates item_my_fanli into a Holder whose views are bound by ButterKnife. onBind then fills the
 * row from the item at its position: an optional game header, the title, a colored status, role
 * lines, and a result block whose content depends on the numeric status. A tap on the code block
 * copies the card text to the clipboard and shows a toast, throttled to one click per second.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.ClipboardUtils;
import util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanMyFanli;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class MyFanliAdapter extends HMBaseAdapter<BeanMyFanli> {

    public MyFanliAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup viewGroup, int i) {
        // Every row uses the same layout, so the view type argument is ignored.
        return new Holder(inflate(viewGroup, R.layout.item_my_fanli));
    }

    /**
     * Declared as an inner class so onBind can reach the adapter's getItem and activity.
     */
    public class Holder extends HMBaseViewHolder {

        @BindView(R.id.llGame)
        LinearLayout llGame;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvCondition)
        TextView tvCondition;
        @BindView(R.id.tvService)
        TextView tvService;
        @BindView(R.id.tvRoleId)
        TextView tvRoleId;
        @BindView(R.id.tvRoleName)
        TextView tvRoleName;
        @BindView(R.id.tvReject)
        TextView tvReject;
        @BindView(R.id.tvGiveType)
        TextView tvGiveType;
        @BindView(R.id.tvCode)
        TextView tvCode;
        @BindView(R.id.tvCopy)
        TextView tvCopy;
        @BindView(R.id.llResult)
        LinearLayout llResult;
        @BindView(R.id.llCode)
        LinearLayout llCode;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            // A null item returns at once, so the row keeps whatever it showed when it was last
            // bound.
            BeanMyFanli fanli = getItem(position);

            if (fanli == null)
                return;

            // The header needs game info, a title and an icon url all at once. If any one is
            // missing, the whole llGame block is hidden rather than shown half filled.
            if (fanli.getGameInfo() != null
                    && !isEmpty(fanli.getGameInfo().getTitle())
                    && !isEmpty(fanli.getGameInfo().getTitlepic())) {
                llGame.setVisibility(View.VISIBLE);

                tvGameName.setText(fanli.getGameInfo().getTitle());
                // Loads the icon with a corner radius of 6 and shows the placeholder drawable
                // until the image arrives.
                ImageLoader.loadRounded(MyFanliAdapter.this.activity, fanli.getGameInfo().getTitlepic(), ivGameIcon, 6.0F, R.drawable.shape_place_holder);
            } else {
                llGame.setVisibility(View.GONE);
            }

            tvTitle.setText(fanli.getActivityTitle());
            tvStatus.setText(fanli.getStatusStr());
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, such as
            // an empty string. getStatusColor must therefore return a color string such as
            // "#RRGGBB".
            tvStatus.setTextColor(Color.parseColor(fanli.getStatusColor()));
            tvCondition.setText("申请条件：" + fanli.getThresholdText());
            tvRoleId.setText("角色ID：" + fanli.getRoleId());
            // Both role lines are reset to their bare labels first because holders are reused.
            // Without this, a row with no role info would keep the previous row's name and server.
            tvRoleName.setText("角色名称：");
            tvService.setText("角色区服：");
            if (fanli.getRoleInfo() != null) {
                if (!isEmpty(fanli.getRoleInfo().getName())) {
                    tvRoleName.setText("角色名称：" + fanli.getRoleInfo().getName());
                }

                if (!isEmpty(fanli.getRoleInfo().getRoleAreaName())) {
                    tvService.setText("角色区服：" + fanli.getRoleInfo().getRoleAreaName());
                }
            }

            // Only status 3 and status 4 show llResult, and any other value hides it. Case 3 shows
            // the send mode and shows the code row only when a card is present. Case 4 shows the
            // rejection reason and hides the code row. For example, status 3 with an empty card
            // shows the send mode but no code.
            switch (fanli.getStatus()) {
                default: {
                    llResult.setVisibility(View.GONE);
                    break;
                }
                case 3: {  // 审核通过
                    llResult.setVisibility(View.VISIBLE);
                    tvGiveType.setVisibility(View.VISIBLE);
                    tvGiveType.setText("发放模式：" + fanli.getSendStr());
                    tvReject.setVisibility(View.GONE);
                    if (!isEmpty(fanli.getCard())) {
                        llCode.setVisibility(View.VISIBLE);
                        tvCode.setText("礼包码：" + fanli.getCard());
                    } else {
                        llCode.setVisibility(View.GONE);
                    }
                    break;
                }
                case 4: { // 已驳回
                    llResult.setVisibility(View.VISIBLE);
                    tvGiveType.setVisibility(View.GONE);
                    tvReject.setVisibility(View.VISIBLE);
                    tvReject.setText("驳回理由：" + fanli.getRejection());
                    llCode.setVisibility(View.GONE);
                    break;
                }
            }

            // throttleFirst passes the first click on llCode in each 1000 ms window and drops
            // later ones in that window. Copying also requires isClickTooFast() to return false.
            // The copied text is whatever getCard returns for the item bound at that point.
            RxView.clicks(llCode)
                    .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (!isClickTooFast() && fanli != null) {
                                ClipboardUtils.copy(MyFanliAdapter.this.activity, fanli.getCard());
                                ToastUtils.show(MyFanliAdapter.this.activity, "礼包码已复制");
                            }
                        }
                    });
        }
    }

}
