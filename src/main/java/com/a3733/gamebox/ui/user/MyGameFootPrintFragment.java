/*
 * Shows a paged list of game footprints fetched from the API, with per-row delete and a batch edit
 * mode that deletes the checked rows. Paging runs from onRefresh and onLoadMore into loadPage,
 * which advances currentPage after each successful response. Edit mode belongs to the host
 * MyGameTabActivity. The fragment reads it each time it is shown and registers a callback, so a
 * toolbar toggle updates the check boxes, the bottom edit bar, row sliding and pull-to-refresh
 * together. Both delete paths call the same footprint delete endpoint. Afterwards they either
 * reload from page one or update the adapter in place.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.ToastUtils;

import app.api.ApiManager;
import app.api.ApiCallback;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.MyStarsGameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.JBeanGameStars;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.widget.SlideRecyclerView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 我的游戏--足迹
 */
public class MyGameFootPrintFragment extends BaseRecyclerFragment {

    @BindView(R.id.recyclerView)
    SlideRecyclerView recyclerView;

    @BindView(R.id.cbAll)
    CheckBox cbAll;
    @BindView(R.id.btnDelete)
    TextView btnDelete;
    @BindView(R.id.itemEdt)
    RelativeLayout itemEdt;

    /**
     * Created in initView, and every listener and callback below uses it, so none of them may run
     * before initView.
     */
    public MyStarsGameAdapter adapter;
    /**
     * Local copy of the host activity's edit flag, read again after each successful load and each
     * time the fragment is shown.
     */
    public boolean editMode;
    /**
     * True when the adapter held at least one row after the last successful load; the edit bar
     * needs both this and edit mode to be visible.
     */
    public boolean hasItems;

    @Override
    public int getLayout() {
        return R.layout.fragment_stars_child;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new MyStarsGameAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        // Must come after the adapter is assigned, because initListener registers callbacks on the
        // adapter.
        initListener();
    }

    public final void initListener() {
        // Clicks within 500 ms of the last accepted click are dropped; the header box's current
        // checked state is pushed to every row.
        RxView.clicks(cbAll).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                adapter.setCheckAll(cbAll.isChecked());
            }
        });
        RxView.clicks(btnDelete).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                deleteSelected();
            }
        });

        // Keeps the header box in step when the adapter reports that all rows have become checked
        // or not.
        adapter.setOnCheckChangeListener(new MyStarsGameAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckedAllChanged(boolean isCheckAll) {
                cbAll.setChecked(isCheckAll);
            }
        });

        // Fired by a row's delete button with that row's adapter position.
        adapter.setOnDeleteClickListener(new MyStarsGameAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(View v, int position) {
                deleteItem(position);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Restarts paging at 1, so loadPage passes true as the second argument of addItems.
        currentPage = 1;
        loadPage(currentPage);
    }

    @Override
    public void onLoadMore() {
        // currentPage already points at the next unloaded page because loadPage increments it
        // after each success; a failed load leaves it unchanged, so the next call retries the same
        // page.
        loadPage(currentPage);
    }

    public final void loadPage(final int page) {
        ApiManager.getInstance().getGameFootprints(page, mActivity, new ApiCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList jBeanGameList) {
                List<BeanGame> list = jBeanGameList.getData().getList();
                // The flag is true only for page 1, the case reached from onRefresh.
                adapter.addItems(list, page == 1);
                currentPage++;
                // The first argument tells the list whether this page returned any rows; an empty
                // page gives false.
                recyclerView.onOk(list.size() > 0, jBeanGameList.getMsg());
                if (adapter.getItems().size() > 0) {
                    hasItems = true;
                } else {
                    hasItems = false;
                }
                // Assumes the host is MyGameTabActivity; any other host makes this cast throw
                // ClassCastException.
                editMode = ((MyGameTabActivity) mActivity).isEditMode();
                // The edit bar appears only when rows exist and edit mode is on; a load with zero
                // rows hides it even while editing.
                itemEdt.setVisibility(!hasItems || !editMode ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onShownChanged(boolean shown, boolean firstShown) {
        super.onShownChanged(shown, firstShown);
        // Only the visible fragment syncs, because edit mode may have changed while it was hidden.
        if (shown) {
            editMode = ((MyGameTabActivity) mActivity).isEditMode();
            if (!editMode) {
                cbAll.setChecked(false);
            }
            adapter.setShowCheckBox(editMode);
            itemEdt.setVisibility(!hasItems || !editMode ? View.GONE : View.VISIBLE);
            // Row sliding and pull-to-refresh are off while editing and on otherwise.
            recyclerView.setIsSlide(!editMode);
            setRefreshEnable(!editMode);
            ((MyGameTabActivity) mActivity).setOnEditListener(new MyGameTabActivity.EditModeListener() {
                @Override
                public void callback(boolean edit) {
                    // Every toggle, into or out of edit mode, starts with the header box cleared;
                    // hasItems here is the value from the latest load.
                    cbAll.setChecked(false);
                    adapter.setShowCheckBox(edit);
                    itemEdt.setVisibility(!hasItems || !edit ? View.GONE : View.VISIBLE);
                    recyclerView.setIsSlide(!edit);
                    setRefreshEnable(!edit);
                }
            });
        }
    }

    public final void deleteSelected() {
        // With nothing checked, no request is sent and a toast asks the user to pick games.
        if (adapter.getSelectGameIds().size() == 0) {
            ToastUtils.show(mActivity, getString(R.string.please_select_the_game_to_delete));
            return;
        }
        // Strips the brackets from the collection's text form. For a standard Java collection
        // holding 12 and 34, "[12, 34]" becomes "12, 34", separated by a comma and a space.
        String ids = adapter.getSelectGameIds().toString().replace("[", "").replace("]", "");
        ApiManager.getInstance().deleteGameFootprints(ids, mActivity, new ApiCallback<JBeanGameStars>() {
            @Override
            public void onOk(JBeanGameStars jBeanGameStars) {
                ToastUtils.show(mActivity, jBeanGameStars.getMsg());
                adapter.setShowCheckBox(false);
                // Reloads from page 1 so the deleted rows disappear and hasItems is computed
                // again.
                onRefresh();
                // After 100 ms the activity leaves edit mode. That resets the toolbar text and,
                // through the registered callback, hides the edit bar and turns sliding and
                // refresh back on.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((MyGameTabActivity) mActivity).setEditMode(false);
                    }
                }, 100);
            }

            @Override
            public void onNg(int code, String msg) {
                // On failure the selection and edit mode stay as they were.
                ToastUtils.show(mActivity, msg);
            }
        });
    }

    public final void deleteItem(final int position) {
        // Read when the request is made; the same position is used again when the response
        // arrives.
        String ids = adapter.getItem(position).getId();
        ApiManager.getInstance().deleteGameFootprints(ids, mActivity, new ApiCallback<JBeanGameStars>() {
            @Override
            public void onOk(JBeanGameStars jBeanGameStars) {
                ToastUtils.show(mActivity, jBeanGameStars.getMsg());
                adapter.getItems().remove(position);
                adapter.notifyItemRemoved(position);
                // Skipped when the removed row was the last one. With 5 rows, deleting position 1
                // leaves 4 and rebinds the range (1, 3). Deleting position 4 leaves 4, equal to
                // the position, so no rows follow it.
                if (position != adapter.getItems().size()) {   //刷新被删除的地方开始之后的items
                    adapter.notifyItemRangeChanged(position, adapter.getItems().size() - position);
                }
                // Collapses the slid-open row on the list.
                recyclerView.closeMenu();
                // When the last row is deleted, the list reloads from page 1 so the empty state
                // and hasItems come from the server.
                if (adapter.getItems().size() == 0) {
                    onRefresh();
                }
            }

            @Override
            public void onNg(int code, String msg) {
                // On failure the row stays in place.
                ToastUtils.show(mActivity, msg);
            }
        });

    }

}
