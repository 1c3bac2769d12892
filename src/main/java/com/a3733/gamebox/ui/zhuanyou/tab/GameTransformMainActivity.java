/*
 * Shows a paged, searchable list of games that can be transferred, with category filter chips and
 * the logged-in user's balance. onCreate builds the lists and listeners. A category tap, an edit
 * of the search text or a pull-to-refresh goes through onRefresh, which resets the page and the
 * pending-request map and then calls loadGames. loadGames sends the current keyword, page and
 * category, and its callback drops any response whose timestamp key is gone. When the category
 * changed while a request was in flight, the callback reloads. Otherwise it fills the filter row
 * on the first page, adds the games and advances page. The fields page, cateId, searching,
 * requestStates and scrollOffset are shared across these callbacks.
 */
package com.a3733.gamebox.ui.zhuanyou.tab;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ActivityNavigator;
import util.ClickUtils;
import util.DensityUtil;
import util.ViewUtils;

import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;

import manager.UserManager;

import butterknife.BindView;

import app.adpopup.CollectionUtils;

import select.SelectableItems;

import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import com.a3733.cwbgamebox.adapter.ZhuanyouGameFilterAdapter;
import com.a3733.cwbgamebox.bean.BeanCate;
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameTransformAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanTransForm;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.jakewharton.rxbinding2.view.RxView;

import display.DimenUtil;
import display.DisplayUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GameTransformMainActivity extends BaseRecyclerActivity implements TextWatcher {

    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.rvFilter)
    RecyclerView rvFilter;

    @BindView(R.id.tvTransformNum)
    TextView tvTransformNum;
    @BindView(R.id.tvWatchTransFormPoint)
    TextView tvWatchTransFormPoint;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.llTop)
    View llTop;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;

    public GameTransformAdapter gameAdapter;
    public ZhuanyouGameFilterAdapter filterAdapter;

    /**
     * Running total of vertical scroll deltas since the last reset. Zero means the list is at its
     * top, and that decides the toolbar background. It is set back to 0 when a new category clears
     * the list.
     */
    public int scrollOffset;
    // Requests still pending; cleared when the list is reloaded so stale responses are ignored
    public Map<Long, Boolean> requestStates = new HashMap<>();
    /**
     * Stays null until the first page arrives with no category chosen. It is then set to "", which
     * is the id of the leading all-categories chip. Each response compares it with the category
     * that response was requested for.
     */
    public String cateId;
    /**
     * True while a loadGames request is in flight. A category tap during that time only records
     * cateId, and the in-flight response notices the mismatch and reloads.
     */
    public boolean searching = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trans_form_into_new;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserManager.getInstance().isLoggedIn()) {
            tvTransformNum.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.INVISIBLE);
        } else {
            tvTransformNum.setVisibility(View.INVISIBLE);
            tvLogin.setVisibility(View.VISIBLE);
        }

        // The balance is fetched only for logged-in users, and a failure is reported through the
        // list's error display.
        if (UserManager.getInstance().isLoggedIn()) {
            ApiManager.getInstance().getTransformBalance(activity, new ApiCallback<JBeanTransForm>() {
                @Override
                public void onOk(JBeanTransForm bean) {
                    int bal = bean.getData().getBal();
                    tvTransformNum.setText("" + bal);
                }

                @Override
                public void onNg(int code, String msg) {
                    hmRecyclerView.onNg(code, msg);
                }
            });
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        ActivityNavigator.setStatusBarLightMode(activity, true);

        setTitleText(getString(R.string.tour_center));

        // The spacer view is sized to the system status bar height, and llTop is pushed below it
        // by that height plus 12dp.
        viewStatusBar.getLayoutParams().height = DensityUtil.getStatusBarHeight(getResources());

        setToolbarLineViewVisibility(View.GONE);
        ViewUtils.setMarginTop(llTop, DensityUtil.getStatusBarHeight(getResources()) + DimenUtil.dp2px(12f));

        toolbar.setTextRightTitle(getString(R.string.tour_description))
                .setRightTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Repeated quick taps are ignored, so only one web page opens.
                        if (ClickUtils.isFastClick())
                            return;

                        WebViewActivity.start(activity, ApiEndpoints2.H5PageUrls.zyShowUrl());
                    }
                });
    }

    public final void initView() {
        header.attachTo(hmRecyclerView);

        gameAdapter = new GameTransformAdapter(activity);
        hmRecyclerView.setAdapter(gameAdapter);
        hmRecyclerView.setAutoScrollToTop(false);
        hmRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: scrolling down 30px and then up 30px brings the offset back to 0.
                // Background resource 0 then removes the toolbar and status bar backgrounds, and
                // any other value paints them white.
                scrollOffset += dy;
                if (scrollOffset == 0) {
                    toolbar.setBackgroundResource(0);
                    viewStatusBar.setBackgroundResource(0);
                } else {
                    toolbar.setBackgroundResource(R.color.white);
                    viewStatusBar.setBackgroundResource(R.color.white);
                }
            }
        });

        // The empty or loading view is pushed down by a third of the screen height.
        hmRecyclerView.getEmptyLayout().setPadding(0, DisplayUtil.getScreenHeight() / 3, 0, 0);

        filterAdapter = new ZhuanyouGameFilterAdapter(this);
        filterAdapter.setEnableFooter(false);
        rvFilter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvFilter.addItemDecoration(new RecycleViewItemDecoration(0, DimenUtil.dp2px(10f), true));
        rvFilter.setAdapter(filterAdapter);
        filterAdapter.getSelectManager().setOnSelectListener(new SelectableItems.OnSelectListener<BeanCate>() {
            @Override
            public void onNormal(int position, BeanCate item) {
            }

            @Override
            public void onSelected(int position, BeanCate item) {
                // Re-selecting the current category does nothing. For example, with cateId "" a
                // tap on the leading all chip is ignored.
                if (cateId != null && cateId.equals(item.getId()))
                    return;

                cateId = item.getId();
                rvFilter.scrollToPosition(position);
                // While a request is pending, no new load starts here, because that request's
                // response sees cateId differ from its own and calls onRefresh.
                if (!searching) {
                    scrollOffset = 0;
                    gameAdapter.clear();
                    hmRecyclerView.getEmptyLayout().startLoading(true);
                    onRefresh();
                }
            }
        });
    }

    public final void initListener() {
        etSearch.addTextChangedListener(this);

        // throttleFirst lets only the first click in each 1000ms window through.
        RxView.clicks(tvWatchTransFormPoint)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        // A logged-out user is sent to login instead of the detail page.
                        if (!UserManager.getInstance().isLoggedIn()) {
                            LoginActivity.startForResult(activity);
                            return;
                        }

                        WebViewActivity.start(activity, ApiEndpoints2.H5PageUrls.zyDetailUrl());
                    }
                });

        RxView.clicks(tvLogin)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        LoginActivity.startForResult(activity);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Once the map is cleared, responses to earlier requests find no key and are dropped.
        // Resetting page to 1 makes the next response replace the list instead of appending.
        requestStates.clear();
        page = 1;
        loadGames(cateId);
    }

    @Override
    public void onLoadMore() {
        // Continues from the page number that the last accepted response advanced.
        loadGames(cateId);
    }

    public final void loadGames(String _cateId) {
        // After unbind sets etSearch to null, no request is made.
        if (etSearch == null)
            return;

        searching = true;

        final Long ts = System.currentTimeMillis();
        // The start time is the key and false marks the request as pending. The callback checks
        // and removes it, so each request is handled at most once.
        requestStates.put(ts, false);

        String keyword = etSearch.getText().toString().trim();
        ApiManager.getInstance().getTransformGames(activity, page, keyword, _cateId, new ApiCallback<JBeanTransForm>() {
            @Override
            public void onOk(JBeanTransForm bean) {
                // searching is cleared before the stale check, so even a dropped response ends the
                // in-flight state.
                searching = false;
                Boolean state = requestStates.get(ts);
                // A missing key means the list was reloaded after this request started and the
                // map was cleared, so the response is stale and dropped.
                boolean pending = state != null && !state;
                if (!pending)
                    return;
                requestStates.remove(ts);

                // Example: a request goes out for "", then the user picks "5" while it is in
                // flight. The response carries _cateId "" while cateId is "5", so it is discarded
                // and "5" is loaded from page 1.
                if (cateId != null && !cateId.equals(_cateId)) {
                    onRefresh();
                    return;
                }

                JBeanTransForm.DataBean data = bean.getData();

                // On the first load the server's category list gets a leading selected chip with
                // id "". The filter row is hidden when the server returns no categories.
                if (page == 1 && cateId == null) {
                    cateId = "";
                    List<BeanCate> cate = data.getCate();
                    if (CollectionUtils.isEmpty(cate)) {
                        rvFilter.setVisibility(View.GONE);
                    } else {
                        rvFilter.setVisibility(View.VISIBLE);
                        BeanCate beanCate = new BeanCate(cateId, "全部");
                        beanCate.setSelected(true);
                        cate.add(0, beanCate);
                        filterAdapter.addItems(cate, true);
                    }
                }

                int bal = data.getBal();
                tvTransformNum.setText("" + bal);

                List<BeanGame> list = data.getList();
                // Page 1 replaces the adapter contents and later pages append. page is then
                // advanced for the next onLoadMore.
                gameAdapter.addItems(list, page == 1);
                page++;

                // Passes whether this page returned any games, along with the server message.
                hmRecyclerView.onOk(list.size() > 0, bean.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                searching = false;
                Boolean state = requestStates.get(ts);
                boolean pending = state != null && !state;
                if (!pending)
                    return;
                requestStates.remove(ts);

                // Errors are shown only for requests that are still current.
                hmRecyclerView.onNg(code, msg);
            }
        });

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit of the search text restarts the list from page 1, using the trimmed keyword
        // and the current category.
        requestStates.clear();
        onRefresh();
    }

}
