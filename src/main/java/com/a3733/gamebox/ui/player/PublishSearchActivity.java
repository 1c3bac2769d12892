/*
 * Runs a game search that restarts on every change to the search box and pages further results
 * into a PublishSearchResultGameAdapter with its wish footer turned on. The current keyword and
 * page are shared state, read when a request is sent and checked again when it answers. An answer
 * that no longer matches either is thrown away, so only the newest query fills the list. A
 * RESULT_OK from request 1002 closes the screen.
 */
package com.a3733.gamebox.ui.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.api.ApiCallback;
import app.api.ApiManager;
import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.player.PublishSearchResultGameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

/**
 * 发布: search the game to recommend; a picked game opens its recommendation form
 * (PublishSearchResultGameAdapter), and the wish footer shows once every result is loaded.
 */
public class PublishSearchActivity extends BaseRecyclerActivity implements TextWatcher {

    /**
     * Read from the "hasDraft" extra; false when the screen is opened through start(Context).
     */
    public boolean hasDraft;
    /**
     * Trimmed text of the search box, replaced on every edit.
     */
    public String keyword = "";
    public PublishSearchResultGameAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, PublishSearchActivity.class);
        ActivityNavigator.start(context, intent);
    }

    public static void start(Context context, boolean hasDraft) {
        Intent intent = new Intent(context, PublishSearchActivity.class);
        intent.putExtra("hasDraft", hasDraft);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_search;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        hasDraft = intent.getBooleanExtra("hasDraft", false);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("发布");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new PublishSearchResultGameAdapter(this, false);
        adapter.setShowWishFooter(true);
        recyclerView.setAdapter(adapter);
        EditText etSearch = findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        searchGames();
    }

    @Override
    public void onLoadMore() {
        searchGames();
    }

    public final void searchGames() {
        // The keyword and page are captured at send time so the callbacks can tell whether they
        // still match the current ones.
        final String requestKeyword = keyword;
        final int requestPage = page;
        ApiManager.getInstance().searchGames(keyword, this, page, new ApiCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList bean) {
                // Stale answers are dropped. If the user types "ab" while the request for "a" is
                // in flight, the reply for "a" arrives with keyword "ab" and is ignored.
                if (!requestKeyword.equals(keyword) || requestPage != page) {
                    return;
                }
                List<BeanGame> list = bean.getData().getList();
                // The flag is true only for page 1, the request that begins a new search, as
                // opposed to one that extends it.
                adapter.addItems(list, requestPage == 1);
                // Advances from the captured page, so after page 1 loads the next load more asks
                // for page 2.
                page = requestPage + 1;
                // Reports whether this page held any games, together with the server's message.
                recyclerView.onOk(list.size() > 0, bean.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                if (!requestKeyword.equals(keyword) || requestPage != page) {
                    return;
                }
                recyclerView.onNg(code, msg);
            }
        });
    }

    // The form (PublishRecommendActivity, request code 1002) answers RESULT_OK once published: back to the list.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each keystroke restarts the search at page 1, with no delay. The stale-answer check
        // above keeps only the latest keyword's results.
        keyword = s.toString().trim();
        onRefresh();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
