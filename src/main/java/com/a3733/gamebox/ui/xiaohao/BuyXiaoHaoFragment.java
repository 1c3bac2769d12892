/*
 * Shows a paged list of trade listings to buy, filtered by a sort type, a platform and an optional
 * game, and fetches each page through ApiManager.requestXiaoHaoTrade. The filter fields dataType,
 * platformType and gameId can be changed in several ways: the two dropdown chooser panels, the
 * game picker result, loadWithGame, or the green game chip. Each change calls onRefresh, which
 * restarts at page 1. Every request is tagged in requestStates, and a reply is applied only while
 * its tag is still present and false, so clearing the map makes replies to earlier queries be
 * ignored. pageIndex advances only after a successful page.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.ActivityNavigator;
import util.ClickUtils;

import app.api.ApiManager;
import app.api.ApiCallback;

import b7.NoticeManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.BuyXiaoHaoAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.widget.XiaoHaoTradeChooseType;
import com.a3733.gamebox.widget.XiaoHaoTradePlatformType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购买小号
 */
public class BuyXiaoHaoFragment extends BaseRecyclerFragment {
    @BindView(R.id.llChooseGameGreen)
    LinearLayout llChooseGameGreen;
    @BindView(R.id.tvChooseGameGreen)
    TextView tvChooseGameGreen;
    @BindView(R.id.tvLatestRelease)
    TextView tvLatestRelease;
    @BindView(R.id.tvChooseGame)
    TextView tvChooseGame;
    @BindView(R.id.ivArrowDown)
    ImageView ivArrowDown;
    @BindView(R.id.llLatestRelease)
    LinearLayout llLatestRelease;
    @BindView(R.id.ivArrowRight)
    ImageView ivArrowRight;
    @BindView(R.id.llChooseGame)
    LinearLayout llChooseGame;
    @BindView(R.id.flDataType)
    XiaoHaoTradeChooseType flDataType;
    @BindView(R.id.tvAllPlatForm)
    TextView tvAllPlatForm;
    @BindView(R.id.ivArrowDownPlatForm)
    ImageView ivArrowDownPlatForm;
    @BindView(R.id.llAllPlatForm)
    LinearLayout llAllPlatForm;
    @BindView(R.id.flPlatFormType)
    XiaoHaoTradePlatformType flPlatFormType;

    /**
     * Created in onInitView and filled only by onOk, which replaces its items for page 1 and
     * appends for later pages.
     */
    public BuyXiaoHaoAdapter adapter;
    // 记录发出的请求，清空后旧请求返回的结果会被忽略
    public Map<Long, Boolean> requestStates = new HashMap<>();

    /**
     * Only the data chooser's types 1 to 3 change it, and resetFilters returns it to 1, so it
     * stays 1, 2 or 3; it is sent to the server as a string.
     */
    public int dataType = 1; // 数据类型，默认最新
    /**
     * Holds 0, 11 or 12 as mapped by the platform chooser, and returns to 0 in resetFilters.
     */
    public int platformType = 0; // 平台类型
    /**
     * Nothing in this class changes it, so every request sends "0" here.
     */
    public int filterType = 0;
    /**
     * An empty value sends no game filter; it is set from a picked game and reset to
     * DEFAULT_GAME_ID by the green chip.
     */
    public String gameId = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xiao_hao_buy;

    }

    @Override
    public void onLazyLoad() {

    }

    /**
     * The adapter is attached here before any request can run, because onOk writes straight into
     * it.
     */
    @Override
    public void onInitView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.onInitView(rootView, container, savedInstanceState);

        adapter = new BuyXiaoHaoAdapter(activity, true);
        recyclerView.setAdapter(adapter);

        initEmptyView();
        initDataTypeChooser();
        initPlatFormChooser();
    }

    /**
     * Replaces the empty state with a custom layout whose text says no game listing exists.
     */
    public final void initEmptyView() {
        View emptyView = View.inflate(activity, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_game_release);
        emptyLayout.setEmptyView(emptyView);
    }

    /**
     * Equals the initial gameId, so assigning it puts the query back to all games.
     */
    public static final String DEFAULT_GAME_ID = "";

    /**
     * Both filters are reset even when game is null, but only a non-null game changes the
     * selection and triggers a refresh; the id from game.getId() is stored as it is.
     */
    public void loadWithGame(BeanGame game) {
        resetFilters();
        if (game!=null){
            String gId = game.getId();
            llChooseGame.setVisibility(View.GONE);
            llChooseGameGreen.setVisibility(View.VISIBLE);
            tvChooseGameGreen.setText(game.getTitle());
            gameId = gId;
            clearRequestStates();
            onRefresh();
        }
    }

    /**
     * Each view is null-checked, so this can run while the views are not bound; the two fields are
     * reset either way. It does not refresh by itself.
     */
    public final void resetFilters(){
        if (tvLatestRelease != null) {
            tvLatestRelease.setText(R.string.latest_release);
        }
        if (tvAllPlatForm!=null){
            tvAllPlatForm.setText(R.string.all_platforms);
        }
        if (flDataType != null) {
            flDataType.setRgType();
        }
        if (flPlatFormType!=null){
            flPlatFormType.setRgType();
        }
        dataType = 1;
        platformType = 0;
    }

    /**
     * Handles the picker opened with request code 1 from OnClick. A result code of 1 with a
     * game_bean extra selects that game. Unlike loadWithGame, the filters are kept, and the list
     * refreshes only when the id is non-null, although the green chip is shown either way.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == 1 && data != null) {
            BeanGame game = (BeanGame) data.getSerializableExtra("game_bean");
            if (game != null) {
                String gId = game.getId();
                llChooseGame.setVisibility(View.GONE);
                llChooseGameGreen.setVisibility(View.VISIBLE);
                tvChooseGameGreen.setText(game.getTitle());
                if (gId != null) {
                    gameId = gId;
                    onRefresh();
                }
            }
        }
    }

    public final void initPlatFormChooser(){
        flPlatFormType.setUserChoosePlatFormType(new XiaoHaoTradePlatformType.PlatFormTypeListener() {
            @Override
            public void onChoosePlatform(int type, String typeString) {
                if (isEmptyCharSequence(typeString)) {
                    togglePanelOf(PANEL_TYPE_PLATFORM);
                    return;
                }else {
                    tvAllPlatForm.setText(typeString);
                }
                switch (type) {
                    case 1:
                        platformType = 0;
                        break;
                    case 2:
                        platformType = 11;
                        break;
                    case 3:
                        platformType = 12;
                        break;
                }
                togglePanelOf(PANEL_TYPE_PLATFORM);
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }

        });
    }


    public final void initDataTypeChooser() {
        flDataType.setUserChooseDataType(new XiaoHaoTradeChooseType.ChooseTypeListener() {

            @Override
            public void onChoose(int type, String typeString) {
                // Type 0 only closes the panel. Types 1 to 3 are copied into dataType, and any
                // other type updates the label but keeps the old value.
                if (type==0){
                    togglePanelOf(PANEL_TYPE_LATEST);
                    return;
                }
                tvLatestRelease.setText(typeString);
                switch (type) {
                    case 1:
                        dataType = 1;
                        break;
                    case 2:
                        dataType = 2;
                        break;
                    case 3:
                        dataType = 3;
                        break;
                }
                togglePanelOf(PANEL_TYPE_LATEST);
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    public void onLoadMore() {
        requestTradeList();
    }

    @Override
    public void onRefresh() {
       // Clearing first drops every pending reply; page 1 is then requested under a fresh tag.
       requestStates.clear();
       pageIndex = 1;
       requestTradeList();
    }


    public final void requestTradeList(){
        // The tag is the current time in milliseconds, and it is stored as false while its reply
        // is pending.
        Long requestId = System.currentTimeMillis();
        requestStates.put(requestId, false);
        ApiManager.getInstance().requestXiaoHaoTrade(activity,pageIndex,"0", String.valueOf(dataType), String.valueOf(platformType),
                String.valueOf(filterType), gameId,"", new ApiCallback<JBeanXiaoHaoTrade>() {
                    @Override
                    public void onOk(JBeanXiaoHaoTrade jBeanXiaoHaoTrade) {
                        // A missing tag means the map was cleared after this request was sent, so
                        // the reply is dropped. Removing the tag turns any second delivery into a
                        // no-op.
                        Boolean aBoolean = requestStates.get(requestId);
                        if (aBoolean!=null && !aBoolean){
                            requestStates.remove(requestId);
                            JBeanXiaoHaoTrade.DataBean data = jBeanXiaoHaoTrade.getData();
                            if (data!=null){
                                List<BeanXiaoHaoTrade> list = data.getList();
                                // Page 1 replaces the adapter's items, later pages append. A
                                // refresh clears the pending ids, so an older load-more reply
                                // is dropped rather than merged at the new page.
                                adapter.addItems(list, pageIndex == 1);
                                // Reports whether the page had items, then advances the page. For
                                // example, after page 1 succeeds, pageIndex is 2 and the next
                                // onLoadMore asks for page 2.
                                recyclerView.onOk(list.size() > 0, null);
                                pageIndex++;
                                // Every successful page passes the reply's notice to NoticeManager
                                // under the key "trade".
                                NoticeManager.getInstance().showNotice(activity, "trade", data.getNotice());
                            }
                        }
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // While loadingDisabled is set, the failure is ignored completely and its
                        // tag stays in the map until the next clear.
                        if (loadingDisabled){
                            return;
                        }
                        Boolean aBoolean = requestStates.get(requestId);
                        if (aBoolean!=null && !aBoolean){
                            requestStates.remove(requestId);
                            recyclerView.onNg(code,msg);
                        }
                    }
                });

    }

    /**
     * Does the same as the first step of onRefresh without starting a request.
     */
    public final void clearRequestStates() {
        requestStates.clear();
    }

    @OnClick({R.id.llLatestRelease, R.id.llChooseGame,R.id.llAllPlatForm, R.id.llChooseGameGreen})
    public void OnClick(View view) {
        // Clicks are handled only when ClickUtils.isFastClick returns false.
        if (!ClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.llChooseGameGreen:
                    llChooseGame.setVisibility(View.VISIBLE);
                    llChooseGameGreen.setVisibility(View.GONE);
                    // Clearing the selected game widens the query to all games. onRefresh clears
                    // the pending requests, so an older reply is not shown.
                    gameId = DEFAULT_GAME_ID;
                    onRefresh();
                    break;
                case R.id.llChooseGame:
                    // Request code 1 is the one that onActivityResult checks for.
                    ActivityNavigator.startActivityForResult(this, XiaoHaoChooseGameActivity.class, 1);
                    break;
                case R.id.llAllPlatForm:
                   togglePanelOf(PANEL_TYPE_PLATFORM);
                    break;
                case R.id.llLatestRelease:
                    togglePanelOf(PANEL_TYPE_LATEST);
                    break;
            }
        }
    }


    /**
     * togglePanelOf handles only PANEL_TYPE_LATEST and PANEL_TYPE_PLATFORM; any other value leaves
     * both panels unchanged.
     */
    public final static int PANEL_TYPE_NONE = 0;
    public final static int PANEL_TYPE_DATA = 1;
    public final static int PANEL_TYPE_LATEST = 2;
    public final static int PANEL_TYPE_PLATFORM = 3;

    // 展开或收起对应的筛选面板，展开时收起另一个面板
    public final void togglePanelOf(int panelType) {
        // isShown decides the direction, so a second call undoes the first. For example, with both
        // panels hidden, LATEST opens the data panel, and PLATFORM then opens the platform panel
        // and hides the data panel.
        switch (panelType) {
            case PANEL_TYPE_LATEST:
                if (flDataType.isShown()) {
                    hideDataTypePanel();
                } else {
                    showDataTypePanel();
                    if (flPlatFormType.isShown()) {
                        collapsePlatFormPanel();
                    }
                }
                break;
            case PANEL_TYPE_PLATFORM:
                if (flPlatFormType.isShown()) {
                    collapsePlatFormPanel();
                } else {
                    showPlatFormPanel();
                    if (flDataType.isShown()) {
                        hideDataTypePanel();
                    }
                }
                break;
        }

    }


    /**
     * Each show or hide also rotates the matching arrow. setFillAfter keeps the arrow at its final
     * angle after the animation ends.
     */
    public final void hideDataTypePanel() {
        flDataType.hide();
        Animation collapseAnim = AnimationUtils.loadAnimation(activity, R.anim.rotate_180_0);
        collapseAnim.setFillAfter(true);
        ivArrowDown.startAnimation(collapseAnim);
    }

    public final void showDataTypePanel() {
        flDataType.show();
        Animation expandAnim = AnimationUtils.loadAnimation(activity, R.anim.rotate_0_180);
        expandAnim.setFillAfter(true);
        ivArrowDown.startAnimation(expandAnim);
    }

    /**
     * Mirrors hideDataTypePanel for the platform panel and its own arrow.
     */
    public final void collapsePlatFormPanel() {
        flPlatFormType.hide();
        Animation collapseAnim = AnimationUtils.loadAnimation(activity, R.anim.rotate_180_0);
        collapseAnim.setFillAfter(true);
        ivArrowDownPlatForm.startAnimation(collapseAnim);
    }

    public final void showPlatFormPanel() {
        flPlatFormType.show();
        Animation expandAnim = AnimationUtils.loadAnimation(activity, R.anim.rotate_0_180);
        expandAnim.setFillAfter(true);
        ivArrowDownPlatForm.startAnimation(expandAnim);
    }

}
