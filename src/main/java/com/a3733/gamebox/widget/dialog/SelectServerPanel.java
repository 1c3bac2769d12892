/*
 * A bottom sheet with a wheel of server names that overlays the current activity. It attaches
 * itself to the activity's content view at construction and stays GONE until show is called. A dim
 * mask fills the screen behind the panel: tapping the mask or cancel hides the sheet, and tapping
 * commit passes the wheel's selected item to the listener before hiding. show and hide run enter
 * and exit animations, and the hiding flag stops a second hide from restarting an exit that is
 * already in progress.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.widget.WheelView;

import com.a3733.gamebox.R;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 选区弹框
 */
public class SelectServerPanel extends FrameLayout {

    public View maskView;
    public View panelView;
    /**
     * True from the start of an exit animation until it ends; show resets it to false.
     */
    public boolean hiding;
    /**
     * May be null; in that case commit only hides the panel.
     */
    public OnSelectedServerListener listener;

    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.wvServer)
    WheelView wvServer;

    public SelectServerPanel(@NonNull Context context) {

        super(context);
        initViews();
    }

    public final void initViews() {
        // The context must be an Activity or this cast throws; the panel fills the content view
        // and sits above its existing children.
        ViewGroup contentView = ((Activity) getContext()).findViewById(android.R.id.content);
        setVisibility(GONE);
        contentView.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        maskView = new View(getContext());
        maskView.setBackgroundColor(0x88000000);
        addView(maskView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        panelView = View.inflate(getContext(), R.layout.layout_select_server, null);
        // Binding targets panelView, so the three fields resolve from the inflated layout, not
        // from this frame.
        ButterKnife.bind(this, panelView);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        addView(panelView, lp);

        wvServer.setShowLine(false);

        RxView.clicks(tvCancel)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hide();
                    }
                });

        RxView.clicks(maskView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hide();
                    }
                });

        RxView.clicks(tvCommit)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (listener != null) {
                            listener.onServerSelected(wvServer.getSeletedItem());
                        }
                        hide();
                    }
                });

    }

    /**
     * Returns early when already visible. This includes a call made while the exit animation runs,
     * because visibility changes only when that animation ends.
     */
    public void show() {
        if (getVisibility() == View.VISIBLE) {
            return;
        }
        hiding = false;
        setVisibility(View.VISIBLE);
        maskView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_show_0_1));
        panelView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_from_bottom));
    }

    public void hide() {
        if (hiding || 8 == getVisibility()) {
            return;
        }
        hiding = true;

        Animation hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_hide_1_0);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hiding = false;
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        maskView.startAnimation(hideAnimation);
        panelView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_to_bottom));
    }

    /**
     * Hands the list to the wheel; commit reports whichever item the wheel has selected at that
     * time.
     */
    public void setData(List<String> list) {
        wvServer.setItems(list);
    }

    public interface OnSelectedServerListener {
        void onServerSelected(String server);
    }

    public void setOnSelectedServerListener(OnSelectedServerListener listener) {
        this.listener = listener;
    }

}
