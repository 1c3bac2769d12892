/*
 * A bottom dialog for picking one game category, which reports the chosen id on confirm. The
 * constructor inflates and binds the layout, stretches the window full width at the bottom,
 * attaches throttled click handlers, then requests the category list. When the list arrives, an
 * "全部" entry with id 0 is prepended and a three-column grid adapter is built. selectedId starts as
 * the caller's value and is replaced on each adapter selection. It is what confirm passes to the
 * listener before dismissing.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiManager;
import app.api.ApiCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.UpGameTypeFilterAdapter;
import com.a3733.gamebox.bean.JBeanUpCate;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UpFilterDialog extends Dialog {

    @BindView(R.id.rvCate)
    RecyclerView rvCate;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    public UpGameTypeFilterAdapter adapter;
    public OnConfirmListener listener;
    public Activity activity;
    /**
     * Holds the category id as an int; 0 stands for the prepended all-categories entry.
     */
    public int selectedId;

    public UpFilterDialog(@NonNull Activity activity, OnConfirmListener listener, int selectedId) {
        super(activity, R.style.DialogStyleBottom);
        this.activity = activity;
        this.listener = listener;
        this.selectedId = selectedId;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(activity, R.layout.dialog_up_filter, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this, view);
        setupWindow();
        bindClicks();
        // Categories load after binding because the callback writes into rvCate. Until the
        // response arrives the grid stays empty.
        loadCategories();
    }

    public final void loadCategories() {
        ApiManager.getInstance().getUpCategories(activity, new ApiCallback<JBeanUpCate>() {
            @Override
            public void onOk(JBeanUpCate upCate) {
                List<JBeanUpCate.BeanUpCateItem> cateList = upCate.getData().getList();
                List<JBeanUpCate.BeanUpCateItem> data = new ArrayList<>();
                JBeanUpCate.BeanUpCateItem item = new JBeanUpCate.BeanUpCateItem();
                // A synthetic first item with id "0", so choosing it yields selectedId 0 through
                // the same parseInt path as real categories.
                item.setId("0");
                item.setTitle("全部");
                data.add(item);
                data.addAll(cateList);

                adapter = new UpGameTypeFilterAdapter(activity, new UpGameTypeFilterAdapter.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(JBeanUpCate.BeanUpCateItem item) {
                        // Ids arrive as strings, so a non-numeric id from the server throws
                        // NumberFormatException here.
                        selectedId = Integer.parseInt(item.getId());
                    }
                });
                // The incoming selectedId is handed to the adapter before the items are added. A
                // never-changed selection of 0 is the "全部" entry.
                adapter.setDefaultStatus(selectedId);
                GridLayoutManager manager = new GridLayoutManager(activity, 3);

                rvCate.setLayoutManager(manager);
                rvCate.setAdapter(adapter);
                adapter.addItems(data, true);
            }

            // A failed request is ignored: the grid stays empty, and confirm still reports the
            // selectedId passed to the constructor.
            @Override
            public void onNg(int code, String msg) {

            }
        });
    }

    public final void bindClicks() {
        // throttleFirst passes the first click and drops others within 1000 ms, so the optional
        // listener fires at most once per second.
        RxView.clicks(btnConfirm).throttleFirst(1000,TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(listener != null){
                    listener.onConfirm(selectedId);
                }
                dismiss();
            }
        });
        RxView.clicks(ivClose).throttleFirst(1000,TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });
    }

    /**
     * Anchors the window to the bottom at full width with height wrapping the content, overriding
     * the layout params the style gives.
     */
    public final void setupWindow() {
        Window window = this.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.BOTTOM;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
    }

    /**
     * Receives the selected category id, where 0 means the all-categories entry.
     */
    public interface OnConfirmListener {
        void onConfirm(int cateId);
    }
}
