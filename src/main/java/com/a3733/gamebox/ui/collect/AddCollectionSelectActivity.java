/*
 * Lets the user search the server's game list and tick games for a collection, then hands the
 * ticked games back to the caller. The starting selection arrives as a serializable list in the
 * intent and becomes selectedGames. A search stores the keyword and restarts paging through
 * onRefresh; loadGames fetches one page, marks fetched games whose ids are already selected, and
 * advances page. The adapter reports each tap to toggleGame, which keeps selectedGames in step,
 * and finish returns that list under result code 1001.
 */
package com.a3733.gamebox.ui.collect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import collection.ListUtils;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.AddCollectionSelectAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.jakewharton.rxbinding2.view.RxView;

import com.blankj.utilcode.util.KeyboardUtils;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddCollectionSelectActivity extends BaseRecyclerActivity {

    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.tvSearch)
    TextView tvSearch;

    /**
     * Fixed class id sent with every list request.
     */
    public final String CLASS_ID = "40";

    public static final int REQUEST_CODE_ADD = 1000;
    /**
     * Result code set by finish; AddCollectionActivity checks only the request code, not this
     * value.
     */
    public static final int REQUEST_CODE_ADD_OK = 1001;

    public List<BeanGame> selectedGames;
    /**
     * Last search text; paging reuses it, so edits in the box take effect only after another
     * search.
     */
    public String keyword;

    public AddCollectionSelectAdapter adapter;

    /**
     * The context must be an Activity, because the cast is needed for startActivityForResult; the
     * list must be serializable at runtime, and null is allowed.
     */
    public static void start(Context context, List<BeanGame> array) {
        Intent intent = new Intent(context, AddCollectionSelectActivity.class);
        intent.putExtra("array", (Serializable) array);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_ADD);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_collection_select;
    }

    @Override
    public void initData() {
        //noinspection unchecked
        selectedGames = (List<BeanGame>) getIntent().getSerializableExtra("array");
        // A missing extra, as on the first visit, becomes an empty list, so toggleGame and
        // markSelectedGames never iterate null.
        if (selectedGames == null) {
            selectedGames = new ArrayList<>();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.select_game));
        initToolbar();
        setToolbarLineViewVisibility(View.GONE);
        initAdapter();
        initListener();

        hasLoaded = true;
        // Shows the empty-state prompt text in place of a list until a search fills it.
        loadingLayout.onOk(true, getString(R.string.add_collection_empty_text));
    }

    public final void initListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ivClear.setVisibility(isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            public void afterTextChanged(Editable s) {
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));

        RxView.clicks(ivClear).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                etSearch.setText("");
            }
        });
        RxView.clicks(tvSearch).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                search();
            }
        });
    }

    // The send and search actions or the enter key start a search
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
            // Routing through the button puts key-triggered searches under the same 1000 ms
            // throttle, and returning true consumes the event.
            tvSearch.performClick();
            return true;
        }
        return false;
    }

    public final void initAdapter() {
        adapter = new AddCollectionSelectAdapter(this, new AddCollectionSelectAdapter.GameSelectListener() {
            @Override
            public void onSelect(BeanGame game) {
                toggleGame(game);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public final void search() {
        keyword = etSearch.getText().toString();
        // An empty box shows a toast and starts no request.
        if (isEmpty(keyword)) {
            ToastUtils.show(AddCollectionSelectActivity.this, getString(R.string.toast_search_empty));
            return;
        }
        onRefresh();
    }

    public final void loadGames() {
        KeyboardUtils.hideSoftInput(getWindow());
        ApiManager.getInstance().serverMyList(CLASS_ID, "", "", page, keyword, basicActivity, new ApiCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList result) {
                // A null result or null data leaves the list and page unchanged. page == 1 tells
                // the adapter whether this is a fresh search or a further page. page advances only
                // after a successful response, so a failed load retries the same page.
                if (result != null && result.getData() != null) {
                    List<BeanGame> list = result.getData().getList();
                    list = markSelectedGames(list);

                    adapter.setKeyword(keyword);
                    adapter.addItems(list, page == 1);
                    recyclerView.onOk(!ListUtils.isEmpty(list), getString(R.string.no_data));
                    page++;
                }
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onRefresh() {
        loadingLayout.startLoading(true);
        // Resetting page before loading makes the next response count as the first page.
        page = 1;
        loadGames();
    }

    @Override
    public void onLoadMore() {
        loadGames();
    }

    public final void toggleGame(BeanGame game) {
        // Reads isSelect as the game's new state. A selected game is appended without a duplicate
        // check, and an unselected one removes the first entry with the same id. The break stops
        // iteration right after remove, so the for-each iterator is never advanced over the
        // changed list.
        if (game == null) return;
        if (game.isSelect()) {
            selectedGames.add(game);
        } else {
            for (BeanGame game1 : selectedGames) {
                if (game.getId().equals(game1.getId())) {
                    selectedGames.remove(game1);
                    break;
                }
            }
        }
    }

    public final List<BeanGame> markSelectedGames(List<BeanGame> array) {
        // Each fetched game whose id matches a selected game copies that game's flag; with n
        // fetched and m selected this compares n×m pairs. The list is changed in place and
        // returned.
        for (BeanGame game1 : array) {
            for (BeanGame game2 : selectedGames) {
                if (game1.getId().equals(game2.getId())) {
                    game1.setSelect(game2.isSelect());
                }
            }
        }
        return array;
    }

    @Override
    public void finish() {
        // Runs on every close, back included, so the caller always receives the current selection;
        // the result code is 1001, not RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("array", (Serializable) selectedGames);
        setResult(REQUEST_CODE_ADD_OK, intent);
        super.finish();
    }
}
