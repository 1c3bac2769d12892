/*
 * Lists, page by page, the games returned by getGamePlayTimeList, using the page counter and
 * recycler view from BaseRecyclerActivity. onRefresh resets the counter to 1 and onLoadMore reuses
 * it. Each successful response replaces the list when it is page 1 and appends otherwise, then
 * advances the counter. Each row's tap hands the chosen game back to the caller.
 */
package com.a3733.gamebox.ui.fanli;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.ApiCallback;
import app.api.ApiManager;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.jakewharton.rxbinding2.view.RxView;

import image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Picks the game of a rebate application from the games the user has played: a tap returns the
 * game as the extra "item" with RESULT_OK and closes the screen.
 */
public class ChooseGameActivity extends BaseRecyclerActivity {

    /**
     * Result key under which the chosen BeanGame is put in the returned intent. The caller reads
     * it with this same key in onActivityResult.
     */
    public static final String EXTRA_ITEM = "item";

    public GameAdapter gameAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_list;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.select_game));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, since recyclerView comes from the base class and must exist
        // before an adapter can be attached.
        gameAdapter = new GameAdapter(activity);
        recyclerView.setAdapter(gameAdapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadGames();
    }

    @Override
    public void onLoadMore() {
        loadGames();
    }

    /**
     * The counter is read twice, when the request is sent and again in onOk. Page 1 means
     * "replace", so a refresh that resets page to 1 clears the old rows when its response arrives.
     */
    public final void loadGames() {
        ApiManager.getInstance().getGamePlayTimeList(activity, page, new ApiCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList jBean) {
                JBeanGameList.DataBean data = jBean.getData();
                // A response without data changes nothing: no rows are added, the recycler view is
                // not told of the result, and the page counter stays.
                if (data == null) {
                    return;
                }
                List<BeanGame> list = data.getList();
                if (list != null) {
                    // page == 1 clears the adapter first. Later pages append. For example, after a
                    // refresh, page 1 replaces, page becomes 2, and the next load appends.
                    gameAdapter.addItems(list, page == 1);
                    // Tells the list whether this page held any items and passes the server
                    // message. An empty page reports false.
                    recyclerView.onOk(list.size() > 0, jBean.getMsg());
                    // Advances only after a non-null list, so a null list repeats the same page on
                    // the next load.
                    page++;
                }
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    public static class GameAdapter extends HMBaseAdapter<BeanGame> {

        public GameAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
            return new ViewHolder(inflate(parent, R.layout.item_buy_xiao_hao_choose_game));
        }

        public class ViewHolder extends HMBaseViewHolder {

            private final ImageView ivIcon;
            private final TextView tvTitle;

            public ViewHolder(View itemView) {
                super(itemView);
                ivIcon = itemView.findViewById(R.id.ivIcon);
                tvTitle = itemView.findViewById(R.id.tvTitle);
            }

            @Override
            public void onBind(int position) {
                final BeanGame game = getItem(position);
                // Rounds the icon with a 10f radius, showing shape_place_holder until the picture
                // loads.
                ImageLoader.loadRound(mActivity, game.getTitlepic(), ivIcon, 10f, R.drawable.shape_place_holder);
                tvTitle.setText(game.getTitle());
                // throttleFirst lets the first tap through and drops taps in the next 500 ms, so a
                // double tap cannot set the result and finish twice.
                RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent data = new Intent();
                        // BeanGame goes into the intent as a Serializable extra, so the caller
                        // gets a deserialized copy.
                        data.putExtra(EXTRA_ITEM, game);
                        mActivity.setResult(Activity.RESULT_OK, data);
                        mActivity.finish();
                    }
                });
            }
        }
    }
}
