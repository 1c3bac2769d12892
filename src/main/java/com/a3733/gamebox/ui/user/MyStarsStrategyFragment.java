/*
 * Shows the user's starred strategy articles as a paged list with swipe delete and bulk delete,
 * following the same flow as the role page. loadData fetches favorites under category string "1"
 * and advances currentPage on success. onShownChanged syncs with MyStarsActivity's edit mode and
 * sets its edit listener, and both delete paths call setStars with the same category string.
 * Unlike the role page, rows reach the adapter unchanged and hasItems reflects the adapter's full
 * row count rather than the last page.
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
import com.a3733.gamebox.adapter.MyStarsStrategyAdapter;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.bean.JBeanGameStars;
import com.a3733.gamebox.bean.JBeanNewsList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.widget.SlideRecyclerView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyStarsStrategyFragment extends BaseRecyclerFragment {

    @BindView(R.id.cbAll)
    CheckBox cbAll;
    @BindView(R.id.btnDelete)
    TextView btnDelete;
    @BindView(R.id.itemEdt)
    RelativeLayout itemEdt;
    @BindView(R.id.recyclerView)
    SlideRecyclerView recyclerView;

    public MyStarsStrategyAdapter adapter;
    /**
     * Computed from the adapter's total row count after each load, so an empty later page keeps it
     * true.
     */
    public boolean hasItems; //是否有数据
    public boolean editMode; //是否是编辑状态

    @Override
    public int getLayout() {
        return R.layout.fragment_stars_child;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        // Created before initListener, which attaches listeners to this adapter.
        adapter = new MyStarsStrategyAdapter(activity);
        recyclerView.setAdapter(adapter);
        initListener();
    }

    @Override
    public void beforeInitView() {
    }

    public final void initListener() {
        // The box has already flipped when accept runs; further taps within 500 ms are dropped.
        RxView.clicks(cbAll)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        adapter.setCheckAll(cbAll.isChecked());
                    }
                });

        RxView.clicks(btnDelete)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        deleteSelected();
                    }
                });

        // Mirrors row checks onto select-all; setChecked raises no click, so it does not loop back
        // into setCheckAll.
        adapter.setOnCheckChangeListener(new MyStarsStrategyAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckedChanged(boolean isAllChecked) {
                cbAll.setChecked(isAllChecked);
            }
        });

        // adapter删除监听
        adapter.setOnDeleteClickListener(new MyStarsStrategyAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(View v, int position) {
                deleteItem(position);
            }
        });
    }

    @Override
    public void onRefresh() {
        currentPage = 1; // 刷新后重置为第一页
        loadData(1);
    }

    @Override
    public void onLoadMore() {
        // loadData bumps currentPage after each success, so this continues from the next unread
        // page.
        loadData(currentPage);
    }

    /**
     * fragment 可见变化了
     *
     * @param isVisible true 可见，false 不可见
     */
    @Override
    public void onShownChanged(boolean isVisible, boolean isInit) {
        super.onShownChanged(isVisible, isInit);
        // The mode is read back from the activity because it may have changed while this page was
        // hidden.
        if(isVisible) {
            editMode = ((MyStarsActivity)activity).isEditMode();
            if (!editMode) cbAll.setChecked(false);
            adapter.setShowCheckBox(editMode);
            itemEdt.setVisibility(hasItems && editMode ? View.VISIBLE : View.GONE);
            recyclerView.setIsSlide(!editMode);
            setRefreshEnable(!editMode);

            ((MyStarsActivity) activity).setOnEditListener(new MyStarsActivity.OnEditListener() {
                @Override
                public void callback(boolean isEdit) {
                    // Each toggle clears select-all; swipe menus and refresh are disabled while
                    // editing.
                    cbAll.setChecked(false);
                    adapter.setShowCheckBox(isEdit);
                    itemEdt.setVisibility(hasItems && isEdit ? View.VISIBLE : View.GONE);
                    recyclerView.setIsSlide(!isEdit);
                    setRefreshEnable(!isEdit);
                }
            });
        }
    }

    public final void loadData(final int page) {
        // The category string "1" is the same one passed to setStars when deleting.
        ApiManager.getInstance().getStarsNewsList(String.valueOf(1), page, activity, new ApiCallback<JBeanNewsList>() {
            @Override
            public void onOk(JBeanNewsList jBeanGameStrategyList) {
                // Rows are passed through without view-type tagging; an empty later page still
                // bumps currentPage and reports no more data through onOk(false, ...).
                List<BeanNews> beans = jBeanGameStrategyList.getData().getList();

                adapter.addItems(beans, page == 1);
                currentPage++;
                recyclerView.onOk(beans.size() > 0, jBeanGameStrategyList.getMsg());
                // Example: page 3 comes back empty with 40 rows already shown, so hasItems stays
                // true and the edit bar stays visible in edit mode.
                if (adapter.getItems().size() > 0) {
                    hasItems = true;
                } else {
                    hasItems = false;
                }
                editMode = ((MyStarsActivity)activity).isEditMode();
                itemEdt.setVisibility(hasItems && editMode ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    /**
     * 删除收藏
     */
    public final void deleteSelected() {
        // With nothing selected, a toast asks the user to pick one and no request goes out.
        if (adapter.getSelectGameIds().size() == 0) {
            ToastUtils.show(activity, getString(R.string.please_select_the_game_to_delete));
            return;
        }

        // Selected ids such as [7, 9] become "7, 9" once the brackets are stripped.
        String contentId = adapter.getSelectGameIds().toString().replace("[", "").replace("]", "");
        ApiManager.getInstance().setStars(String.valueOf(1), contentId, false, activity, new ApiCallback<JBeanGameStars>() {
            @Override
            public void onOk(JBeanGameStars jBeanGameStars) {
                ToastUtils.show(activity, jBeanGameStars.getMsg());
                adapter.setShowCheckBox(false);
                // The list reloads from page one, then edit mode is turned off on the activity
                // after 100 ms.
                onRefresh();
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((MyStarsActivity)activity).setEditMode(false);
                    }
                }, 100);
            }

            @Override
            public void onNg(int code, String msg) {
                ToastUtils.show(activity, msg);
            }
        });
    }

    public final void deleteItem(final int position) {
        // The row is looked up again in the callback, since the list may have changed meanwhile.
        final BeanNews item = adapter.getItem(position);
        // The id is already a string, so it is sent to setStars unconverted.
        String contentId = item.getId();
        ApiManager.getInstance().setStars(String.valueOf(1), contentId, false, activity, new ApiCallback<JBeanGameStars>() {
            @Override
            public void onOk(JBeanGameStars jBeanGameStars) {
                ToastUtils.show(activity, jBeanGameStars.getMsg());
                // A result of -1 means the row has left the list in the meantime, and nothing is
                // removed.
                int index = adapter.getItems().indexOf(item);
                if (index >= 0) {
                    adapter.getItems().remove(index);
                    adapter.notifyItemRemoved(index);
                    // Shifted rows are rebound: removing index 1 from 3 rows notifies 3 - 1 - 1 =
                    // 1 row starting at index 1; removing the last row skips this.
                    if (index != adapter.getItems().size()) {
                        adapter.notifyItemRangeChanged(index, adapter.getItems().size() - index);
                    }
                }
                recyclerView.closeMenu();
                // An emptied list triggers a reload from page 1.
                if (adapter.getItems().size() == 0) {
                    onRefresh();
                }
            }

            @Override
            public void onNg(int code, String msg) {
                ToastUtils.show(activity, msg);
            }
        });
    }
}
