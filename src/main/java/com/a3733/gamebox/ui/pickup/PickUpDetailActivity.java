/*
 * Detail screen for one pick-up offer passed in the intent. It fills the price, area, days and
 * game header from that offer, then pages in the same game's other offers below. Signed-in users
 * also get the collection state and can collect or order the offer, or open their trade list.
 * Other taps lead to the game page, the game's pick-up home, sharing or contact. Collection calls
 * use the same class id as the account trade screen, and the local collected flag flips only after
 * the server accepts a change.
 */
package com.a3733.gamebox.ui.pickup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adpopup.ContactHelper2;
import app.adpopup.ShareLauncher;
import app.api.ApiCallback;
import app.api.ApiManager;
import butterknife.BindView;
import cn.ShareBean;
import cn.luhaoming.libraries.widget.HMEmptyLayout;
import cn.luhaoming.libraries.widget.HMRecyclerView;
import cn.luhaoming.libraries.widget.MyNestedScrollView;
import manager.UserManager;
import util.ActivityNavigator;
import util.ToastUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.pickup.PickUpDetailAdapter;
import com.a3733.gamebox.bean.BeanPickUp;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanGameStars;
import com.a3733.gamebox.bean.JBeanPickUp;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoDetailActivity;
import com.a3733.gamebox.widget.GameStatusTradeView;
import com.bumptech.glide.Glide;

import java.util.List;

public class PickUpDetailActivity extends BaseActivity {

    @BindView(R.id.scrollView)
    MyNestedScrollView scrollView;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.layoutContainer)
    LinearLayout layoutContainer;
    @BindView(R.id.llAction)
    LinearLayout llAction;
    @BindView(R.id.btnBuySell)
    TextView btnBuySell;
    @BindView(R.id.ivCollection)
    TextView ivCollection;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.tvTradeHistory)
    TextView tvTradeHistory;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.tvTitleMini)
    TextView tvTitleMini;
    @BindView(R.id.tvSubTitleMini)
    TextView tvSubTitleMini;
    @BindView(R.id.ivGameIconMini)
    ImageView ivGameIconMini;
    @BindView(R.id.ivStatusTrade)
    GameStatusTradeView ivStatusTrade;
    @BindView(R.id.tvSell)
    TextView tvSell;
    @BindView(R.id.platformContainer)
    LinearLayout platformContainer;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.ivTuijian)
    ImageView ivTuijian;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.layoutTag)
    LinearLayout layoutTag;
    @BindView(R.id.tvOtherInfo)
    TextView tvOtherInfo;
    @BindView(R.id.tvBriefContent)
    TextView tvBriefContent;
    @BindView(R.id.downloadButton)
    DownloadButton downloadButton;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;
    @BindView(R.id.recyclerView)
    HMRecyclerView recyclerView;
    @BindView(R.id.llMoreConsumer)
    LinearLayout llMoreConsumer;

    /**
     * Offer from the intent. When null, the screen is never filled and onClick ignores everything
     * except back and contact.
     */
    public BeanPickUp item;
    public PickUpDetailAdapter adapter;
    /**
     * Next page to request. It starts at 1 and only grows after a page that returned items.
     */
    public int page = 1;
    /**
     * Last known collection state, taken from loadCollected or from a successful collect.
     */
    public boolean collected;

    /**
     * The offer travels as a Serializable extra under "item", which readIntentExtras reads back.
     */
    public static void start(Context context, BeanPickUp item) {
        Intent intent = new Intent(context, PickUpDetailActivity.class);
        intent.putExtra("item", item);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_up_detail;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void readIntentExtras() {
        item = (BeanPickUp) getIntent().getSerializableExtra("item");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before any request, since loadMore and loadCollected both read the offer.
        if (item == null) {
            return;
        }
        tvPrice.setText(item.getRmb());
        tvInfo.setText(item.getGameArea());
        tvOtherInfo.setText(item.getXhDays());
        // The game is optional. Without it, the titles and icons stay empty and loadMore asks with
        // an empty game id.
        if (item.getGame() != null) {
            tvTitle.setText(item.getGame().getTitle());
            tvTitleMini.setText(item.getGame().getTitle());
            Glide.with(this).load(item.getGame().getTitlepic()).into(ivGameIcon);
            Glide.with(this).load(item.getGame().getTitlepic()).into(ivGameIconMini);
        }
        adapter = new PickUpDetailAdapter(this, false);
        recyclerView.setAdapter(adapter);
        // loadMore is handed to the list as its load callback, with emptyLayout as its empty view.
        recyclerView.attach(null, emptyLayout, this::loadMore);
        emptyLayout.startLoading(true);
        loadMore();
        // Only a signed-in user has a saved collection state to read.
        if (UserManager.getInstance().isLogin()) {
            loadCollected();
        }
    }

    /** 是否已收藏: the favourite button starts from the signed-in user's saved state */
    public final void loadCollected() {
        ApiManager.getInstance().getCollectionStatus(XiaoHaoDetailActivity.COLLECT_CLASS_ID, item.getId(), this,
                new ApiCallback<JBeanGameStars>() {
                    @Override
                    public void onOk(JBeanGameStars jBean) {
                        // A response that arrives after the screen closed, or one without data,
                        // leaves the button as it is.
                        if (isClosed() || jBean.getData() == null) {
                            return;
                        }
                        // Any status other than 1 counts as not collected.
                        collected = jBean.getData().getCollectionStatus() == 1;
                        ivCollection.setSelected(collected);
                    }
                });
    }

    /** The other pick-up offers of this game, page by page. */
    public void loadMore() {
        String gameId = item.getGame() == null ? "" : item.getGame().getId();
        ApiManager.getInstance().getPickUpList(this, page, 0, "1", gameId, new ApiCallback<JBeanPickUp>() {
            @Override
            public void onOk(JBeanPickUp bean) {
                // A missing data object and a missing list are both treated as an empty page.
                List<BeanPickUp> list = bean.getData() == null ? null : bean.getData().getList();
                boolean empty = list == null || list.isEmpty();
                // The second argument is true only for the first page.
                adapter.addItems(list, page == 1);
                // page only advances on a non-empty page, so an empty page is asked for again next
                // time. For example, after pages 1 and 2 returned items, page is 3; an empty page
                // 3 leaves it at 3.
                if (!empty) {
                    page++;
                }
                // The list is told whether this page had any items.
                recyclerView.onOk(!empty, null);
            }

            @Override
            public void onNg(int code, String msg) {
                // Failures go straight to the list with the server's code and message, and page is
                // left unchanged.
                recyclerView.onNg(code, msg);
            }
        });
    }

    /**
     * Branch order matters. Back and contact work even without an offer, and the game card and
     * "more" need a game. Sharing needs no account. Every branch after the login check (order,
     * collect, trade history) sends a signed-out user to the login screen instead.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.ivKefu) {
            ContactHelper2.openContact(this);
        } else if (item == null) {
            return;
        } else if (id == R.id.cardView && item.getGame() != null) {
            GameDetailActivity.start(this, item.getGame());
        } else if (id == R.id.tvMore && item.getGame() != null) {
            PickUpHomeActivity.start(this, item.getGame());
        } else if (id == R.id.ivShare) {
            share();
        } else if (!UserManager.getInstance().isLogin()) {
            LoginActivity.start(this);
        } else if (id == R.id.btnBuySell) {
            buy();
        } else if (id == R.id.ivCollection) {
            collect();
        } else if (id == R.id.tvTradeHistory) {
            ActivityNavigator.startActivity(this, PickUpTradeActivity.class);
        }
    }

    public final void share() {
        ShareBean bean = new ShareBean();
        // The title is a fixed string resource. Text and icon are set only when the offer has a
        // game: the text is the game title, a space, the price and the currency string.
        bean.setTitle(getString(R.string.over_value_leak_detection));
        if (item.getGame() != null) {
            bean.setText(item.getGame().getTitle() + " " + item.getRmb() + getString(R.string.yuan));
            bean.setIcon(item.getGame().getTitlepic());
        }
        ShareLauncher.share(this, bean);
    }

    public final void collect() {
        // Asks for the opposite of the current state. The flag and the button flip only on
        // success, so a failed call changes nothing.
        ApiManager.getInstance().setCollection(XiaoHaoDetailActivity.COLLECT_CLASS_ID, item.getId(), !collected, this,
                new ApiCallback<JBeanGameStars>() {
                    @Override
                    public void onOk(JBeanGameStars jBean) {
                        collected = !collected;
                        ivCollection.setSelected(collected);
                        ToastUtils.show(PickUpDetailActivity.this, jBean.getMsg());
                    }

                    @Override
                    public void onNg(int code, String msg) {
                    }
                });
    }

    /**
     * 下单后到我的交易中付款
     */
    public final void buy() {
        // Orders by offer id. On success it shows the server's message and opens
        // PickUpTradeActivity; failures show nothing here.
        ApiManager.getInstance().createOrderJl(this, item.getId(), new ApiCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase jBean) {
                ToastUtils.show(PickUpDetailActivity.this, jBean.getMsg());
                ActivityNavigator.startActivity(PickUpDetailActivity.this, PickUpTradeActivity.class);
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }
}
