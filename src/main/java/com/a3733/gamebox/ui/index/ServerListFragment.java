/*
 * Lists game servers of one type in a paged recycler list with a fixed header. The type is given
 * to newInstance as an int and stored under "type". onViewCreated creates a ServerListAdapter for
 * that type and builds the header: a centered notice above a divider, attached to the recycler and
 * added to the bound container while invisible. loadServers fetches a page; on success it shows
 * the header, hands the items to the adapter and advances page. Failures go to the recycler and
 * leave page unchanged.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.DensityUtil;

import app.api.ApiManager;
import app.api.ApiCallback;

import butterknife.BindView;

import app.adpopup.AppUtils;

import cn.luhaoming.libraries.widget.HMRecyclerView;
import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.ServerListAdapter;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.JBeanServerList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

public class ServerListFragment extends BaseRecyclerFragment {

    @BindView(R.id.container)
    FrameLayout container;
    public int serverType;
    public ServerListAdapter adapter;
    public RecyclerViewHeader headerView;

    public static ServerListFragment newInstance(int serverType) {
        ServerListFragment instance = new ServerListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", serverType);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
        serverType = getArguments().getInt("type");
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        adapter = new ServerListAdapter(basicActivity, serverType);
        recyclerView.setAdapter(adapter);

        setupHeader();
    }

    /**
     * The header lives in the container beside the list rather than as an adapter row, and
     * attachTo links it to the recycler. It must run after both recyclerView and the bound
     * container exist. It stays invisible until the first successful load, so it never shows over
     * an empty or failed list.
     */
    public final void setupHeader() {
        headerView = new RecyclerViewHeader(basicActivity);
        headerView.setOrientation(LinearLayout.VERTICAL);

        TextView tvHeader = new TextView(basicActivity);
        tvHeader.setTextSize(14);
        tvHeader.setGravity(Gravity.CENTER);
        tvHeader.setTextColor(basicActivity.getResources().getColor(R.color.orange_normal));
        tvHeader.setText(R.string.service_information_is_for_reference_only);
        // The notice row is 45dp tall. The divider below it is 1 pixel, not 1dp.
        headerView.addView(tvHeader, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(45));

        View  line = new View(basicActivity);
        line.setBackgroundColor(basicActivity.getResources().getColor(R.color.gray245));
        headerView.addView(line, ViewGroup.LayoutParams.MATCH_PARENT, 1);

        headerView.attachTo(recyclerView);
        headerView.setVisibility(View.INVISIBLE);
        container.addView(headerView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadServers(page);
    }

    @Override
    public void onLoadMore() {
        loadServers(page);
    }

    public final void loadServers(final int page) {
        // The server type is sent as a string, so type 2 becomes "2", while the first two
        // arguments are passed as null.
        ApiManager.getInstance().getServerList(null, null, String.valueOf(serverType),
                page, basicActivity, new ApiCallback<JBeanServerList>() {
                    @Override
                    public void onOk(JBeanServerList result) {
                        List<BeanServer> data = result.getData();
                        // Runs AppUtils.stampServerInitTime on the list before the adapter
                        // receives it.
                        AppUtils.stampServerInitTime(data);
                        if (page == 1) {
                            // The response's time is stored in the adapter only from page 1, and
                            // later pages keep that value.
                            adapter.setServerTimeMillis(result.getTime());
                        }
                        headerView.setVisibility(View.VISIBLE);
                        adapter.addItems(data, page == 1);
                        incrementPage();
                        // Reports more data while a page is non-empty, so the first empty page
                        // ends load-more.
                        getOkRecyclerView().onOk(data.size() > 0, result.getMsg());
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        getErrorRecyclerView().onNg(code, msg);
                    }
                });
    }

    private HMRecyclerView getErrorRecyclerView() {
        return recyclerView;
    }

    /**
     * Returns the value before the increment, which the caller ignores.
     */
    private int incrementPage() {
        return page++;
    }

    private HMRecyclerView getOkRecyclerView() {
        return recyclerView;
    }
}
