/*
 * Presents a full-height panel that slides in from the right, holding two three-column grids: one
 * of game classes and one of the types inside a chosen class. The constructor binds the views,
 * then initWindow sizes the panel and makes taps on the root dismiss it, then initAdapters fills
 * the class grid from the given list. The type grid stays empty until setSelect loads the chosen
 * class's getGameCate list. A pick in either grid is reported to the optional
 * OnGameCateSelectedListener and closes the dialog.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.homepage.GameCateClassAdapter;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameCateDialog extends Dialog {

    @BindView(R.id.rootLayout)
    FrameLayout rootLayout;
    @BindView(R.id.llLayout)
    LinearLayout llLayout;
    @BindView(R.id.rvClass)
    RecyclerView rvClass;
    @BindView(R.id.rvType)
    RecyclerView rvType;

    /**
     * Both grids use the same adapter type. classAdapter holds the list passed to the constructor,
     * and typeAdapter holds the sub-list of one class.
     */
    public GameCateClassAdapter classAdapter;
    public GameCateClassAdapter typeAdapter;

    /**
     * May stay null; picks still dismiss the dialog.
     */
    public OnGameCateSelectedListener onSelectedListener;

    public GameCateDialog(@NonNull Activity activity, List<BeanIdTitle> gameCates) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View contentView = View.inflate(activity, R.layout.dialog_game_cate, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // Must follow ButterKnife.bind, because initWindow and initAdapters read the bound views.
        initWindow(activity);
        initAdapters(activity, gameCates);
    }

    public final void initAdapters(Activity activity, List<BeanIdTitle> gameCates) {
        classAdapter = new GameCateClassAdapter(activity);
        rvClass.setLayoutManager(new GridLayoutManager(activity, 3));
        rvClass.setAdapter(classAdapter);
        classAdapter.setItems(gameCates);
        // A class pick only notifies the listener and dismisses. typeAdapter is refilled solely
        // through setSelect.
        classAdapter.setOnGameCate(new GameCateClassAdapter.OnGameCateClickListener() {
            @Override
            public void onGameCateClick(int pos, BeanIdTitle bean) {
                if (onSelectedListener != null) {
                    onSelectedListener.onClassSelected(pos, bean);
                }
                dismiss();
            }
        });

        typeAdapter = new GameCateClassAdapter(activity);
        rvType.setLayoutManager(new GridLayoutManager(activity, 3));
        rvType.setAdapter(typeAdapter);
        typeAdapter.setOnGameCate(new GameCateClassAdapter.OnGameCateClickListener() {
            @Override
            public void onGameCateClick(int pos, BeanIdTitle bean) {
                if (onSelectedListener != null) {
                    onSelectedListener.onTypeSelected(pos, bean);
                }
                dismiss();
            }
        });
    }

    public final void initWindow(Activity activity) {
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) llLayout.getLayoutParams();
        // llLayout starts a quarter of the screen width from the left, for example 270 px on a
        // 1080-px screen, which leaves that strip of rootLayout uncovered.
        flp.leftMargin = activity.getResources().getDisplayMetrics().widthPixels / 4;
        llLayout.requestLayout();

        // A transparent background plus MATCH_PARENT size lets the window cover the screen while
        // only llLayout looks like a panel.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.RIGHT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.anim_right_to_left);

        // throttleFirst(500 ms) passes only the first tap in each half-second window, so a tap
        // reaching rootLayout dismisses once.
        RxView.clicks(rootLayout).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });
    }

    public void setOnGameCateSelectedListener(OnGameCateSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    /**
     * classPos must index a class in classAdapter, because that item's getGameCate list becomes
     * typeAdapter's items before typePos is marked. For example, setSelect(2, 0) marks the third
     * class and the first of its types.
     */
    public void setSelect(int classPos, int typePos) {
        classAdapter.setCurrentPos(classPos);
        BeanIdTitle bean = classAdapter.getItem(classPos);
        typeAdapter.setItems(bean.getGameCate());
        typeAdapter.setCurrentPos(typePos);
    }

    /**
     * onClassSelected fires for the class grid and onTypeSelected for the type grid, each with the
     * tapped position and item.
     */
    public interface OnGameCateSelectedListener {
        void onClassSelected(int pos, BeanIdTitle bean);
        void onTypeSelected(int pos, BeanIdTitle bean);
    }
}
