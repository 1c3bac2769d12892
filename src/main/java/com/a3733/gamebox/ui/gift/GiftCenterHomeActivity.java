/*
 * Shows a searchable, paged list of gift packs. Typing in the search box, pressing the keyboard's
 * search key or tapping tvSearch sets keyword, marks every recorded request as stale and reloads
 * from page one. Each loadGifts call records its start time in requestFlags as false.
 * cancelPending flips every recorded entry to true, so callbacks from older requests return
 * without touching the adapter. onRefresh resets page and scrolls to the top before loading with
 * refresh=true, while onLoadMore loads with refresh=false, and page advances only after a
 * successful response.
 */
package com.a3733.gamebox.ui.gift;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.ActivityNavigator;
import util.ClickUtils;
import util.DensityUtil;
import util.KeyboardUtils;
import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.luhaoming.libraries.widget.ClearEditText;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GiftCenterAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGitfCenter;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftCenterHomeActivity extends BaseRecyclerActivity {

    public static final int TAB_ALL = 0;
    public static final int TAB_RECHARGE = 1;
    public static final int TAB_FREE = 2;

    @BindView(R.id.rlTop)
    View rlTop;
    @BindView(R.id.etSearch)
    ClearEditText etSearch;

    public GiftCenterAdapter adapter;
    /**
     * Trimmed search text sent with each gift request; the text watcher and performSearch both
     * overwrite it before refreshing.
     */
    public String keyword = "";
    // request timestamp -> whether the request has been cancelled
    public Map<Long, Boolean> requestFlags = new HashMap<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, GiftCenterHomeActivity.class);
        ActivityNavigator.startActivity(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_center_home;
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.back, R.id.tvSearch})
    public void OnClick(View v) {
        // Drops the click when ClickUtils reports it as a rapid repeat, so one tap cannot start
        // two searches or finishes.
        if (ClickUtils.isFastClick())
            return;

        int vId = v.getId();
        if (vId == R.id.back) {
            finish();
        } else if (vId == R.id.tvSearch) {
            performSearch();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityNavigator.setImmersive(context, true);

        // Posted so it runs after rlTop is attached and has layout params; in immersive mode the
        // content draws under the status bar, so the top margin pushes the bar down. The cast
        // requires rlTop's parent to be a LinearLayout.
        rlTop.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams lptmp = (LinearLayout.LayoutParams) rlTop.getLayoutParams();
                lptmp.topMargin = DensityUtil.getStatusBarHeight(getResources());
                rlTop.setLayoutParams(lptmp);
            }
        });

        bindSearchListeners();

        adapter = new GiftCenterAdapter(context);
        recyclerView.setAdapter(adapter);

        showEmptyView();
    }

    public final TextWatcher createKeywordWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change reloads: stale requests are cancelled first so results for the
                // previous keyword cannot land after the new ones.
                String newKey = s.toString().trim();
                keyword = newKey;
                cancelPending();
                onRefresh();
            }
        };
    }

    public final void hideKeyboard() {
        if (etSearch != null) {
            KeyboardUtils.hideSoftInput(context, etSearch);
            etSearch.clearFocus();
        }
    }

    @Override
    public void finish() {
        // Hides the soft keyboard before the window goes away so it is not left open.
        hideKeyboard();
        super.finish();
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 with refresh=true hands the first page to addItems as a refresh
        // rather than an append.
        page = 1;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        loadGifts(true);
    }

    @Override
    public void onLoadMore() {
        loadGifts(false);
    }

    public final void cancelPending() {
        // With nothing recorded there is nothing to mark; otherwise every past request, finished
        // or not, is flagged so its callback is ignored.
        if (requestFlags.isEmpty())
            return;
        for (Long time : requestFlags.keySet()) {
            requestFlags.put(time, true);
        }
    }

    public final void loadGifts(boolean refresh) {
        // Start time is the key for this request's cancel flag; the callback captures it to look
        // its own flag up later.
        Long time = System.currentTimeMillis();
        requestFlags.put(time, false);
        // 始终请求所有福利：sort=0
        int sort = 0;
        ApiManager.getInstance().giftCenter(sort, keyword, page, context, new ApiCallback<JBeanGitfCenter>() {
            @Override
            public void onOk(JBeanGitfCenter jBean) {
                // The entry was put before the call, so get returns a Boolean; true means a newer
                // search or refresh superseded this response.
                if (requestFlags.get(time))
                    return;
                List<BeanGame> list = jBean.getData().getList();
                adapter.addItems(list, refresh);
                // A non-empty page tells the list it may load more. page increments only here, so
                // after a refresh page 1 succeeds, page becomes 2 and the next onLoadMore asks for
                // page 2; a failed page is requested again.
                recyclerView.onOk(list.size() > 0, null);
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                if (requestFlags.get(time))
                    return;
                if (recyclerView != null) {
                    recyclerView.onNg(code, msg);
                }
            }
        });
    }

    public final void showEmptyView() {
        View emptyView = View.inflate(context, R.layout.layout_xiao_hao_empty, null);
        ((TextView) emptyView.findViewById(R.id.tvEmpty)).setText(R.string.no_gift_bag);
        emptyLayout.setEmptyView(emptyView);
    }

    public final void bindSearchListeners() {
        etSearch.addTextChangedListener(createKeywordWatcher());
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action behaves like tapping tvSearch; other actions return
                // false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });
    }

    public final void performSearch() {
        String searchKey = etSearch.getText().toString().trim();
        // An empty query shows a prompt but still continues: keyword becomes empty and the list
        // reloads unfiltered, with the keyboard left open.
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils.show(context, getString(R.string.please_enter_the_game_name));
        } else {
            hideKeyboard();
        }
        keyword = searchKey;
        cancelPending();
        onRefresh();
    }

}
