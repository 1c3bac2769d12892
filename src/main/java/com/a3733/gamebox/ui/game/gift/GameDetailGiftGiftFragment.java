/*
 * Shows a game's gift cards for the current xiaohaoId in a list filtered by three tabs: all, not
 * received and received. requestData fetches a page of cards through ApiManager, sorts them,
 * groups them by class id into cardMultiList, and setTypeList copies the cards the selected tab
 * wants into the adapter. Loading needs the adapter from initView, a game from setmGame and a
 * non-null id from setmXiaohaoId. Each RefreshEvent on RxBus and each setmXiaohaoId call reloads
 * from page 1. The loading flag and the id captured per request keep overlapping requests from
 * mixing results.
 */
package com.a3733.gamebox.ui.game.gift;

import bus.RxBus;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.DensityUtil;

import app.api.ApiManager;
import app.api.ApiCallback;

import manager.UserManager;

import util.ClickUtils;

import screen.ScreenUtil;

import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameDetailGiftNewAdapter;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.BeanCardMulti;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanCardList;
import com.a3733.gamebox.databinding.FragmentGameDetailGiftGiftBinding;
import com.a3733.lib_hmycloud.view.MyHmyCardView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameDetailGiftGiftFragment extends BaseVBRecyclerFragment<FragmentGameDetailGiftGiftBinding> {

    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a successful
     * reply, so a failed load asks for the same page again.
     */
    public int page = 1;

    /**
     * Set while a request is pending so that requestData drops later calls; both callbacks clear
     * it.
     */
    public boolean loading = false;

    public BeanGame game;

    public GameDetailGiftNewAdapter adapter;
    /**
     * Selected filter from typeByView: 0 all, 1 not received, 2 received. It is -1 until initView
     * selects the first tab.
     */
    public int type = -1;
    /**
     * Stays null until setmXiaohaoId is called, and that method stores an empty string for null,
     * so requestData does nothing before that call.
     */
    public String xiaohaoId = null;
    public Disposable rxBusDisposable;

    /**
     * Maps each filter tab to its type value; only these keys are ever passed to selectView.
     */
    public Map<MyHmyCardView, Integer> typeByView = new HashMap<>();

    /**
     * Last reply grouped by class and left unfiltered; setTypeList rebuilds the shown list from
     * it, so switching tabs needs no new request.
     */
    public List<BeanCardMulti> cardMultiList = new ArrayList<>();

    public String pageSize = "100";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail_gift_gift;
    }

    @Override
    public void initView(@Nullable View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        initRxBus();

        refreshLayout.setBackgroundColor(0xFFF7F8FA);

        // The adapter gets xiaohaoId as it is now, possibly null; later changes reach it through
        // setTipXiaoHaoId.
        adapter = new GameDetailGiftNewAdapter(mActivity, xiaohaoId);
        adapter.setNoMoreTip("");
        adapter.setEnableFooter(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setPadding(0, ScreenUtil.dp2px(6.0F), 0, ScreenUtil.dp2px(6.0F));
        recyclerView.setClipToPadding(false);

        typeByView.put(binding.all, 0);
        typeByView.put(binding.notReceived, 1);
        typeByView.put(binding.received, 2);
        // Selects the all tab, which sets type to 0; with cardMultiList still empty, the list
        // shows its empty state before any data arrives.
        selectView(binding.all);

        // If setmXiaohaoId ran before the view existed, its refresh returned at the adapter check,
        // so the load starts here.
        if (xiaohaoId != null) {
            onRefresh();
        }
    }

    public final void initRxBus() {
        rxBusDisposable = RxBus.getDefault().toObservable(UserManager.RefreshEvent.class).subscribe(this::onRxEvent);
    }

    /**
     * Any RefreshEvent reloads from page 1, but it is dropped if a request is already pending.
     */
    private void onRxEvent(UserManager.RefreshEvent event) throws Exception {
        onRefresh();
    }

    @Override
    public void onShownChanged(boolean isShown, boolean firstShown) {

    }

    @Override
    public void onDestroyView() {
        // Disposed before super, so a RefreshEvent can no longer start a refresh after the view is
        // destroyed.
        RxBus.dispose(rxBusDisposable);
        super.onDestroyView();
    }

    @Override
    public void onLoadMore() {
        requestData(false);
    }

    @Override
    public void onRefresh() {
        requestData(true);
    }

    private void onViewClicked(MyHmyCardView v, Object o) throws Exception {
        selectView(v);
    }

    public void selectView(MyHmyCardView v) {
        // Every tab is reset to the plain style and bound to a click handler, the chosen tab
        // included. The chosen tab is then highlighted and its listener cleared, which is why this
        // order matters.
        for (MyHmyCardView cv : typeByView.keySet()) {
            cv.setGradientColor(0);
            ((TextView) cv.getChildAt(0)).setTextColor(0xFF93999F);
            ClickUtils.bindClick(cv, o -> onViewClicked(cv, o));
        }
        v.setGradientColor(0xFFECFBF4);
        ((TextView) v.getChildAt(0)).setTextColor(0xFF1CCE94);
        v.setOnClickListener(null);
        // Unboxes the map value, so v must be one of the keys.
        type = typeByView.get(v);
        setTypeList();
    }

    /**
     * 添加筛选数据
     */
    public void setTypeList() {
        String tip = "";
        try {
            if (adapter != null && cardMultiList != null) {
                adapter.setType(type);
                // Type 0 shows the groups unchanged; types 1 and 2 build copies of each group that
                // hold only matching cards.
                if (type == 0) {
                    adapter.addItems(cardMultiList, true);
                } else {
                    List<BeanCardMulti> list = new ArrayList<>();
                    for (BeanCardMulti cardMulti : cardMultiList) {
                        BeanCardMulti mul = new BeanCardMulti();
                        mul.setType(cardMulti.getType());
                        mul.setItemType(cardMulti.getItemType());
                        // A card counts as received when its cardpass is non-empty. Example: a
                        // group with A (cardpass set) and B (empty) becomes a group of B under
                        // type 1 and of A under type 2.
                        for (BeanCard card : cardMulti.getCardList()) {
                            if (type == 1) {
                                if (card.getCardpass() == null || card.getCardpass().isEmpty()) {
                                    mul.getCardList().add(card);
                                }
                            } else if (type == 2) {
                                if (card.getCardpass() != null && !card.getCardpass().isEmpty()) {
                                    mul.getCardList().add(card);
                                }
                            }
                        }
                        // Groups left with no matching card are dropped.
                        if (!mul.getCardList().isEmpty())
                            list.add(mul);
                    }
                    adapter.addItems(list, true);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even after a caught exception. Types 0 and 1 share the no-claimable-gift tip,
            // type 2 uses the none-received tip, and type -1 passes an empty tip.
            if (type == 0 || type == 1) {
                tip = "暂无可领取的礼包";
            } else if (type == 2) {
                tip = "暂无已领取的礼包";
            }
            recyclerView.onOk(false, tip);
        }
    }

    public final void showEmptyView() {
        if (mActivity == null) return;
        if (mActivity.isFinishing()) return;
        // The empty message is a 350dp adapter header, not a separate view; onOk removes it by
        // setting the header to null once a page has cards.
        View headerView = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(350.0F)));
        TextView tvEmpty = headerView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_gift_bag);
        adapter.setHeaderViewHolder(new HMBaseViewHolder(headerView) {
            @Override
            public void onBind(int position) {

            }
        });
    }

    public void setmGame(BeanGame game) {
        if (this.game != game) {
            this.game = game;
        }
    }

    public void setmXiaohaoId(String xiaohaoId) {
        // Null becomes an empty string, so after this call xiaohaoId is never null and requestData
        // can proceed.
        if (xiaohaoId == null) {
            xiaohaoId = "";
        }
        // Compares references, not contents; the refresh below runs whether or not the id changed.
        if (this.xiaohaoId != xiaohaoId) {
            this.xiaohaoId = xiaohaoId;
            if (adapter != null) {
                adapter.setTipXiaoHaoId(xiaohaoId);
            }
        }
        onRefresh();
    }

    /**
     * A refresh sets page back to 1 even when a guard below returns early. While a request is in
     * flight, later calls are dropped; a trumpet change arriving mid-load is requested again once
     * the reply comes, other refresh events are lost. The adapter
     * is cleared on every request, so load-more pages are not appended.
     */
    public final void requestData(boolean newly) {
        if (loading) return;
        if (newly) {
            page = 1;
        }
        if (adapter == null) return;
        if (xiaohaoId == null) return;
        if (game == null) return;
        loading = true;
        // Cleared before the reply arrives, so the list stays empty while loading and after a
        // failure.
        adapter.clear();

        adapter.setType(type);
        refreshLayout.setRefreshing(true);
        // Captured so the callbacks can tell whether setmXiaohaoId replaced the id while this
        // request was pending.
        final String requestedId = xiaohaoId;
        ApiManager.getInstance().getGameCardList(game.getId(), null, xiaohaoId, page, pageSize, mActivity, new ApiCallback<JBeanCardList>() {

            // Moves cards that have a QQ group to the front of the list
            public final void sortCards(List<BeanCard> cards) {
                // Nothing changes when the first card already has a QQ group, and then setGame is
                // not called on any card. Otherwise each QQ card is moved to index 0 in turn,
                // which reverses their order: [A, B(q), C(q)] becomes [C, B, A].
                if (cards == null) return;
                if (cards.size() <= 1) return;
                if (!isTextEmpty(cards.get(0).getQqQun())) return;
                for (BeanCard card : new ArrayList<>(cards)) {
                    card.setGame(game);
                    if (isTextEmpty(card.getQqQun())) continue;
                    cards.remove(card);
                    cards.add(0, card);
                }
            }

            // Groups cards by class id, in the order 23, 24, 22, others
            public final List<BeanCardMulti> buildCardMultis(List<BeanCard> cardList) {
                List<BeanCardMulti> list = new ArrayList<>();

                List<BeanCard> lst22 = new ArrayList<>();
                List<BeanCard> lst23 = new ArrayList<>();
                List<BeanCard> lst24 = new ArrayList<>();
                List<BeanCard> lstOther = new ArrayList<>();

                // Class ids are compared as strings; a card matching none of 22, 23 or 24 goes to
                // the last group.
                for (int i = 0; i < cardList.size(); i++) {
                    BeanCard card = cardList.get(i);
                    if (card.getClassid().equals("22")) {
                        lst22.add(card);
                    } else if (card.getClassid().equals("23")) {
                        lst23.add(card);
                    } else if (card.getClassid().equals("24")) {
                        lst24.add(card);
                    } else {
                        lstOther.add(card);
                    }
                }

                if (!isEmptyList(lst23)) {
                    BeanCardMulti cardMulti = new BeanCardMulti();
                    cardMulti.setCardList(lst23);
                    // Each group is labelled with its first card's class name; for the last group
                    // that one name stands for cards of mixed classes.
                    cardMulti.setType(lst23.get(0).getClassName());
                    list.add(cardMulti);
                }
                if (!isEmptyList(lst24)) {
                    BeanCardMulti cardMulti = new BeanCardMulti();
                    cardMulti.setCardList(lst24);
                    cardMulti.setType(lst24.get(0).getClassName());
                    list.add(cardMulti);
                }
                if (!isEmptyList(lst22)) {
                    BeanCardMulti cardMulti = new BeanCardMulti();
                    cardMulti.setCardList(lst22);
                    cardMulti.setType(lst22.get(0).getClassName());
                    list.add(cardMulti);
                }
                if (!isEmptyList(lstOther)) {
                    BeanCardMulti cardMulti = new BeanCardMulti();
                    cardMulti.setCardList(lstOther);
                    cardMulti.setType(lstOther.get(0).getClassName());
                    list.add(cardMulti);
                }

                return list;
            }

            @Override
            public void onOk(JBeanCardList o) {
                // A reply for an id that has since changed is discarded. loading is cleared first
                // so that the guard does not drop the new request.
                if (!requestedId.equals(xiaohaoId)) {
                    loading = false;
                    requestData(true);
                    return;
                }
                List<BeanCard> cardList = o.getData().getList();
                sortCards(cardList);
                // On the first page an empty reply shows the empty header; a non-empty page or any
                // later page removes it.
                if (page == 1) {
                    if (cardList.isEmpty()) {
                        showEmptyView();
                    } else {
                        adapter.setHeaderViewHolder(null);
                    }
                } else {
                    adapter.setHeaderViewHolder(null);
                }
                adapter.setType(type);
                // Replaces the grouped data instead of extending it, then applies the current
                // tab's filter again.
                cardMultiList = buildCardMultis(cardList);
                setTypeList();
                page++;
                loading = false;
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onNg(int code, String msg) {
                if (!requestedId.equals(xiaohaoId)) {
                    loading = false;
                    requestData(true);
                    return;
                }
                // The error goes to recyclerView, and the adapter stays cleared from requestData.
                recyclerView.onNg(code, msg);
                loading = false;
                refreshLayout.setRefreshing(false);
            }
        });
    }

}
