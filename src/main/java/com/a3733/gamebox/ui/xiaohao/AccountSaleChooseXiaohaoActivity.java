/*
 * Lists, page by page, the xiaohao entries of one game for the account-sale flow. Callers open it
 * through start, which puts the game id, name and icon into the intent and launches the screen for
 * a result under the given request code; initData reads these values back. initView shows the game
 * header only when both the name and the icon are present. loadPage will not run without a game
 * id: it shows a toast and closes the screen instead. Paging uses the shared page field, which a
 * refresh sets to 1 and each successful load moves to the next page.
 */
package com.a3733.gamebox.ui.xiaohao;

import image.ImageLoader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import util.ActivityNavigator;
import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.accountsale.AccountSaleChooseXiaohaoAdapter;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseXiaohaoList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

/**
 * 小号交易选择小号界面
 */
public class AccountSaleChooseXiaohaoActivity extends BaseRecyclerActivity {

    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvGameName)
    TextView tvGameName;
    @BindView(R.id.llGameInfo)
    LinearLayout llGameInfo;

    public AccountSaleChooseXiaohaoAdapter adapter;
    public String gameIcon, gameName, gameId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_sale_choose_xiaohao;
    }

    /**
     * These extra keys must match the ones read in initData.
     */
    public static void start(Activity activity, String gameId, String gameName, String gameIcon, int requestCode) {
        Intent intent = new Intent(activity, AccountSaleChooseXiaohaoActivity.class);
        intent.putExtra("game_id", gameId);
        intent.putExtra("game_name", gameName);
        intent.putExtra("game_icon", gameIcon);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initData() {
        // An extra missing from the intent comes back as null.
        gameId = getIntent().getStringExtra("game_id");
        gameName = getIntent().getStringExtra("game_name");
        gameIcon = getIntent().getStringExtra("game_icon");
    }

    public final void initView() {
        setupEmptyView();

        adapter = new AccountSaleChooseXiaohaoAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // If either value is blank the whole header is hidden, so a name is never shown without
        // its icon.
        if (isBlank(gameName) || isBlank(gameIcon)) {
            llGameInfo.setVisibility(View.GONE);
        } else {
            llGameInfo.setVisibility(View.VISIBLE);
            tvGameName.setText(gameName);
            ImageLoader.loadImage(context, gameIcon, ivGameIcon);
        }

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        ((TextView) toolbar.findViewById(R.id.tvTitle)).setText(getString(R.string.select_trumpet));
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNavigator.setStatusBarTransparent(context, true);
        initView();
    }

    @Override
    public void onLoadMore() {
        // Loads the page stored by the last successful load.
        loadPage(page);
    }

    @Override
    public void onRefresh() {
        // Sets the page back to 1 so the adapter receives a first page.
        loadPage(page = 1);
    }

    public final void setupEmptyView() {
        View view = View.inflate(context, R.layout.layout_xiao_hao_empty, null);
        view.setBackgroundColor(0);
        ((TextView) view.findViewById(R.id.tvEmpty)).setText(getString(R.string.the_current_game_is_not_available_for_sale));
        listView.setEmptyView(view);
    }

    public final void loadPage(int page) {
        // The check runs on every load, so a screen opened without a game id sends no request: the
        // user gets a toast and the screen closes.
        if (isBlank(gameId)) {
            ToastUtils.showToast(context, getString(R.string.please_select_a_game_first));
            finish();
            return;
        }
        ApiManager.getInstance().getXiaohaoList(context, gameId, page, new ApiCallback<JBeanAccountSaleChooseXiaohaoList>() {
            @Override
            public void onOk(JBeanAccountSaleChooseXiaohaoList result) {
                if (result != null) {
                    JBeanAccountSaleChooseXiaohaoList.DataBean data = result.getData();
                    if (data != null) {
                        List<JBeanAccountSaleChooseXiaohaoList.XiaohaoBean> list = data.getList();
                        // True only for page 1, which separates a fresh list from a further page.
                        adapter.addItems(list, page == 1);
                        recyclerView.onOk(list.size() > 0, null);
                        // Uses the requested page, not the field, so the next load-more asks for
                        // the page after the one that just arrived.
                        AccountSaleChooseXiaohaoActivity.this.page = page + 1;
                    }
                }
            }

            @Override
            public void onNg(int err, String msg) {
                // On failure the page field is unchanged, so the same page is requested again.
                recyclerView.onNg(err, msg);
            }
        });
    }

}
