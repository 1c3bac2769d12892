/*
 * Shows a user's home page as a paged list. start checks the user id and source and puts them in
 * the intent, and initIntentData reads them back. onCreate attaches a UserHomePageAdapter to the
 * inherited recyclerView. onRefresh resets pageIndex to 1 and reuses onLoadMore, which requests
 * that page with the stored id and source. On success the adapter gets the page bean, page 1 drops
 * old rows, the page's items are appended and pageIndex advances; failures go to
 * recyclerView.onNg.
 */
package com.a3733.gamebox.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.UserHomePageAdapter;
import com.a3733.gamebox.bean.JBeanUserHomePage;
import com.a3733.gamebox.bean.JBeandDynamic;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

public class UserHomePageActivity extends BaseRecyclerActivity {

    public static final String USER_ID = "user_id";
    public static final String USER_FROM = "user_from";

    @BindView(R.id.rvContainer)
    View rvContainer;

    public UserHomePageAdapter adapter;

    public String userId;
    public String userFrom;

    /**
     * Both values are checked before launch. An empty or null id or source shows a toast and
     * starts nothing, so the screen only opens with both extras set.
     */
    public static void start(Activity activity, String userId, String userFrom) {
        Intent intent = new Intent(activity, UserHomePageActivity.class);
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.show(activity, "userId can not be null");
            return;
        }
        if (TextUtils.isEmpty(userFrom)) {
            ToastUtils.show(activity, "userFrom can not be null");
            return;
        }
        intent.putExtra(USER_ID, userId);
        intent.putExtra(USER_FROM, userFrom);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // These literal keys match the USER_ID and USER_FROM constants that start writes.
            userId = intent.getStringExtra("user_id");
            userFrom = intent.getStringExtra("user_from");
        }
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.player_home_page);
        super.initToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new UserHomePageAdapter(basicActivity);
        recyclerView.setAdapter(adapter);
        rvContainer.setBackgroundColor(getResources().getColor(R.color.gray245));
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        onLoadMore();
    }

    @Override
    public void onLoadMore() {
        ApiManager.getInstance().getUserHomePage(userId, userFrom, pageIndex, basicActivity, new ApiCallback<JBeanUserHomePage>() {
            @Override
            public void onOk(JBeanUserHomePage bean) {
                // The page bean is handed to the adapter on every successful page, before any rows
                // change.
                adapter.setBeanUserHomePage(bean);
                // Clearing only on page 1 means a refresh replaces the list, while later pages
                // append to it.
                if (pageIndex == 1) {
                    adapter.clear();
                }
                // An empty bean is added first on page 1 only, so the list starts with one
                // placeholder row.
                if (pageIndex == 1) {
                    adapter.addItem(new JBeandDynamic.DataBean.Dynamic2SquareBean());
                }
                List<JBeandDynamic.DataBean.Dynamic2SquareBean> data = bean.getData().getList();
                adapter.addItems(data, false);
                // More pages are asked for while a page holds items; an empty page ends paging.
                recyclerView.onOk(data != null && data.size() > 0,
                        getString(R.string.all_calls_have_been_completed));

                // pageIndex advances only on success, so after a failure the next load asks for
                // the same page again; for example, a failed page 3 leaves pageIndex at 3.
                pageIndex++;
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
