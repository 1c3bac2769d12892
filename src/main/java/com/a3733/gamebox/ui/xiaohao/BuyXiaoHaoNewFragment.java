/*
 * Shows trade listings that can be bought, filtered by a sort type, a game category, a platform
 * and an optional single game, and lets the user switch between a linear list and a two-column
 * staggered grid. loadTradeList reads the filter fields on every request. A filter pick writes its
 * field and calls onRefresh, which starts again at page 1. Each layout has its own adapter and
 * next-page counter; both are built lazily and then reused, while the inherited page field follows
 * whichever layout is shown. A reply is dropped if the page or layout has changed since the
 * request. At most one filter panel is open at a time.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import util.ActivityNavigator;
import util.ClickUtils;

import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.luhaoming.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.BuyXiaoHaoAdapter;
import com.a3733.gamebox.adapter.BuyXiaoHaoStaggeredAdapter;
import com.a3733.gamebox.adapter.XiaoHaoGameTypeAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanGameCateNav;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.widget.XiaoHaoGameType;
import com.a3733.gamebox.widget.XiaoHaoTradeChooseType;
import com.a3733.gamebox.widget.XiaoHaoTradePlatformView;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买小号（新）：按上架时间、游戏类型、平台和游戏筛选交易列表，可切换列表与瀑布流
 */
public class BuyXiaoHaoNewFragment extends BaseRecyclerFragment {

    /**
     * These are the values of layoutMode. The toggle flips between exactly these two, and the
     * success path of loadTradeList compares against them to pick the adapter that receives the
     * reply.
     */
    public static final int LAYOUT_STAGGERED = 1;
    public static final int LAYOUT_LIST = 2;
    /**
     * This id means no filter. gameTypeId and platformId hold it at start and after resetFilters,
     * and it is the id of the first option in both the category list and the platform list.
     */
    public static final String DEFAULT_ID = "0";
    /**
     * This array runs parallel to PLATFORM_IDS by index, and initView pairs entry i of each into
     * one option. Both arrays must therefore keep the same length and order. Index 0 is the option
     * that is highlighted again on reset.
     */
    public static final String[] PLATFORM_NAMES = {"全部平台", "安卓", "iOS", "双端互通"};
    public static final String[] PLATFORM_IDS = {"0", "11", "12", "13"};

    @BindView(R.id.tvSearchGame)
    TextView tvSearchGame;
    @BindView(R.id.tvPutOn)
    TextView tvPutOn;
    @BindView(R.id.ivPutOnArrowDown)
    ImageView ivPutOnArrowDown;
    @BindView(R.id.llPutOn)
    LinearLayout llPutOn;
    @BindView(R.id.tvGameType)
    TextView tvGameType;
    @BindView(R.id.ivGameTypeArrowDown)
    ImageView ivGameTypeArrowDown;
    @BindView(R.id.llGameType)
    LinearLayout llGameType;
    @BindView(R.id.tvChooseGameGreen)
    TextView tvChooseGameGreen;
    @BindView(R.id.llGamePlatform)
    LinearLayout llGamePlatform;
    @BindView(R.id.tvGamePlatform)
    TextView tvGamePlatform;
    @BindView(R.id.ivGamePlatformArrowDown)
    ImageView ivGamePlatformArrowDown;
    @BindView(R.id.llChooseGameGreen)
    LinearLayout llChooseGameGreen;
    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;
    @BindView(R.id.flPutOnType)
    XiaoHaoTradeChooseType flPutOnType;
    @BindView(R.id.flGameType)
    XiaoHaoGameType flGameType;
    @BindView(R.id.flGamePlatform)
    XiaoHaoTradePlatformView flGamePlatform;
    @BindView(R.id.ivTradeChangeView)
    ImageView ivTradeChangeView;

    /**
     * These filter values go out with every trade-list request: sortType as "type", gameTypeId as
     * "typeId", platformId as "platform" and gameId as "gameId". An empty gameId means there is no
     * single-game filter.
     */
    public int sortType = 1;
    public String gameTypeId = DEFAULT_ID;
    public String platformId = DEFAULT_ID;
    public String gameId = "";
    /**
     * The list layout is the starting mode, which matches initView installing the list adapter
     * first.
     */
    public int layoutMode = LAYOUT_LIST;
    /**
     * These flags record whether each layout's adapter holds data for the current filters.
     * onRefresh clears both, and a layout whose flag is false is reloaded from page 1 when the
     * user switches to it.
     */
    public boolean listLoaded;
    public boolean staggeredLoaded;
    /**
     * This is the next page to request for each layout. A successful load stores requestPage + 1
     * here, which is the same value page takes after that load.
     */
    private int listPage;
    private int staggeredPage;
    public BuyXiaoHaoAdapter listAdapter;
    public BuyXiaoHaoStaggeredAdapter staggeredAdapter;
    public XiaoHaoGameTypeAdapter gameTypeAdapter;
    public XiaoHaoGameTypeAdapter platformAdapter;
    /**
     * This is a game passed to loadWithGame before the views were bound. initView shows it and
     * then clears it.
     */
    public BeanGame pendingGame;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xiao_hao_buy_new;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        // The list adapter goes in first because layoutMode starts as LAYOUT_LIST.
        initListAdapter();

        View emptyView = View.inflate(activity, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_game_release);
        emptyLayout.setEmptyView(emptyView);

        flPutOnType.setRgType();
        flPutOnType.setUserChooseDataType(new XiaoHaoTradeChooseType.ChooseTypeListener() {
            @Override
            public void onChoose(int type, String typeString) {
                flPutOnType.hide();
                setArrow(ivPutOnArrowDown, false);
                // Type 0 only closes the panel. The label, sortType and the list all stay as they
                // were.
                if (type == 0) {
                    return;
                }
                tvPutOn.setText(typeString);
                sortType = type;
                onRefresh();
            }
        });

        gameTypeAdapter = new XiaoHaoGameTypeAdapter(activity, new XiaoHaoGameType.GameTypeListener() {
            @Override
            public void onTypeSelected(BeanIdTitle type) {
                // Picking a category stores its id for the request, shows its title on the header,
                // closes every panel and reloads from page 1.
                gameTypeId = type.getId();
                tvGameType.setText(type.getTitle());
                gameTypeAdapter.setDefaultStatus(type.getTitle());
                hidePanels();
                onRefresh();
            }
        });
        setupPanel(flGameType, R.id.rvGameType, gameTypeAdapter);
        // A tap that reaches the panel view itself closes all panels without changing the filter.
        flGameType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePanels();
            }
        });

        platformAdapter = new XiaoHaoGameTypeAdapter(activity, new XiaoHaoGameType.GameTypeListener() {
            @Override
            public void onTypeSelected(BeanIdTitle type) {
                platformId = type.getId();
                tvGamePlatform.setText(type.getTitle());
                platformAdapter.setDefaultStatus(type.getTitle());
                hidePanels();
                onRefresh();
            }
        });
        setupPanel(flGamePlatform, R.id.rvGamePlatform, platformAdapter);
        flGamePlatform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePanels();
            }
        });
        // The options are built from the two parallel arrays, so the option id sent as "platform"
        // is the PLATFORM_IDS entry at the same index as the name.
        List<BeanIdTitle> platforms = new ArrayList<>();
        for (int i = 0; i < PLATFORM_NAMES.length; i++) {
            platforms.add(idTitle(PLATFORM_IDS[i], PLATFORM_NAMES[i]));
        }
        platformAdapter.addItems(platforms, true);
        // Index 0 is marked as selected so that the platform grid starts on the option whose id is
        // DEFAULT_ID, which matches platformId's initial value.
        platformAdapter.setDefaultStatus(PLATFORM_NAMES[0]);

        ivTradeChangeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast taps are debounced so that a double tap does not flip the layout twice.
                if (ClickUtils.isFastClick()) return;
                layoutMode = layoutMode == LAYOUT_STAGGERED ? LAYOUT_LIST : LAYOUT_STAGGERED;
                ivTradeChangeView.setImageResource(layoutMode == LAYOUT_STAGGERED
                        ? R.mipmap.ic_transaction_grid : R.mipmap.ic_transaction_list);
                // When a layout has no data for the current filters, onRefresh fetches page 1 for
                // it. onRefresh also clears the other layout's loaded flag.
                if (layoutMode == LAYOUT_STAGGERED) {
                    initStaggeredAdapter();
                    if (!staggeredLoaded) onRefresh();
                    else page = staggeredPage;
                } else {
                    initListAdapter();
                    if (!listLoaded) onRefresh();
                    else page = listPage;
                }
            }
        });

        // Category options arrive from the server asynchronously, and the category grid stays
        // empty until the reply comes back.
        loadGameTypes();
        // No refresh is issued here; only the chip and gameId are set.
        if (pendingGame != null) {
            showGame(pendingGame);
            pendingGame = null;
        }
    }

    /**
     * The panel starts hidden and lays out its options four per row. The same setup serves both
     * the category panel and the platform panel.
     */
    public final void setupPanel(ViewGroup panel, int listId, XiaoHaoGameTypeAdapter adapter) {
        panel.setVisibility(View.GONE);
        RecyclerView list = panel.findViewById(listId);
        list.setLayoutManager(new GridLayoutManager(activity, 4));
        list.setAdapter(adapter);
    }

    public static BeanIdTitle idTitle(String id, String title) {
        BeanIdTitle bean = new BeanIdTitle();
        bean.setId(id);
        bean.setTitle(title);
        return bean;
    }

    public final void loadGameTypes() {
        ApiManager.getInstance().post(ApiEndpoints2.cateForTrade, activity, new ApiCallback<JBeanGameCateNav>() {
            @Override
            public void onOk(JBeanGameCateNav jBean) {
                // The fragment may already be gone when the reply arrives, and in that case
                // nothing is touched.
                if (destroyed) return;
                List<BeanIdTitle> types = new ArrayList<>();
                // A no-filter entry with DEFAULT_ID is placed ahead of the server's categories. If
                // the reply has no class list, this entry is the only option.
                types.add(idTitle(DEFAULT_ID, getString(R.string.whole)));
                if (jBean.getData() != null && jBean.getData().getClassList() != null) {
                    types.addAll(jBean.getData().getClassList());
                }
                // Passing true uses the same flag that loadTradeList passes for page 1, so the
                // grid's items are replaced instead of appended.
                gameTypeAdapter.addItems(types, true);
                gameTypeAdapter.setDefaultStatus(getString(R.string.whole));
            }

            // A failed category load is ignored, and the category grid keeps whatever it already
            // had.
            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    public final void initListAdapter() {
        // The adapter is created once and then reused, so its items survive a switch to the grid
        // and back. A new layout manager is set on every call.
        if (listAdapter == null) {
            listAdapter = new BuyXiaoHaoAdapter(activity, true);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(listAdapter);
    }

    public final void initStaggeredAdapter() {
        if (staggeredAdapter == null) {
            staggeredAdapter = new BuyXiaoHaoStaggeredAdapter(activity, true);
        }
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // The grid has two columns and no gap handling, so items are not moved between columns to
        // fill gaps. The item animator is removed as well.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(staggeredAdapter);
    }

    /**
     * 从外部带入游戏：重置筛选后只看该游戏
     */
    public void loadWithGame(BeanGame game) {
        // The filters are reset before the null check, so a null game still resets sort, category
        // and platform, but without a reload. gameId is not part of the reset.
        resetFilters();
        if (game == null) {
            return;
        }
        // 页面尚未创建时，等创建后再显示，首次加载即带上该游戏
        if (tvSearchGame == null) {
            pendingGame = game;
            return;
        }
        showGame(game);
        onRefresh();
    }

    public final void showGame(BeanGame game) {
        tvSearchGame.setVisibility(View.GONE);
        llChooseGameGreen.setVisibility(View.VISIBLE);
        tvChooseGameGreen.setText(game.getTitle());
        // A game without an id shows its title but leaves the previous gameId in place.
        if (game.getId() != null) {
            gameId = game.getId();
        }
    }

    public final void resetFilters() {
        sortType = 1;
        gameTypeId = DEFAULT_ID;
        platformId = DEFAULT_ID;
        // The fields are always reset, but the views are only updated once they are bound; tvPutOn
        // being non-null is the check for that.
        if (tvPutOn == null) {
            return;
        }
        tvPutOn.setText(R.string.latest_release);
        flPutOnType.setRgType();
        tvGameType.setText(R.string.whole);
        gameTypeAdapter.setDefaultStatus(getString(R.string.whole));
        tvGamePlatform.setText(R.string.all_platforms);
        platformAdapter.setDefaultStatus(PLATFORM_NAMES[0]);
    }

    @OnClick({R.id.tvSearchGame, R.id.llPutOn, R.id.llGameType, R.id.llGamePlatform, R.id.llChooseGameGreen})
    public void OnClick(View view) {
        // Fast taps are debounced so that one tap cannot open a panel and close it again.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tvSearchGame:
                // Request code 1 is matched in onActivityResult, which also expects result code 1
                // and a BeanGame stored under "game_bean".
                ActivityNavigator.startActivityForResult(this, XiaoHaoChooseGameActivity.class, 1);
                break;
            case R.id.llPutOn:
                togglePanel(flPutOnType, ivPutOnArrowDown);
                break;
            case R.id.llGameType:
                togglePanel(flGameType, ivGameTypeArrowDown);
                break;
            case R.id.llGamePlatform:
                togglePanel(flGamePlatform, ivGamePlatformArrowDown);
                break;
            case R.id.llChooseGameGreen:
                tvSearchGame.setVisibility(View.VISIBLE);
                llChooseGameGreen.setVisibility(View.GONE);
                // Removing the game chip clears only the game filter and reloads; the other
                // filters stay as they are.
                gameId = "";
                onRefresh();
                break;
        }
    }

    /**
     * 展开一个筛选面板，同时收起其余面板
     */
    public final void togglePanel(View panel, ImageView arrow) {
        // Visibility is read before hidePanels runs. Tapping the header of an open panel therefore
        // closes it, while tapping another header closes the open panel and opens the new one.
        boolean show = panel.getVisibility() != View.VISIBLE;
        hidePanels();
        if (show) {
            panel.setVisibility(View.VISIBLE);
            setArrow(arrow, true);
        }
    }

    public final void hidePanels() {
        flPutOnType.hide();
        flGameType.setVisibility(View.GONE);
        flGamePlatform.setVisibility(View.GONE);
        setArrow(ivPutOnArrowDown, false);
        setArrow(ivGameTypeArrowDown, false);
        setArrow(ivGamePlatformArrowDown, false);
    }

    public final void setArrow(ImageView arrow, boolean up) {
        arrow.setImageResource(up ? R.mipmap.ic_transaction_arrow_up : R.mipmap.ic_transaction_arrow_down);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1 && data != null) {
            BeanGame game = (BeanGame) data.getSerializableExtra("game_bean");
            if (game != null) {
                showGame(game);
                onRefresh();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Both loaded flags are cleared because the filters may have changed, so neither adapter's
        // contents can be assumed current.
        page = 1;
        listLoaded = false;
        staggeredLoaded = false;
        loadTradeList();
    }

    @Override
    public void onLoadMore() {
        loadTradeList();
    }

    public final void loadTradeList() {
        // The page and layout are captured when the call is made. Example: a request for page 3 is
        // sent, then a filter pick resets page to 1; the late page-3 reply no longer matches, so
        // it is discarded instead of appended.
        final int requestPage = page;
        final int requestMode = layoutMode;
        ApiManager.getInstance().post(ApiEndpoints2.tradeList, activity, new ApiCallback<JBeanXiaoHaoTrade>() {
            @Override
            public void onOk(JBeanXiaoHaoTrade jBean) {
                if (destroyed || requestPage != page || requestMode != layoutMode) {
                    return;
                }
                JBeanXiaoHaoTrade.DataBean data = jBean.getData();
                List<BeanXiaoHaoTrade> list = data == null ? null : data.getList();
                if (layoutMode == LAYOUT_STAGGERED) {
                    // Page 1 replaces the adapter's items, and later pages append to them.
                    staggeredAdapter.addItems(list, requestPage == 1);
                    staggeredLoaded = true;
                    staggeredPage = requestPage + 1;
                } else {
                    listAdapter.addItems(list, requestPage == 1);
                    listLoaded = true;
                    listPage = requestPage + 1;
                }
                // After a success, page equals requestPage + 1, which is the same value just
                // stored in listPage or staggeredPage.
                page++;
                // This reports whether the page had any items; a missing or empty list is reported
                // as false.
                recyclerView.onOk(list != null && !list.isEmpty(), null);
            }

            @Override
            public void onNg(int code, String msg) {
                // A failure is shown unless the fragment is gone or page has moved on since the
                // request was made.
                if (destroyed || requestPage != page) {
                    return;
                }
                recyclerView.onNg(code, msg);
            }
        }, "page", requestPage, "isMine", "0", "type", sortType, "platform", platformId,
                "sort", "0", "gameId", gameId, "keyword", "", "typeId", gameTypeId);
    }
}
