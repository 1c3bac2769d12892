/*
 * A full-screen dialog holding a strategy list layout with refresh, empty-state and scroll-to-top
 * views. The constructor inflates and binds the layout and disables dismissal by back press or
 * outside touch, so the dialog closes only when code dismisses it. onCreate then sizes the window
 * to the default display.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.widget.HMEmptyLayout;
import cn.luhaoming.libraries.widget.HMRecyclerView;
import cn.luhaoming.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.R;

/**
 * 选择策略弹框
 */
public class SelectStrategyDialog extends Dialog {

    @BindView(R.id.clStrategy)
    ConstraintLayout clStrategy;
    @BindView(R.id.recyclerView)
    HMRecyclerView recyclerView;
    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;
    @BindView(R.id.btnScrollToTop)
    ImageView btnScrollToTop;
    @BindView(R.id.swipeRefreshLayout)
    HMSwipeRefreshLayout swipeRefreshLayout;

    public SelectStrategyDialog(@NonNull Context context) {
        super(context, R.style.DialogFullscreen);
        initView(context);
    }

    public final void initView(Context context) {
        // The title feature must be requested before setContentView, which follows a few lines
        // later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        View view = View.inflate(context, R.layout.dialog_select_strategy, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // getSize fills outSize with the display's width and height in pixels, and these
            // become the window's size. When getWindow is null, sizing is skipped.
            Display display = getWindow().getWindowManager().getDefaultDisplay();
            Point outSize = new Point();
            // 获得宽度和高度
            display.getSize(outSize);
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = outSize.x;
            layoutParams.height = outSize.y;
            getWindow().setAttributes(layoutParams);
        }
    }
}
