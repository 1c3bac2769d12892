/*
 * Lists the user's questions page by page into a GameQuestionAdapter. Refresh resets page to 1 and
 * load more asks for the current page. page advances only after a successful answer, so a failed
 * page is asked for again next time.
 */
package com.a3733.gamebox.ui.question.mine;

import android.os.Bundle;

import java.util.List;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameQuestionAdapter;
import com.a3733.gamebox.bean.question.BeanQuestion;
import com.a3733.gamebox.bean.question.JBeanGameQuestion;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

/** The questions the user asked about games, with their first answer, a page at a time. */
public class MyQuestionActivity extends BaseRecyclerActivity {

    public GameQuestionAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_list;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("我的问答");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter gets null as its second argument; what that turns off is decided inside
        // GameQuestionAdapter.
        adapter = new GameQuestionAdapter(this, null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        loadList();
    }

    private void loadList() {
        ApiManager.getInstance().myGameQa(this, page, new ApiCallback<JBeanGameQuestion>() {
            @Override
            public void onOk(JBeanGameQuestion bean) {
                // A missing data object or list becomes null instead of failing, and a null list
                // is reported as no more items.
                List<BeanQuestion> list = bean.getData() == null ? null : bean.getData().getList();
                // Checked before page++ below, so true means the answer to the first page.
                adapter.addItems(list, page == 1);
                recyclerView.onOk(list != null && !list.isEmpty(), null);
                // Incremented only on success; onNg leaves page alone, so the same page is
                // requested again.
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
