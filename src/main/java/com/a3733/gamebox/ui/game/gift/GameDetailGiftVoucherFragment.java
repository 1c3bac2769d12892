/*
 * Lists one game's vouchers for the current xiaohaoId and filters them on the device by three
 * tabs. The host passes the id in through setmXiaohaoId, which triggers requestData. The fetched
 * vouchers are kept whole in couponList, and setTypeList copies the subset for the current type
 * into the adapter, so switching tabs never goes back to the server. The loading flag keeps one
 * request in flight. The id captured with each request makes a reply for an id that has since
 * changed start a new request instead of being shown.
 */
package com.a3733.gamebox.ui.game.gift;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;

import util.ClickUtils;

import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.CouponGameDetailNewAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.databinding.FragmentGameDetailGiftVoucherBinding;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.lib_hmycloud.view.MyHmyCardView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The game's vouchers for the chosen trumpet, filtered locally by the All / Not received /
 * Received tabs, as the gift tab does with its cards.
 */
public class GameDetailGiftVoucherFragment extends BaseVBRecyclerFragment<FragmentGameDetailGiftVoucherBinding> {

    public BeanGame game;
    public CouponGameDetailNewAdapter adapter;
    /**
     * Stays null until setmXiaohaoId is first called; requestData does nothing while it is null.
     */
    public String xiaohaoId = null;
    /**
     * 0 is all, 1 is not received, 2 is received; it is set from typeByView on each tab tap.
     */
    public int type = 0;
    /**
     * True from sending a request until its reply, success or failure; refreshes asked for in
     * between are dropped.
     */
    public boolean loading;
    public List<JBeanAllCoupon.DataBean.BeanAllCoupon> couponList = new ArrayList<>();
    /**
     * A LinkedHashMap, so the tabs are visited in insertion order: all, not received, received.
     */
    public Map<MyHmyCardView, Integer> typeByView = new LinkedHashMap<>();

    public static GameDetailGiftVoucherFragment newInstance(BeanGame game) {
        GameDetailGiftVoucherFragment fragment = new GameDetailGiftVoucherFragment();
        Bundle args = new Bundle();
        args.putSerializable("game", game);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            game = (BeanGame) args.getSerializable("game");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail_gift_voucher;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        adapter = new CouponGameDetailNewAdapter(mActivity);
        adapter.setFromCouponList(true);
        // xiaohaoId is still null here unless setmXiaohaoId ran earlier; setmXiaohaoId hands the
        // adapter the id again when it is called.
        adapter.setTipXiaoHaoId(xiaohaoId);
        adapter.setEnableFooter(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        typeByView.put(binding.all, 0);
        typeByView.put(binding.notReceived, 1);
        typeByView.put(binding.received, 2);
        // Each click lambda captures its own card, so a tap selects exactly that card.
        for (MyHmyCardView cv : typeByView.keySet()) {
            ClickUtils.bindClick(cv, o -> selectView(cv));
        }
        // Starts on the All tab; setTypeList shows the still-empty couponList until the first
        // reply arrives.
        selectView(binding.all);

        ClickUtils.bindClick(binding.help, o -> WebViewActivity.start(mActivity, ApiEndpoints2.H5PageUrls.couponExplainUrl()));
    }

    @Override
    public void onRefresh() {
        requestData();
    }

    @Override
    public void onLoadMore() {
    }

    public void selectView(MyHmyCardView v) {
        for (MyHmyCardView cv : typeByView.keySet()) {
            boolean selected = cv == v;
            // Only the tapped card gets the selected background and text color, and the others get
            // the unselected ones, so exactly one tab looks chosen.
            cv.setGradientColor(selected ? 0xFFECFBF4 : 0);
            ((TextView) cv.getChildAt(0)).setTextColor(selected ? 0xFF1CCE94 : 0xFF93999F);
        }
        // v must be one of the three mapped cards; otherwise get returns null and unboxing it into
        // the int field throws.
        type = typeByView.get(v);
        setTypeList();
    }

    /**
     * Type 1 keeps the vouchers not yet taken, type 2 the taken ones, type 0 all of them.
     */
    public void setTypeList() {
        // Before initView the adapter is null; the filtered list is built later, when a tab is
        // selected or data arrives.
        if (adapter == null) return;
        List<JBeanAllCoupon.DataBean.BeanAllCoupon> list = new ArrayList<>();
        for (JBeanAllCoupon.DataBean.BeanAllCoupon coupon : couponList) {
            // With type 1 the test is false == takeStatus, which keeps untaken vouchers; with type
            // 2 it is true == takeStatus. Example: statuses taken, untaken, untaken give 3 items
            // on All, 2 on Not received and 1 on Received.
            if (type == 0 || (type == 2) == coupon.getTakeStatus()) {
                list.add(coupon);
            }
        }
        adapter.addItems(list, true);
        recyclerView.onOk(false, getString(R.string.there_are_no_vouchers_for_this_game));
    }

    /**
     * Like the gift tab, an id of null means the trumpets are not known yet; "" means none.
     */
    public void setmXiaohaoId(String xiaohaoId) {
        // A null id becomes "", so after this call a null id no longer blocks requestData.
        this.xiaohaoId = xiaohaoId == null ? "" : xiaohaoId;
        if (adapter != null) {
            adapter.setTipXiaoHaoId(this.xiaohaoId);
        }
        // Reloads for the new id. If a request is already running, this call is dropped, and that
        // request's reply starts the reload once it sees the id changed.
        onRefresh();
    }

    public void requestData() {
        // A call made while a request is running is dropped; the id check in the callbacks covers
        // an id change during that time.
        if (loading || adapter == null || xiaohaoId == null || game == null) return;
        loading = true;
        // Keeps the id this request was made for, to compare with the field when the reply
        // arrives.
        final String requestedId = xiaohaoId;
        ApiManager.getInstance().getGameCoupons(mActivity, game.getId(), xiaohaoId, new ApiCallback<JBeanAllCoupon>() {
            @Override
            public void onOk(JBeanAllCoupon jo) {
                loading = false;
                // The id changed while loading, so this reply is discarded and a request for the
                // current id is sent. loading is cleared first so that call is not blocked.
                if (!requestedId.equals(xiaohaoId)) {
                    requestData();
                    return;
                }
                JBeanAllCoupon.DataBean data = jo.getData();
                // The full list is kept so a tab switch can refilter without a new request.
                couponList = data == null || data.getList() == null ? new ArrayList<>() : data.getList();
                setTypeList();
            }

            @Override
            public void onNg(int code, String msg) {
                loading = false;
                // An error for an outdated id is not shown; the current id is requested instead.
                if (!requestedId.equals(xiaohaoId)) {
                    requestData();
                    return;
                }
                recyclerView.onNg(code, msg);
            }
        });
    }
}
