/*
 * Shows the recycle-bin list of gift cards, with the same layout, adapter and search behaviour as
 * the main gift list. Its rows cannot be slid open, and it has no delete action. The base recycler
 * class calls onRefresh and onLoadMore, and both go through loadData with the page kept in mPage.
 * The request passes "1" as its third argument where the main gift list passes "0". firstLoad lets
 * only the first successful response decide whether the search bar is shown.
 */
package com.a3733.gamebox.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import util.ActivityNavigator;

import app.api.ApiManager;
import app.api.ApiCallback;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.MyGiftAdapter;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.JBeanCardList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.util.jk.MyTextWatcher;
import com.a3733.gamebox.widget.SlideRecyclerView;

import java.util.List;

public class MyGiftRecycleBinActivity extends BaseRecyclerActivity {

    @BindView(R.id.recyclerView)
    SlideRecyclerView recyclerView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.btnDeleteSearch)
    View btnDeleteSearch;
    @BindView(R.id.clSearchLayout)
    View clSearchLayout;

    public MyGiftAdapter adapter;
    /**
     * Cleared by the first successful load and never set true again here, so the search bar's
     * visibility is fixed after the first response.
     */
    public boolean firstLoad = true;

    /**
     * Opens this screen from any Context through ActivityNavigator; no extras are put on the
     * intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyGiftRecycleBinActivity.class);
        ActivityNavigator.startActivity(context, intent);
    }

    @Override
    public int getLayoutId() {
        // Reuses the main gift list's layout, so the bound view ids are the same ones.
        return R.layout.activity_my_gift;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.recycle_bin));
        applyToolbarStyle();
        setToolbarLineViewVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new MyGiftAdapter(mActivity);
        adapter.setMine();
        // Sliding is turned off so rows do not reveal a delete menu; no delete listener is set on
        // the adapter either.
        recyclerView.setIsSlide(false);
        recyclerView.setAdapter(adapter);

        initViews();
        initListener();
    }

    public final void initViews() {

    }

    public final void initListener() {
        etSearch.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // Typing toggles the clear button, and once the box is empty the unfiltered page 1
                // is reloaded.
                btnDeleteSearch.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
                if (s.toString().length() == 0) {
                    onRefresh();
                }
            }
        });
        btnDeleteSearch.setOnClickListener(this::clearSearch);
        etSearch.setOnEditorActionListener(this::onEditorAction);
    }

    /**
     * Only empties the text; the reload comes from the text watcher reacting to the empty box.
     */
    private void clearSearch(View v) {
        etSearch.setText("");
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onRefresh();
            return true;
        }
        return false;
    }

    /**
     * Fetches one page filtered by the current search text; page 1 replaces the adapter rows and
     * later pages are appended.
     */
    public final void loadData(int page) {
        ApiManager.getInstance().getMyCardList(mActivity, page, "1", etSearch.getText().toString(),
                new ApiCallback<JBeanCardList>() {
                    @Override
                    public void onOk(JBeanCardList jBeanCardList) {
                        List<BeanCard> cards = jBeanCardList.getData().getList();
                        if (firstLoad) {
                            firstLoad = false;
                            if (cards != null && cards.size() > 0) {
                                clSearchLayout.setVisibility(View.VISIBLE);
                            } else {
                                clSearchLayout.setVisibility(View.GONE);
                            }
                        }
                        adapter.addItems(cards, page == 1);
                        // mPage is advanced by one rather than set from page. After onRefresh sets
                        // it to 1 and page 1 loads, mPage is 2, ready for onLoadMore.
                        mPage++;
                        recyclerView.onOk(cards != null && cards.size() > 0, jBeanCardList.getMsg());
                    }

                    @Override
                    public void onNg(int code, String message) {
                        recyclerView.onNg(code, message);
                    }

                    @Override
                    public void onTokenError(Activity activity) {
                        // The list is cleared after the base token-error handling has run.
                        super.onTokenError(activity);
                        adapter.clear();
                    }
                });
    }

    @Override
    public void onLoadMore() {
        loadData(mPage);
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        loadData(1);
    }
}
