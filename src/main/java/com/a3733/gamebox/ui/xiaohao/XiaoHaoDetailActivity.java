/*
 * Detail screen for one account trade, showing its screenshots, price and details, its game, and
 * up to three other trades of the same game. The trade comes from the intent. initTrade then works
 * out whether the viewer is the seller, which decides whether the delete button appears or the
 * buy, collection and bargain controls do. Buying, collecting and deleting each post to the server
 * and act only on success; failures show nothing. Collection state is loaded only for signed-in
 * buyers and kept in collected.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import image.ImageLoader;

import util.ActivityNavigator;
import util.ClickUtils;
import util.DialogUtils;
import util.TimeUtils;
import util.ToastUtils;

import app.adpopup.ContactHelper2;
import app.adpopup.GameTitleBinder;
import app.adpopup.ShareLauncher;
import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;

import manager.UserManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ShareBean;
import cn.luhaoming.libraries.widget.MyNestedScrollView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.BuyXiaoHaoAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanGameStars;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanXiaoHaoTradeItem;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.xiaohao.trade.AccountTransactionActivity;
import com.a3733.gamebox.widget.RadiusTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 小号交易详情：截图、小号信息、所属游戏和同游戏的其他小号；买家可购买、收藏，卖家可下架
 */
public class XiaoHaoDetailActivity extends BaseActivity {

    /**
     * Intent keys that start writes and readIntentExtras reads back.
     */
    public static final String EXTRA_TRADE = "trade";
    public static final String EXTRA_IS_MINE = "is_mine";
    /** 收藏接口中小号交易的类别 */
    public static final String COLLECT_CLASS_ID = "5";
    /**
     * Upper limit on the other trades listed under this one.
     */
    public static final int MORE_COUNT = 3;

    @BindView(R.id.flViewPagerLayout)
    FrameLayout flViewPagerLayout;
    @BindView(R.id.ivKefu)
    ImageView ivKefu;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.tvGameContent)
    TextView tvGameContent;
    @BindView(R.id.tvXiaoHaoID)
    TextView tvXiaoHaoID;
    @BindView(R.id.tvRecharge)
    TextView tvRecharge;
    @BindView(R.id.ivQuestion)
    ImageView ivQuestion;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvGoldNum)
    RadiusTextView tvGoldNum;
    @BindView(R.id.tvDesignatedUser)
    TextView tvDesignatedUser;
    @BindView(R.id.tvXhDays)
    TextView tvXhDays;
    @BindView(R.id.tvShowTime)
    TextView tvShowTime;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.layoutItem)
    FrameLayout layoutItem;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.ivTuijian)
    ImageView ivTuijian;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.layoutTag)
    LinearLayout layoutTag;
    @BindView(R.id.tvOtherInfo)
    TextView tvOtherInfo;
    @BindView(R.id.tvBriefContent)
    TextView tvBriefContent;
    @BindView(R.id.layoutBtn)
    LinearLayout layoutBtn;
    @BindView(R.id.downloadButton)
    DownloadButton downloadButton;
    @BindView(R.id.tvGameArea)
    TextView tvGameArea;
    @BindView(R.id.tvTwoLevelPwd)
    TextView tvTwoLevelPwd;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvMoreConsumer)
    TextView tvMoreConsumer;
    @BindView(R.id.llMoreConsumer)
    LinearLayout llMoreConsumer;
    @BindView(R.id.scrollView)
    MyNestedScrollView scrollView;
    @BindView(R.id.ivCollection)
    TextView ivCollection;
    @BindView(R.id.btnBuySell)
    TextView btnBuySell;
    @BindView(R.id.btnDelete)
    TextView btnDelete;
    @BindView(R.id.llAction)
    LinearLayout llAction;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.platformContainer)
    LinearLayout platformContainer;
    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.tvRemark)
    TextView tvRemark;

    public BeanXiaoHaoTrade trade;
    /**
     * True when the caller passed it, or when the signed-in user is the seller. initTrade settles
     * it before any button is shown.
     */
    public boolean isMine;
    /**
     * Consulted only when no trade object came in the intent; a non-zero value makes onCreate
     * fetch the trade by id.
     */
    public int tradeId;
    public boolean collected;
    /**
     * Created in loadMoreTrades, and only when the trade has a game.
     */
    public BuyXiaoHaoAdapter moreAdapter;

    public static void start(Context context, BeanXiaoHaoTrade trade) {
        start(context, trade, false);
    }

    /**
     * isMine is ORed with the seller check in initTrade, so passing true marks the viewer as
     * seller regardless of ids.
     */
    public static void start(Context context, BeanXiaoHaoTrade trade, boolean isMine) {
        Intent intent = new Intent(context, XiaoHaoDetailActivity.class);
        intent.putExtra(EXTRA_TRADE, trade);
        intent.putExtra(EXTRA_IS_MINE, isMine);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_detail;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void readIntentExtras() {
        trade = (BeanXiaoHaoTrade) getIntent().getSerializableExtra(EXTRA_TRADE);
        isMine = getIntent().getBooleanExtra(EXTRA_IS_MINE, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A trade present in the intent is shown at once. Without one, a non-zero id fetches it;
        // with neither, the screen closes.
        if (trade == null && tradeId != 0) {
            loadTrade();
            return;
        }
        if (trade == null) {
            finish();
            return;
        }
        initTrade();
    }

    /** 按交易 id 打开: 先取这笔交易 */
    public final void loadTrade() {
        // Results that arrive after the screen closed are dropped. A missing trade or any failure
        // closes the screen.
        ApiManager.getInstance().getTradeItem(mActivity, tradeId, new ApiCallback<JBeanXiaoHaoTradeItem>() {
            @Override
            public void onOk(JBeanXiaoHaoTradeItem jBean) {
                if (isClosed()) {
                    return;
                }
                trade = jBean.getData();
                if (trade == null) {
                    finish();
                    return;
                }
                initTrade();
            }

            @Override
            public void onNg(int code, String msg) {
                finish();
            }
        });
    }

    /**
     * The && binds tighter than ||, so a passed-in true stays true. Otherwise the viewer counts as
     * seller only when signed in and the seller id equals the user id.
     */
    public final void initTrade() {
        // 自己出售的小号: 卖家是当前登录用户
        isMine = isMine || UserManager.getInstance().isLogin()
                && TextUtils.equals(trade.getSellerId(), UserManager.getInstance().getUserId());
        showTrade();
        showGame(trade.getGame());
        // Seller and buyer controls exclude each other. For example, isMine true shows only
        // delete, while false shows buy and collect.
        btnDelete.setVisibility(isMine ? View.VISIBLE : View.GONE);
        btnBuySell.setVisibility(isMine ? View.GONE : View.VISIBLE);
        ivCollection.setVisibility(isMine ? View.GONE : View.VISIBLE);
        // A seller never sees the collect button, so the state is fetched only for signed-in
        // buyers.
        if (!isMine && UserManager.getInstance().isLogin()) {
            loadCollected();
        }
        // Hidden from the seller. For a buyer it opens the bargain list, with the trade id passed
        // as a string under "extra_id".
        View tvBargain = findViewById(R.id.tvBargain);
        tvBargain.setVisibility(isMine ? View.GONE : View.VISIBLE);
        tvBargain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 砍价列表: the offers on this trade, and making one
                Intent intent = new Intent(mActivity, BargainListActivity.class);
                intent.putExtra("extra_id", String.valueOf(trade.getId()));
                ActivityNavigator.start(mActivity, intent);
            }
        });
        // Stays hidden until loadMoreTrades keeps at least one other trade.
        llMoreConsumer.setVisibility(View.GONE);
        loadMoreTrades();
    }

    public final void showTrade() {
        tvGameContent.setText(trade.getTitle());
        tvXiaoHaoID.setText(String.valueOf(trade.getXhId()));
        // Recharge, area and shelf time are formatted through string resources; the shelf time
        // uses TimeUtils with its shared pattern.
        tvRecharge.setText(String.format(getString(R.string.my_recharge), trade.getPaySum()));
        tvPrice.setText(String.valueOf(trade.getPrice()));
        tvGameArea.setText(String.format(getString(R.string.regional_service), trade.getGameArea()));
        tvXhDays.setText(trade.getXhDays());
        tvShowTime.setText(String.format(getString(R.string.shelf_time_placeholder),
                TimeUtils.format(trade.getShowTime(), TimeUtils.pattern)));
        // The gold coin tag appears only for a positive normal gold count; 0 hides it.
        if (trade.getGoldNumNormal() > 0) {
            tvGoldNum.setText(String.format(getString(R.string.return_gold_coins), trade.getGoldNumNormal()));
        } else {
            tvGoldNum.setVisibility(View.GONE);
        }
        // Shown only when specifyMemId is non-zero.
        tvDesignatedUser.setVisibility(trade.getSpecifyMemId() == 0 ? View.GONE : View.VISIBLE);
        GameTitleBinder.bindPlatforms(mActivity, platformContainer, trade.getPlatforms());
        // These detail rows are always hidden on this screen.
        tvDesc.setVisibility(View.GONE);
        tvTwoLevelPwd.setVisibility(View.GONE);
        ivCheck.setVisibility(View.GONE);
        tvResult.setVisibility(View.GONE);
        tvRemark.setVisibility(View.GONE);
        showImages(trade.getImages());
    }

    public final void showImages(final List<String> images) {
        // With no screenshots, the whole pager area is hidden.
        if (images == null || images.isEmpty()) {
            flViewPagerLayout.setVisibility(View.GONE);
            return;
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its ImageView itself, so the pager compares views
                // directly.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Pages are built on demand and centre-cropped to fill the pager; destroyItem
                // removes them again.
                ImageView iv = new ImageView(mActivity);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.load(mActivity, images.get(position), iv);
                container.addView(iv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return iv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Old dots are cleared first. With a single image, no dots are drawn.
        indicator.removeAllViews();
        if (images.size() < 2) {
            return;
        }
        // 6dp in pixels, e.g. 18px at density 3, with half of it (9px) as the gap on each side of
        // a dot.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(mActivity);
            // The first dot starts opaque white and the rest half-transparent white, matching page
            // 0.
            dot.setBackgroundColor(i == 0 ? 0xFFFFFFFF : 0x80FFFFFF);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            indicator.addView(dot, lp);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Recolors every dot so that only the selected page's dot is opaque.
                for (int i = 0; i < indicator.getChildCount(); i++) {
                    indicator.getChildAt(i).setBackgroundColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
                }
            }
        });
    }

    public final void showGame(BeanGame game) {
        // Without a game the card is hidden; loadMoreTrades checks the same game and then hides
        // the "more" link as well.
        if (game == null) {
            cardView.setVisibility(View.GONE);
            return;
        }
        ImageLoader.load(mActivity, game.getTitlepic(), ivGameIcon);
        // Uses the main title when it is non-empty, otherwise the plain title.
        tvTitle.setText(isEmpty(game.getMainTitle()) ? game.getTitle() : game.getMainTitle());
        tvDiscount.setText(game.getDiscount());
        // An empty discount hides the badge.
        tvDiscount.setVisibility(isEmpty(game.getDiscount()) ? View.GONE : View.VISIBLE);
        tvOtherInfo.setText(game.getSubtitle());
        tvBriefContent.setText(game.getYxftitle());
        ivTuijian.setVisibility(View.GONE);
        downloadButton.init(mActivity, game);
    }

    /**
     * 同一游戏下正在出售的其他小号
     */
    public final void loadMoreTrades() {
        // Without a game there is nothing to match, so no request is made.
        BeanGame game = trade.getGame();
        if (game == null) {
            tvMore.setVisibility(View.GONE);
            return;
        }
        moreAdapter = new BuyXiaoHaoAdapter(mActivity, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Nested scrolling is off so the list moves with the outer scroll view.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(moreAdapter);
        // Asks for the first page of trades for this game, with the other filter arguments fixed.
        ApiManager.getInstance().requestXiaoHaoTrade(mActivity, 1, "0", "1", "0", "0", game.getId(), "",
                new ApiCallback<JBeanXiaoHaoTrade>() {
                    @Override
                    public void onOk(JBeanXiaoHaoTrade jBean) {
                        // A late response, or one without a list, changes nothing and leaves the
                        // section hidden.
                        if (isClosed() || jBean.getData() == null || jBean.getData().getList() == null) {
                            return;
                        }
                        List<BeanXiaoHaoTrade> others = new ArrayList<>();
                        for (BeanXiaoHaoTrade item : jBean.getData().getList()) {
                            // Skips the trade being viewed and stops at MORE_COUNT. For example, a
                            // page of five with this trade second yields the first, third and
                            // fourth.
                            if (item.getId() != trade.getId() && others.size() < MORE_COUNT) {
                                others.add(item);
                            }
                        }
                        moreAdapter.addItems(others, true);
                        // The section shows only if at least one other trade was kept.
                        llMoreConsumer.setVisibility(others.isEmpty() ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onNg(int code, String msg) {
                    }
                });
    }

    @OnClick({R.id.ivKefu, R.id.ivShare, R.id.ivQuestion, R.id.cardView, R.id.tvMore, R.id.tvMoreConsumer,
            R.id.ivCollection, R.id.btnBuySell, R.id.btnDelete, R.id.ivBack})
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any branch runs.
        if (ClickUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivKefu:
                ContactHelper2.openContact(mActivity);
                break;
            case R.id.ivShare:
                share();
                break;
            // Opens the trade explanation page in a web view.
            case R.id.ivQuestion:
                WebViewActivity.start(mActivity, ApiEndpoints2.H5PageUrls.tradeExplainUrl());
                break;
            case R.id.cardView:
                if (trade.getGame() != null) {
                    GameDetailActivity.start(mActivity, trade.getGame());
                }
                break;
            case R.id.tvMore:
            // Both links open the game's trade listing; without a game they do nothing.
            case R.id.tvMoreConsumer:
                if (trade.getGame() != null) {
                    AccountTransactionActivity.startByGameDetail(mActivity, trade.getGame());
                }
                break;
            case R.id.ivCollection:
                // Collect and buy need a signed-in user; checkLogin opens the login screen
                // otherwise.
                if (checkLogin()) {
                    collect();
                }
                break;
            case R.id.btnBuySell:
                if (checkLogin()) {
                    buy();
                }
                break;
            case R.id.btnDelete:
                // delete runs from the dialog's click listener, not directly from the tap.
                DialogUtils.showConfirm(mActivity, getString(R.string.it_cannot_be_restored_after_deletion),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                delete();
                            }
                        });
                break;
        }
    }

    /**
     * Returns false after opening the login screen, so callers simply skip their action.
     */
    public final boolean checkLogin() {
        if (!UserManager.getInstance().isLogin()) {
            LoginActivity.start(mActivity);
            return false;
        }
        return true;
    }

    public final void share() {
        ShareBean bean = new ShareBean();
        bean.setTitle(trade.getTitle());
        BeanGame game = trade.getGame();
        // The text is the game title, a space, the price and the currency string. Without a game
        // it repeats the trade title, and no icon is set.
        bean.setText(game == null ? trade.getTitle() : game.getTitle() + " " + trade.getPrice() + getString(R.string.yuan));
        if (game != null) {
            bean.setIcon(game.getTitlepic());
        }
        ShareLauncher.share(mActivity, bean);
    }

    /** 是否已收藏: the favourite button starts from the signed-in user's saved state */
    public final void loadCollected() {
        ApiManager.getInstance().getCollectionStatus(COLLECT_CLASS_ID, trade.getId(), mActivity,
                new ApiCallback<JBeanGameStars>() {
                    @Override
                    public void onOk(JBeanGameStars jBean) {
                        // A late response, or one without data, leaves the button as it is.
                        if (isClosed() || jBean.getData() == null) {
                            return;
                        }
                        // Any status other than 1 counts as not collected.
                        collected = jBean.getData().getCollectionStatus() == 1;
                        ivCollection.setSelected(collected);
                    }
                });
    }

    public final void collect() {
        // Sends the opposite of the current state; collected and the button flip only on success.
        ApiManager.getInstance().setCollection(COLLECT_CLASS_ID, trade.getId(), !collected, mActivity,
                new ApiCallback<JBeanGameStars>() {
                    @Override
                    public void onOk(JBeanGameStars jBean) {
                        collected = !collected;
                        ivCollection.setSelected(collected);
                        ToastUtils.show(mActivity, jBean.getMsg());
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
        // Posts the trade id. On success it shows the server's message and jumps to the all tab of
        // the user's trades.
        ApiManager.getInstance().post(ApiEndpoints2.createOrder, mActivity, new ApiCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase jBean) {
                ToastUtils.show(mActivity, jBean.getMsg());
                MyTradeActivity.startViewPager(mActivity, MyTradeActivity.TAB_INDEX_ALL);
            }

            @Override
            public void onNg(int code, String msg) {
            }
        }, "tradeId", trade.getId());
    }

    public final void delete() {
        // Posts the trade id with act "100". On success it shows the message and sets RESULT_OK,
        // so a caller that started this screen for a result sees it, then closes the screen.
        ApiManager.getInstance().post(ApiEndpoints2.changeTradeStatus, mActivity, new ApiCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase jBean) {
                ToastUtils.show(mActivity, jBean.getMsg());
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onNg(int code, String msg) {
            }
        }, "tradeId", trade.getId(), "act", String.valueOf(100));
    }
}
