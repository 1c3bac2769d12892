/*
 * Shows a paged list of "tao" card entries for one list id that arrives in the launching intent.
 * The base recycler activity calls onRefresh and onLoadMore, and both go through loadGiftList. The
 * callback fills the adapter and then advances the shared page counter, so each later load asks
 * for the next page.
 */
package com.a3733.gamebox.ui.game;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.api.ApiManager;
import app.api.ApiCallback;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameGiftTaoAdapter;
import com.a3733.gamebox.bean.JBeanCardTaoList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

public class GameGiftTaoListActivity extends BaseRecyclerActivity {

    public GameGiftTaoAdapter adapter;
    public String listId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The intent extra "id" holds the list id that every page request sends.
        listId = intent.getStringExtra("id");
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.taohao_list);
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new GameGiftTaoAdapter(context);
        recyclerView.setAdapter(adapter);
        recyclerView.setPaddingTop(5);
    }

    @Override
    public void onLoadMore() {
        loadGiftList(page);
    }

    @Override
    public void onRefresh() {
        // Resets to the first page so that the callback replaces the adapter contents instead of
        // appending.
        page = 1;
        loadGiftList(page);
    }

    /**
     * The page parameter hides the inherited field, so the callback sees the page number as it was
     * when the request was sent, while the field itself is advanced through the qualified this.
     */
    public final void loadGiftList(final int page) {
        ApiManager.getInstance().getCardTaoList(listId, page, context, new ApiCallback<JBeanCardTaoList>() {
            @Override
            public void onOk(JBeanCardTaoList jBeanCardTaoList) {
                List<JBeanCardTaoList.DataBean> list = jBeanCardTaoList.getData();

                // A true second argument (page 1) replaces the items and any other page appends;
                // for example, a refresh gives page 1 and clears the old rows.
                adapter.addItems(list, page == 1);
                GameGiftTaoListActivity.this.page++;
                // Reports whether this page held any items, along with the server message, so the
                // recycler view can decide whether to keep loading more.
                recyclerView.onOk(list.size() > 0, jBeanCardTaoList.getMsg());
            }

            @Override
            public void onNg(int code,String msg) {
                recyclerView.onNg(code,msg);
            }
        });
    }

}
