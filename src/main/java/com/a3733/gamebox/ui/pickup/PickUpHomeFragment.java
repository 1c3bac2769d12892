/*
 * The list runs on three shared fields, pageIndex, gameId and dataType, and every filter change
 * goes back to page 1 through onRefresh. A game can come from the arguments or from
 * XiaoHaoChooseGameActivity under request code 1, and tapping its chip clears it. The put-on type
 * is picked in the flPutOnType panel. requestList snapshots the page and filters at send time and
 * ignores any reply whose snapshot no longer matches, so a slow answer for an old page or filter
 * does not land in the current list.
 */
package com.a3733.gamebox.ui.pickup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.ActivityNavigator;
import util.ClickUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.pickup.PickUpAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPickUp;
import com.a3733.gamebox.bean.JBeanPickUp;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoChooseGameActivity;
import com.a3733.gamebox.widget.XiaoHaoTradeChooseType;
import com.a3733.gamebox.widget.XiaoHaoTradePlatformView;
import com.a3733.gamebox.widget.XiaoHaoTradePriceType;
import com.a3733.gamebox.widget.dialog.PickUpTipDialog;

import java.util.List;

/**
 * A page of PickUpHomeActivity: the pick-up listings (TYPE_LIST_PICKUP) or the finished trades
 * (TYPE_LIST_DYNAMIC), filtered by game and sorted by the put-on type.
 */
public class PickUpHomeFragment extends BaseRecyclerFragment {

    /**
     * gameId holds this when no game is chosen, and clearing the game chip puts it back.
     */
    public static final String DEFAULT_GAME_ID = "";

    View llOperation;
    RelativeLayout rlSearch;
    TextView tvPutOn;
    ImageView ivPutOnArrowDown;
    LinearLayout llPutOn;
    TextView tvGamePrice;
    ImageView ivGamePriceArrowDown;
    LinearLayout llGamePrice;
    TextView tvChooseGameGreen;
    LinearLayout llChooseGameGreen;
    XiaoHaoTradeChooseType flPutOnType;
    XiaoHaoTradePriceType flPriceType;
    LinearLayout llGamePlatform;
    TextView tvGamePlatform;
    ImageView ivGamePlatformArrowDown;
    XiaoHaoTradePlatformView flGamePlatform;

    /**
     * Comes from the list_type argument, 0 when absent; it picks the adapter mode and whether the
     * filter bar shows.
     */
    public int listType;
    public BeanGame game;
    public String gameId = DEFAULT_GAME_ID;
    /**
     * The put-on type sent with each request; it starts at 1 and takes any non-zero type picked in
     * the panel.
     */
    public int dataType = 1;
    public PickUpAdapter adapter;

    public static PickUpHomeFragment newInstance(int listType) {
        return newInstance(listType, null);
    }

    /**
     * A null game is stored as such and keeps the game chip hidden.
     */
    public static PickUpHomeFragment newInstance(int listType, BeanGame game) {
        PickUpHomeFragment fragment = new PickUpHomeFragment();
        Bundle args = new Bundle();
        args.putInt("list_type", listType);
        args.putSerializable("item", game);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pick_up_home;
    }

    @Override
    public void initArguments() {
        Bundle args = getArguments();
        if (args != null) {
            listType = args.getInt("list_type");
            game = (BeanGame) args.getSerializable("item");
        }
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        // Mode 0 for the pick-up list, 1 for any other list type.
        adapter = new PickUpAdapter(mActivity, listType == PickUpHomeActivity.TYPE_LIST_PICKUP ? 0 : 1);
        recyclerView.setAdapter(adapter);

        View emptyView = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_game_release);
        emptyLayout.setEmptyView(emptyView);

        // The finished trades are not filtered.
        llOperation.setVisibility(listType == PickUpHomeActivity.TYPE_LIST_PICKUP ? View.VISIBLE : View.GONE);
        // The price and platform rows and their panels start hidden; only the put-on type filter
        // is wired here.
        llGamePrice.setVisibility(View.GONE);
        llGamePlatform.setVisibility(View.GONE);
        flPriceType.setVisibility(View.GONE);
        flGamePlatform.setVisibility(View.GONE);
        flPutOnType.setRgType();
        flPutOnType.setUserChooseDataType(new XiaoHaoTradeChooseType.ChooseTypeListener() {
            @Override
            public void onChoose(int type, String typeString) {
                // Every choice toggles the panel and its arrow, including type 0.
                togglePutOnType();
                // Type 0 changes nothing: the label, dataType and list stay as they were.
                if (type == 0) {
                    return;
                }
                tvPutOn.setText(typeString);
                dataType = type;
                // A new type restarts at page 1, and a pending reply for the old type fails the
                // check in requestList.
                onRefresh();
            }
        });
        if (game != null) {
            showGame(game);
        } else {
            llChooseGameGreen.setVisibility(View.GONE);
        }
    }

    public final void showGame(BeanGame game) {
        llChooseGameGreen.setVisibility(View.VISIBLE);
        tvChooseGameGreen.setText(game.getTitle());
        // A game without an id shows its title but keeps the previous gameId, so the list stays
        // filtered as before.
        if (game.getId() != null) {
            gameId = game.getId();
        }
    }

    public void showTipDialog(boolean showNoTips, String content) {
        PickUpTipDialog dialog = new PickUpTipDialog(mActivity);
        // null content is shown as an empty string.
        dialog.setContent(content == null ? "" : content);
        dialog.setTvNoTipsBtn(showNoTips);
        dialog.show();
    }

    public void OnClick(View view) {
        // Taps that ClickUtils reports as too fast are ignored for every view.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rlSearch:
                // Request code 1 pairs with the check in onActivityResult.
                ActivityNavigator.startActivityForResult(this, XiaoHaoChooseGameActivity.class, 1);
                break;
            case R.id.llChooseGameGreen:
                // Clearing the chip drops the game filter and reloads from page 1.
                llChooseGameGreen.setVisibility(View.GONE);
                gameId = DEFAULT_GAME_ID;
                onRefresh();
                break;
            case R.id.llPutOn:
                togglePutOnType();
                break;
            case R.id.llGamePrice:
                flPriceType.setVisibility(flPriceType.isShown() ? View.GONE : View.VISIBLE);
                break;
            case R.id.llGamePlatform:
                flGamePlatform.setVisibility(flGamePlatform.isShown() ? View.GONE : View.VISIBLE);
                break;
        }
    }

    public final void togglePutOnType() {
        // isShown counts as the open state, so a panel hidden through an ancestor is treated as
        // closed and gets shown.
        boolean show = !flPutOnType.isShown();
        if (show) {
            flPutOnType.show();
        } else {
            flPutOnType.hide();
        }
        Animation animation = AnimationUtils.loadAnimation(mActivity, show ? R.anim.rotate_0_180 : R.anim.rotate_180_0);
        // Keeps the arrow in the pose the animation ends on instead of snapping back.
        animation.setFillAfter(true);
        ivPutOnArrowDown.startAnimation(animation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 with data is handled; anything else, such as a cancelled pick, leaves
        // the filter as it was.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            // The chosen game comes back under game_bean; when it is missing, nothing changes.
            BeanGame chosen = (BeanGame) data.getSerializableExtra("game_bean");
            if (chosen != null) {
                showGame(chosen);
                onRefresh();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Page 1 makes the next accepted reply replace the rows.
        pageIndex = 1;
        requestList();
    }

    @Override
    public void onLoadMore() {
        requestList();
    }

    public final void requestList() {
        // This snapshot is compared with the live fields when the reply arrives.
        final int page = pageIndex;
        final String requestGameId = gameId;
        final int requestDataType = dataType;
        ApiManager.getInstance().getPickUpList(mActivity, page, listType, String.valueOf(dataType), gameId,
                new ApiCallback<JBeanPickUp>() {
                    @Override
                    public void onOk(JBeanPickUp jBean) {
                        // E.g. a page-3 load-more still pending when the user picks another type
                        // is dropped, because pageIndex is back at 1 and dataType differs. A
                        // repeated page-1 reply is dropped too, since pageIndex has already moved
                        // to 2.
                        if (destroyed || page != pageIndex || !requestGameId.equals(gameId) || requestDataType != dataType) {
                            return;
                        }
                        List<BeanPickUp> list = jBean.getData() == null ? null : jBean.getData().getList();
                        // Any rows mean more may follow, while a null or empty list stops paging.
                        boolean hasMore = list != null && !list.isEmpty();
                        adapter.addItems(list, page == 1);
                        // Advances after every accepted reply, even an empty one.
                        pageIndex++;
                        recyclerView.onOk(hasMore, jBean.getMsg());
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // Errors are not checked against the snapshot, so a failure from an old
                        // request still shows on the list while recyclerView exists.
                        if (recyclerView != null) {
                            recyclerView.onNg(code, msg);
                        }
                    }
                });
    }
}
