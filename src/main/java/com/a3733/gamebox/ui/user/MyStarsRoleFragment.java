/*
 * Shows the user's starred roles as a paged, swipeable list and lets them remove stars one row at
 * a time or in bulk. initView creates the adapter and wires listeners. onRefresh and onLoadMore
 * both go through loadData, which fetches the list under the category string "5" and advances
 * currentPage on each success. Edit mode belongs to MyStarsActivity: whenever the fragment becomes
 * visible it reads the mode and registers a listener that toggles checkboxes, the bottom edit bar,
 * swipe menus and pull-to-refresh together. Bulk delete reloads from page one and then leaves edit
 * mode, while single delete removes the row locally.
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
import com.a3733.gamebox.adapter.MyStarsRoleAdapter;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanGameStars;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.widget.SlideRecyclerView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyStarsRoleFragment extends BaseRecyclerFragment {

    @BindView(R.id.cbAll)
    CheckBox cbAll;
    @BindView(R.id.btnDelete)
    TextView btnDelete;
    @BindView(R.id.itemEdt)
    RelativeLayout itemEdt;
    @BindView(R.id.recyclerView)
    SlideRecyclerView recyclerView;

    public MyStarsRoleAdapter adapter;
    /**
     * Set from the most recent response only, so an empty later page clears it even while earlier
     * rows are still shown; it is combined with the edit flag to decide whether the bottom bar
     * shows.
     */
    public boolean hasItems; //是否有数据
    /**
     * Local copy of the activity's edit flag, read back on each show and after each load.
     */
    public boolean editMode; //是否是编辑状态

    @Override
    public int getLayout() {
        return R.layout.fragment_stars_child;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        // The adapter must exist before initListener runs, because listeners are attached to it
        // there.
        adapter = new MyStarsRoleAdapter(activity);
        recyclerView.setAdapter(adapter);
        initListener();
    }

    @Override
    public void beforeInitView() {
    }

    public final void initListener() {
        // throttleFirst keeps the first tap and drops further taps for 500 ms; by the time accept
        // runs the box has already flipped, so its new state is pushed to every row.
        RxView.clicks(cbAll)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        adapter.setCheckAll(cbAll.isChecked());
                    }
                });

        // The same 500 ms throttle means a quick double tap sends only one delete request.
        RxView.clicks(btnDelete)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        deleteSelected();
                    }
                });

        // Keeps select-all in step when rows are checked one by one; setChecked does not raise a
        // click, so this never feeds back into the setCheckAll stream above.
        adapter.setOnCheckChangeListener(new MyStarsRoleAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckedChanged(boolean isAllChecked) {
                cbAll.setChecked(isAllChecked);
            }
        });

        // adapter删除监听
        adapter.setOnDeleteClickListener(new MyStarsRoleAdapter.OnDeleteClickListener() {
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
        // currentPage already points past the last loaded page, because loadData bumps it after
        // each success; after a refresh this asks for page 2.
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
        // The mode may have changed while this page was hidden, so it is read from the activity
        // before the views are updated, and an edit listener is set on the activity again on every
        // show.
        if(isVisible) {
            editMode = ((MyStarsActivity)activity).isEditMode();
            // Leaving edit mode clears select-all; entering it keeps whatever state the box had.
            if (!editMode) cbAll.setChecked(false);
            adapter.setShowCheckBox(editMode);
            itemEdt.setVisibility(hasItems && editMode ? View.VISIBLE : View.GONE);
            // Row swipe menus and pull-to-refresh are turned off while editing and back on
            // otherwise.
            recyclerView.setIsSlide(!editMode);
            setRefreshEnable(!editMode);

            ((MyStarsActivity) activity).setOnEditListener(new MyStarsActivity.OnEditListener() {
                @Override
                public void callback(boolean isEdit) {
                    // Unlike the show path, every toggle clears select-all, including a switch
                    // into edit mode.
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
        // The same category string "5" is passed to setStars in both delete paths.
        ApiManager.getInstance().getStarsRoleList(String.valueOf(5), page, activity, new ApiCallback<JBeanXiaoHaoTrade>() {
            @Override
            public void onOk(JBeanXiaoHaoTrade jBeanGameStrategyList) {
                List<BeanXiaoHaoTrade> list = jBeanGameStrategyList.getData().getList();
                List<BeanXiaoHaoTrade> beans = new ArrayList<>();
                // An empty later page reports that there is no more data and returns early,
                // leaving currentPage and hasItems untouched.
                if (list == null || list.isEmpty()) {
                    if (page == 1) {
                        BeanXiaoHaoTrade item = new BeanXiaoHaoTrade();
                        item.setViewType(0);
                    } else {
                        recyclerView.onOk(false, jBeanGameStrategyList.getMsg());
                        return;
                    }
                }
                // Each row gets view type 2 when its status is 7 and view type 1 otherwise, before
                // it is handed to the adapter.
                if (list != null) {
                    for (BeanXiaoHaoTrade bean : list) {
                        if (bean.getStatus() == 7) {
                            bean.setViewType(2);
                        } else {
                            bean.setViewType(1);
                        }
                        beans.add(bean);
                    }
                }
                // The second argument is true only for page 1, the refresh case.
                adapter.addItems(beans, page == 1);
                // A failed request skips this, so the next onLoadMore asks for the same page
                // again.
                currentPage++;
                recyclerView.onOk(beans.size() > 0, jBeanGameStrategyList.getMsg());
                if (list != null && list.size() > 0) {
                    hasItems = true;
                } else {
                    hasItems = false;
                }
                // hasItems may just have changed, so the bar is recomputed: a first page of 3 rows
                // in edit mode shows it, and an empty one hides it.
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
        // With nothing selected, a toast asks the user to pick a role and no request is sent.
        if (adapter.getSelectGameIds().size() == 0) {
            ToastUtils.show(activity, getString(R.string.please_select_the_role_to_delete));
            return;
        }

        // List.toString gives "[12, 34]"; stripping the brackets leaves "12, 34", which is sent as
        // one comma-separated id string.
        String contentId = adapter.getSelectGameIds().toString().replace("[", "").replace("]", "");
        ApiManager.getInstance().setStars(String.valueOf(5), contentId, false, activity, new ApiCallback<JBeanGameStars>() {
            @Override
            public void onOk(JBeanGameStars jBeanGameStars) {
                ToastUtils.show(activity, jBeanGameStars.getMsg());
                adapter.setShowCheckBox(false);
                // The list is reloaded from page one rather than pruned locally.
                onRefresh();
                // Edit mode on the activity is switched off 100 ms later, posted on the list
                // view's queue.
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
        // The row is captured now and looked up again in the callback, since the list may have
        // changed before the response arrives.
        final BeanXiaoHaoTrade item = adapter.getItem(position);
        // The id is read from the row at tap time and sent as a string.
        int contentId = item.getId();
        ApiManager.getInstance().setStars(String.valueOf(5), String.valueOf(contentId),
                false, activity, new ApiCallback<JBeanGameStars>() {
                    @Override
                    public void onOk(JBeanGameStars jBeanGameStars) {
                        ToastUtils.show(activity, jBeanGameStars.getMsg());
                        // indexOf returns -1 when the captured row is no longer in the list (for
                        // example after a refresh), and then nothing is removed.
                        int index = adapter.getItems().indexOf(item);
                        if (index >= 0) {
                            adapter.getItems().remove(index);
                            adapter.notifyItemRemoved(index);
                            // Rows after the removed one shift up and need rebinding: removing
                            // index 2 from 5 rows leaves 4, so 4 - 2 = 2 rows from index 2 are
                            // notified. Removing the last row skips this step.
                            if (index != adapter.getItems().size()) {
                                adapter.notifyItemRangeChanged(index, adapter.getItems().size() - index);
                            }
                        }
                        recyclerView.closeMenu();
                        // Once the last row is removed, the list reloads from page 1.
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
