/*
 * Binds the views of the sell-account form from fragment_sell_xiao_hao. Its onClick opens
 * AccountSaleIndexActivity. No bound field is read or written anywhere in this class's code.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseFragment;

public class SellXiaoHaoFragment extends BaseFragment {

    @BindView(R.id.tvChooseGame)
    TextView tvChooseGame;
    @BindView(R.id.rlChooseGame)
    View rlChooseGame;
    @BindView(R.id.tvChooseXiaoHao)
    TextView tvChooseXiaoHao;
    @BindView(R.id.etChooseGameArea)
    EditText etChooseGameArea;
    @BindView(R.id.etRoleName)
    EditText etRoleName;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.tvPriceTips)
    TextView tvPriceTips;
    @BindView(R.id.etGameTitle)
    EditText etGameTitle;
    @BindView(R.id.etGameDetail)
    EditText etGameDetail;
    @BindView(R.id.etGamePassWord)
    EditText etGamePassWord;
    @BindView(R.id.etDesignatedUser)
    EditText etDesignatedUser;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.tvPaySum)
    TextView tvPaySum;
    @BindView(R.id.rvVideo)
    RecyclerView rvVideo;
    @BindView(R.id.llVipTip)
    LinearLayout llSvipTip;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sell_xiao_hao;
    }

    /**
     * The tapped view is never inspected, so whatever view is passed in, the same screen opens.
     */
    public void onClick(View view) {
        ActivityNavigator.start(activity, AccountSaleIndexActivity.class);
    }
}
