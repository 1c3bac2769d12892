/*
 * Lists the gift cards returned by getMyCardList page by page, with a search box. A row can be
 * slid open and deleted, and the toolbar opens the recycle-bin screen. The base recycler class
 * calls onRefresh and onLoadMore, and both pass a page number kept in mPage to loadGifts. Each
 * successful load replaces or appends adapter rows and advances mPage, while firstLoad lets one
 * response decide whether the search bar is shown. A successful delete removes the row locally; if
 * the list becomes empty, firstLoad is reset and page 1 is reloaded.
 */
package com.a3733.gamebox.ui.user;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import util.ToastUtils;

import app.api.ApiManager;
import app.api.ApiCallback;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.MyGiftAdapter;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanCardList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.util.jk.MyTextWatcher;
import com.a3733.gamebox.widget.SlideRecyclerView;

import java.util.List;

public class MyGiftActivity extends BaseRecyclerActivity {

    @BindView(R.id.recyclerView)
    SlideRecyclerView recyclerView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.btnDeleteSearch)
    View btnDeleteSearch;
    @BindView(R.id.clSearchLayout)
    View clSearchLayout;

    /**
     * Shared by the load and delete callbacks; deleteGift reads and removes rows by adapter
     * position, so positions must match the rows on screen.
     */
    public MyGiftAdapter adapter;
    /**
     * True until the first successful load, and set true again when a delete empties the list.
     * Only that load decides whether the search bar is visible, so a later search that returns
     * nothing does not hide the box the user is typing in.
     */
    public boolean firstLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_gift;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.my_gift_bag));
        applyToolbarStyle();
        setToolbarLineViewVisibility(View.GONE);

        // The right-hand toolbar title, smaller and grey, acts as the link to the recycle-bin
        // screen.
        mToolbar.setTextRightTitle(getString(R.string.recycle_bin));
        mToolbar.tv_right_title.setTextSize(14);
        mToolbar.tv_right_title.setTextColor(mActivity.getResources().getColor(R.color.text_999));
        mToolbar.setRightTitleClickListener(this::openRecycleBin);
    }

    private void openRecycleBin(View view) {
        MyGiftRecycleBinActivity.start(mActivity);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new MyGiftAdapter(mActivity);
        adapter.setMine();
        recyclerView.setAdapter(adapter);
        // Delete clicks report the row position, which deleteGift uses to look up the card's
        // belong id.
        adapter.setOnDeleteClickLister((clickView, clickPosition) -> {
            MyGiftActivity.this.onDeleteClick(clickView, clickPosition);
        });

        initViews();
        initListener();
    }

    private void onDeleteClick(View clickView, Integer clickPosition) {
        deleteGift(clickPosition);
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
                // The clear button is shown only while there is text; when the box becomes empty,
                // by typing or by clearing, the unfiltered page 1 is reloaded.
                btnDeleteSearch.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
                if (s.toString().length() == 0) {
                    onRefresh();
                }
            }
        });
        btnDeleteSearch.setOnClickListener(v -> {
            etSearch.setText("");
            onRefresh();
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard's search key runs the current query from page 1; returning true
            // consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onRefresh();
                return true;
            }
            return false;
        });
    }

    /**
     * Requests one page filtered by the search text. Page 1 replaces the adapter contents and any
     * other page is appended. On success mPage becomes page + 1, so after page 1 loads, onLoadMore
     * asks for page 2. The recycler is passed whether this page had any cards, along with the
     * server message.
     */
    public final void loadGifts(int page) {
        if (etSearch == null || etSearch.getText() == null) {
            return;
        }
        ApiManager.getInstance().getMyCardList(mActivity, page, "0", etSearch.getText().toString(),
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
                        mPage = page + 1;
                        recyclerView.onOk(cards != null && cards.size() > 0, jBeanCardList.getMsg());
                    }

                    @Override
                    public void onNg(int code, String message) {
                        recyclerView.onNg(code, message);
                    }

                    @Override
                    public void onTokenError(Activity activity) {
                        // The base token-error handling runs first, then the list is emptied so no
                        // cards stay on screen.
                        super.onTokenError(activity);
                        adapter.clear();
                    }
                });
    }

    @Override
    public void onLoadMore() {
        loadGifts(mPage);
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        loadGifts(1);
    }

    /**
     * Deletes the card at this adapter position on the server by its belong id; the list changes
     * only when the response code is positive.
     */
    public final void deleteGift(int clickPosition) {
        String belongId = adapter.getItem(clickPosition).getBelong_id();
        ApiManager.getInstance().deleteCard(mActivity, belongId, new ApiCallback<JBeanBase>() {

            @Override
            public void onNg(int code, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.show(mActivity, message);
                }
            }

            @Override
            public void onOk(JBeanBase jBeanBase) {
                if (jBeanBase == null)
                    return;
                if (jBeanBase.getCode() > 0) {
                    // Only the removed row and the rows after it are notified, and the range step
                    // is skipped when the last row was removed. For example, removing position 2
                    // of 5 leaves 4 items and rebinds positions 2 to 3.
                    adapter.getItems().remove(clickPosition);
                    adapter.notifyItemRemoved(clickPosition);
                    if (clickPosition != adapter.getItems().size()) {
                        adapter.notifyItemRangeChanged(clickPosition, adapter.getItems().size() - clickPosition);
                    }
                    // Closes the slide menu that was opened to reach the delete button.
                    recyclerView.closeMenu();
                    // When the last card is gone, firstLoad is reset so the reload decides again
                    // whether to show the search bar.
                    if (adapter.getItems().size() == 0) {
                        firstLoad = true;
                        onRefresh();
                    }
                }
                // The server message is shown whether or not the delete succeeded.
                if (!TextUtils.isEmpty(jBeanBase.getMsg())) {
                    ToastUtils.show(mActivity, jBeanBase.getMsg());
                }
            }
        });
    }
}
