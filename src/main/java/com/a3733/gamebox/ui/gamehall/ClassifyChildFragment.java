/*
 * Shows the game list of one category, narrowed by three choices: a sub-category picked in a side
 * index, a hot or new order, and a size option loaded from the server. initView builds the index
 * from the category's sub-categories and selects the first, sets up the order tabs and the size
 * filter, and starts fetching the size options. Every change of a choice calls reload, which
 * scrolls up and refreshes from page 1. loadGames captures the page, order, sub-category id and
 * size id with each request and drops a reply if any of them has changed since.
 */
package com.a3733.gamebox.ui.gamehall;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiCallback;
import app.api.ApiManager;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.ClassifyGameListAdapter;
import com.a3733.gamebox.adapter.ClassifyIndexAdapter;
import com.a3733.gamebox.bean.BeanClassifyIndex;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanGameCateSimple;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.widget.GameOrderFilterLayout;
import com.a3733.gamebox.widget.GameSizeFilterLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One category page of ClassifyFragment: its sub-categories down the side, a hot/new switch and a
 * size filter over the category's game list.
 */
public class ClassifyChildFragment extends BaseRecyclerFragment {

    /**
     * Order values sent as they are to getGameList; order starts at ORDER_HOT.
     */
    public static final String ORDER_HOT = "1";
    public static final String ORDER_NEW = "3";

    @BindView(R.id.rv_index)
    RecyclerView rv_index;
    @BindView(R.id.ivNoDataIndex)
    TextView ivNoDataIndex;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.ivArrowSize)
    ImageView ivArrowSize;
    @BindView(R.id.sizeFilter)
    GameSizeFilterLayout sizeFilter;
    @BindView(R.id.llSize)
    LinearLayout llSize;
    @BindView(R.id.tvOrder)
    TextView tvOrder;
    @BindView(R.id.ivArrowOrder)
    ImageView ivArrowOrder;
    @BindView(R.id.orderFilter)
    GameOrderFilterLayout orderFilter;
    @BindView(R.id.llOrder)
    LinearLayout llOrder;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.llTab)
    LinearLayout llTab;
    @BindView(R.id.llTab2)
    LinearLayout llTab2;
    @BindView(R.id.llHot)
    LinearLayout llHot;
    @BindView(R.id.llNew)
    LinearLayout llNew;
    @BindView(R.id.tvHot)
    TextView tvHot;
    @BindView(R.id.tvNew)
    TextView tvNew;
    @BindView(R.id.ivHotSel)
    ImageView ivHotSel;
    @BindView(R.id.ivNewSel)
    ImageView ivNewSel;

    public int index;
    public BeanIdTitle classify;
    /**
     * Null when the category has no sub-categories; getTypeId then falls back to the category's
     * own id.
     */
    public BeanClassifyIndex selectedClassify;
    /**
     * Null until the size options arrive; getSizeId sends "0" in the meantime.
     */
    public BeanIdTitle selectedSize;
    public String order = ORDER_HOT;
    public ClassifyIndexAdapter indexAdapter;
    public ClassifyGameListAdapter gameListAdapter;

    public static ClassifyChildFragment newInstance(int index, BeanIdTitle idTitle) {
        ClassifyChildFragment fragment = new ClassifyChildFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putSerializable("item", idTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_classify_child;
    }

    @Override
    public void initArguments() {
        Bundle args = getArguments();
        if (args != null) {
            index = args.getInt("index");
            classify = (BeanIdTitle) args.getSerializable("item");
        }
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        // setupIndex picks the first sub-category and setupFilters sets the hot order, so
        // getTypeId and order hold their starting values once the view is set up.
        setupIndex();
        setupFilters();
        gameListAdapter = new ClassifyGameListAdapter(mActivity);
        recycler.setAdapter(gameListAdapter);
        loadSizeCate();
    }

    public final void setupIndex() {
        List<BeanClassifyIndex> indexes = new ArrayList<>();
        // Each sub-category becomes an index entry with its title and id; a null category or a
        // null sub-category list gives an empty index.
        List<BeanIdTitle> subCates = classify == null ? null : classify.getGameCate();
        if (subCates != null) {
            for (BeanIdTitle cate : subCates) {
                indexes.add(new BeanClassifyIndex(cate.getTitle(), cate.getId()));
            }
        }
        indexAdapter = new ClassifyIndexAdapter(mActivity);
        indexAdapter.setOnItemClickListener(new ClassifyIndexAdapter.OnClassifyClickListener() {
            @Override
            public void onClassifyClick(BeanClassifyIndex classifyIndex) {
                // The adapter's highlight and selectedClassify change together, so the highlighted
                // row and the list query agree.
                indexAdapter.setUserSelectedClassify(classifyIndex);
                selectedClassify = classifyIndex;
                reload();
            }
        });
        rv_index.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_index.setAdapter(indexAdapter);
        indexAdapter.addItems(indexes, true);
        // The first sub-category starts selected, so the initial list is for it rather than for
        // the whole category.
        if (!indexes.isEmpty()) {
            selectedClassify = indexes.get(0);
            indexAdapter.setUserSelectedClassify(selectedClassify);
        }
        // With no sub-categories the side index is hidden.
        rv_index.setVisibility(indexes.isEmpty() ? View.GONE : View.VISIBLE);
        ivNoDataIndex.setVisibility(View.GONE);
    }

    public final void setupFilters() {
        // The order dropdown stays hidden, and the hot and new tabs choose the order instead. The
        // size bar stays hidden until loadSizeCate finds options.
        llOrder.setVisibility(View.GONE);
        orderFilter.setVisibility(View.GONE);
        llSize.setVisibility(View.GONE);
        selectOrder(ORDER_HOT);
        llHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab already chosen does nothing, so there is no needless reload.
                if (!ORDER_HOT.equals(order)) {
                    selectOrder(ORDER_HOT);
                    reload();
                }
            }
        });
        llNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ORDER_NEW.equals(order)) {
                    selectOrder(ORDER_NEW);
                    reload();
                }
            }
        });
        llSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size bar toggles the size panel, which reports back through onShow and
                // onHide below.
                if (sizeFilter.isShown()) {
                    sizeFilter.hide();
                } else {
                    sizeFilter.show();
                }
            }
        });
        sizeFilter.setOnSizeSelectedListener(new GameSizeFilterLayout.OnSizeSelectedListener() {
            @Override
            public void onShow() {
                // While the panel is open, the bar reads close and the arrow turns; on hide it
                // shows the chosen size again and turns back.
                tvSize.setText(R.string.close);
                rotateArrow(R.anim.rotate_0_180);
            }

            @Override
            public void onHide() {
                if (selectedSize != null) {
                    tvSize.setText(selectedSize.getTitle());
                }
                rotateArrow(R.anim.rotate_180_0);
            }

            @Override
            public void onSizeSelected(BeanIdTitle size) {
                // Compared by reference: choosing the same option object again does not reload.
                if (selectedSize == size) {
                    return;
                }
                selectedSize = size;
                reload();
            }
        });
    }

    public final void rotateArrow(int animRes) {
        Animation animation = AnimationUtils.loadAnimation(mActivity, animRes);
        // setFillAfter keeps the arrow at its final angle once the animation ends instead of
        // snapping back.
        animation.setFillAfter(true);
        ivArrowSize.startAnimation(animation);
    }

    public final void selectOrder(String order) {
        this.order = order;
        // Any value other than ORDER_HOT styles the new tab as chosen.
        boolean hot = ORDER_HOT.equals(order);
        tvHot.setTypeface(hot ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        tvNew.setTypeface(hot ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        ivHotSel.setVisibility(hot ? View.VISIBLE : View.INVISIBLE);
        ivNewSel.setVisibility(hot ? View.INVISIBLE : View.VISIBLE);
    }

    public final void loadSizeCate() {
        if (classify == null) {
            return;
        }
        ApiManager.getInstance().getGameCateSimple(classify.getId(), mActivity, new ApiCallback<JBeanGameCateSimple>() {
            @Override
            public void onOk(JBeanGameCateSimple jBean) {
                // A reply after the fragment is destroyed, or one without data, changes nothing;
                // the size bar then stays hidden and getSizeId keeps sending "0".
                if (destroyed || jBean.getData() == null) {
                    return;
                }
                List<BeanIdTitle> sizeCate = jBean.getData().getSizeCate();
                if (sizeCate != null && !sizeCate.isEmpty()) {
                    // The first size option becomes the choice, and the size bar shows only when
                    // there is at least one option.
                    selectedSize = sizeCate.get(0);
                    tvSize.setText(selectedSize.getTitle());
                    sizeFilter.setSizeList(sizeCate);
                    llSize.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    public final void reload() {
        // Scrolls first so the refreshed first page is seen from its top.
        scrollToTop();
        refreshList();
    }

    public final String getTypeId() {
        if (selectedClassify != null) {
            return selectedClassify.getClassId();
        }
        // Without a sub-category this is the category's own id, and "" when there is no category
        // at all.
        return classify == null ? "" : classify.getId();
    }

    public final String getSizeId() {
        return selectedSize == null ? "0" : selectedSize.getId();
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1; page advances only on an accepted reply.
        page = 1;
        loadGames();
    }

    @Override
    public void onLoadMore() {
        loadGames();
    }

    public final void loadGames() {
        // The request's parameters are copied so the reply can be checked against the choices
        // current when it arrives. Example: a page-1 request in hot order whose reply comes after
        // the user tapped new is dropped, since requestOrder "1" no longer equals order "3".
        final int requestPage = page;
        final String requestOrder = order;
        final String requestTypeId = getTypeId();
        final String requestSizeId = getSizeId();
        ApiManager.getInstance().getGameList(requestTypeId, requestOrder, "", requestSizeId, requestPage, mActivity,
                new ApiCallback<JBeanGameList>() {
                    @Override
                    public void onOk(JBeanGameList jBean) {
                        if (destroyed || requestPage != page || !requestOrder.equals(order)
                                || !requestTypeId.equals(getTypeId()) || !requestSizeId.equals(getSizeId())) {
                            return;
                        }
                        List<BeanGame> games = jBean.getData().getList();
                        // Page 1 replaces the list, and later pages append to it.
                        gameListAdapter.addItems(games, requestPage == 1);
                        page++;
                        // The first argument is true while a page brings games, so an empty page
                        // is what ends the paging.
                        recycler.onOk(games.size() > 0, jBean.getMsg());
                        // The no-data image shows only for an empty first page; an empty later
                        // page leaves the games already shown.
                        ivNoData.setVisibility(requestPage == 1 && games.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // Unlike onOk, errors are not checked against the request's parameters, so
                        // any failed request is reported.
                        if (recycler != null) {
                            recycler.onNg(code, msg);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        if (gameListAdapter != null) {
            // Video playback held by the list adapter is released before the fragment is torn
            // down.
            gameListAdapter.releaseVideo();
        }
        super.onDestroy();
    }
}
