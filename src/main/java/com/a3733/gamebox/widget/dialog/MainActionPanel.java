/*
 * Builds a full-screen action panel that adds itself to the activity's content view when
 * constructed and stays GONE until it is shown. show(View) centers a circular reveal on an anchor,
 * blurs a snapshot of the screen behind it as a backdrop, and then animates a radius from zero up
 * to the distance to the farthest corner, while dispatchDraw clips drawing to that circle. The
 * shared fields radius, maxRadius, centerX, centerY and animator tie together positioning,
 * drawing, touch blocking and show/hide, and a non-null animator turns later show or hide calls
 * into no-ops. Item clicks either send the user to login or close the panel and open the chosen
 * screen once the closing animation ends.
 */
package com.a3733.gamebox.widget.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.ActivityNavigator;
import util.BitmapBlurUtils;
import util.DensityUtil;
import util.ClickUtils;

import app.api.ApiEndpoints2;

import manager.UserManager;
import manager.AppSettings;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.fanli.FanliMainActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.ui.user.InviteFriendsActivity;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoRecycleActivity;
import com.a3733.gamebox.ui.zhuanyou.ZhuanyouMainActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class MainActionPanel extends FrameLayout {

    public Activity activity;
    /**
     * Reused on every clipped frame and reset before each circle is added, so circles from earlier
     * frames do not pile up.
     */
    public Path clipPath = new Path();
    /**
     * Distance from the reveal center to the farthest corner of the content view, set by
     * setPosition. Once radius reaches it, the panel draws and takes touches normally.
     */
    public float maxRadius;
    /**
     * Current reveal radius, driven by the show and hide animators. Any value below maxRadius
     * clips drawing and swallows touches.
     */
    public float radius;
    /**
     * Non-null only while a show or hide animation runs. Each animator's end callback clears it,
     * and show and hide use it as a guard against overlapping animations.
     */
    public ValueAnimator animator;
    /**
     * Milliseconds for the reveal, the collapse and the close-icon rotation.
     */
    public long duration = 200;
    /**
     * When false, dispatchDraw skips clipping, but the radius animation and touch blocking still
     * apply.
     */
    public boolean circularRevealEnabled = true;
    
    public ViewGroup contentView;
    /**
     * Full-size child behind everything else; captureBackground replaces its solid color with the
     * blurred snapshot.
     */
    public View backdrop;
    /**
     * Reveal center in this panel's coordinates, clamped by setPosition to the content view's
     * bounds.
     */
    public float centerX;
    public float centerY;

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.layoutClockIn)
    View layoutClockIn;
    @BindView(R.id.itemRebate)
    LinearLayout itemRebate;
    @BindView(R.id.itemTransform)
    LinearLayout itemTransform;
    @BindView(R.id.itemMission)
    LinearLayout itemMission;
    @BindView(R.id.itemService)
    LinearLayout itemService;
    @BindView(R.id.itemInvite)
    LinearLayout itemInvite;
    @BindView(R.id.itemServer)
    LinearLayout itemServer;
    @BindView(R.id.itemRecycle)
    LinearLayout itemRecycle;
    
    @BindView(R.id.tvClockIn)
    TextView tvClockIn;
    @BindView(R.id.btnClockIn)
    TextView btnClockIn;
    
    public MainActionPanel(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        initViews();
    }

    public final void initViews() {
        // Hidden until shown; the panel is already in the view tree, so later shows only change
        // its visibility.
        setVisibility(GONE);
        
        // Attaching to android.R.id.content at construction lets one panel cover the whole content
        // area; constructing a second instance adds a second overlay.
        contentView = activity.findViewById(android.R.id.content);
        contentView.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        backdrop = new View(activity);
        backdrop.setBackgroundColor(0x88000000);
        addView(backdrop, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Second overlay, drawn over the backdrop to tint the blurred image; the panel layout is
        // added after it so it stays on top.
        View reveal = new View(activity);
        reveal.setBackgroundColor(0xbbffffff);
        addView(reveal, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        @SuppressLint("InflateParams") View root = View.inflate(activity, R.layout.layout_main_action_panel, null);
        // Binds the annotated fields and click handlers against the inflated layout, so every
        // @BindView field can be used from here on.
        ButterKnife.bind(this, root);
        // Fixed 340dp height pinned to the bottom; the rest of the screen shows the two overlays.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(340));
        params.gravity = Gravity.BOTTOM;
        addView(root, params);

        // Tapping either overlay closes the panel. throttleFirst passes the first tap and drops
        // further taps for 500 ms, and hide also ignores calls while its own animation runs.
        RxView.clicks(backdrop)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hide();
                    }
                });
        RxView.clicks(reveal)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hide();
                    }
                });

        if (AppSettings.getInstance().isRecycleHidden()) {
            itemRecycle.setVisibility(View.GONE);
        }
        float density = getResources().getDisplayMetrics().density;
        // On screens with density 3 or more, the clock-in row gets smaller text and tighter
        // spacing. The cast assumes btnClockIn sits in a FrameLayout and throws ClassCastException
        // otherwise.
        if (density >= 3) {
            tvClockIn.setTextSize(13);
            tvClockIn.setPadding(DensityUtil.dpToPx(10), 0, 0, 0);
            tvClockIn.setCompoundDrawablePadding(DensityUtil.dpToPx(5));
            ((LayoutParams) btnClockIn.getLayoutParams()).rightMargin = DensityUtil.dpToPx(10);
            btnClockIn.requestLayout();
        }
        // The mission entry is always hidden, and show leaves it out of the item animation as
        // well.
        itemMission.setVisibility(View.GONE);
        if (AppSettings.getInstance().isInviteHidden()) {
            itemInvite.setVisibility(View.GONE);
        }
        // Unlike the two settings checks above, this one also sets VISIBLE explicitly.
        itemRebate.setVisibility(AppSettings.getInstance().isRebateHidden() ? GONE : VISIBLE);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (!circularRevealEnabled) {
            super.dispatchDraw(canvas);
            return;
        }
        // Fully expanded: draw without a clip and skip the path work.
        if (radius >= maxRadius) {
            super.dispatchDraw(canvas);
            return;
        }
        // 以点击位置为圆心按当前半径裁剪，实现圆形展开/收起效果
        clipPath.reset();
        // save/restore keeps the clip from leaking into anything drawn later on this canvas. With
        // radius 0, as show(View) sets it, the circle is empty, so none of the panel appears until
        // the animator grows it.
        canvas.save();
        clipPath.addCircle(centerX, centerY, radius, Path.Direction.CCW);
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Swallows every touch while the reveal is partial (during show, during hide, or with
        // radius at 0), so items cannot be tapped mid-animation.
        if (radius < maxRadius) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Each view gets its array position as its index, so later views start later and animate
     * longer; null or empty input does nothing.
     */
    public final void animateItemsIn(View... views) {
        if (views == null || views.length == 0) return;
        for (int i = 0, len = views.length; i < len; i++) {
            animateItemIn(views[i], i);
        }
    }

    public final void updateClockInState() {
        // Refreshed on every show so the clock-in row matches the current login state; a
        // logged-out user sees the same prompt as one who has not clocked in.
        if (UserManager.getInstance().isLoggedIn() && UserManager.getInstance().getLoginUser().getClockedIn()) {
            tvClockIn.setTextColor(getResources().getColor(R.color.gray50));
            tvClockIn.setText(R.string.signed_in_today_2);
            btnClockIn.setText(R.string.signed_in);
            btnClockIn.setTextColor(getResources().getColor(R.color.gray140));
            btnClockIn.setBackgroundResource(R.drawable.shape_gray_radius50_stroke);
        } else {
            tvClockIn.setTextColor(0xFFFAC200);
            tvClockIn.setText(R.string.sign_in_to_get_gold_coins_2);
            btnClockIn.setText(R.string.sign_in);
            btnClockIn.setTextColor(getResources().getColor(R.color.colorPrimary));
            btnClockIn.setBackgroundResource(R.drawable.shape_green_stroke_radius100);
        }
    }

    public final void captureBackground() {
        if (backdrop == null) return;
        if (contentView == null) return;
        
        // Reads the content view's drawing cache. Calling this before the panel turns VISIBLE
        // keeps the panel itself out of the snapshot.
        contentView.setDrawingCacheEnabled(true);
        Bitmap backdropBitmap = contentView.getDrawingCache();
        if (backdropBitmap != null) {
            final int scaledWidth = 240;
            // Keeps the aspect ratio at 240 px wide: 1080×1920 gives 1920/1080×240 = 426.67,
            // truncated to 426. Downscaling first keeps the blur input small.
            int scaledHeight = (int) ((float) backdropBitmap.getHeight() / backdropBitmap.getWidth() * scaledWidth);
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(
                    backdropBitmap, scaledWidth, scaledHeight, false);

            float blurRadius = 8;
            Bitmap blurred = BitmapBlurUtils.blur(activity, scaledBitmap, blurRadius);

            BitmapDrawable backdropDrawable = new BitmapDrawable(blurred);
            backdrop.setBackgroundDrawable(backdropDrawable);
        }
        // Turns the cache off and destroys it once the blurred copy is set, releasing the cached
        // bitmap.
        contentView.setDrawingCacheEnabled(false);
        contentView.destroyDrawingCache();
    }

    /**
     * Pop-in effect. The first animator drives alpha and scale from 0 to 1.1 over 200 + 30·index
     * ms. The second starts after exactly that delay and settles the scale 1.1 → 0.9 → 1 over 200
     * + 10·index ms. For index 2, the view grows for 260 ms, then settles for 220 ms, ending at
     * 480 ms.
     */
    public final void animateItemIn(final View item, final int index) {
        ValueAnimator bigAnimator = ValueAnimator.ofFloat(0, 1.1f);
        long startDelay = 200 + 30 * index;
        bigAnimator.setDuration(startDelay);
        bigAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                item.setAlpha(value);
                item.setScaleX(value);
                item.setScaleY(value);
            }
        });
        bigAnimator.start();

        ValueAnimator scaleBack = ValueAnimator.ofFloat(1.1f, 0.9f, 1);
        scaleBack.setInterpolator(new LinearInterpolator());
        scaleBack.setStartDelay(startDelay);
        scaleBack.setDuration(200 + index * 10);
        scaleBack.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                item.setScaleX(value);
                item.setScaleY(value);
            }
        });
        scaleBack.start();
    }

    /**
     * isShown is true only when this view and every ancestor are visible and the view is attached
     * to a window, so it follows the panel's GONE state.
     */
    public boolean isShowing() {
        return isShown();
    }

    public void hide() {
        hide(null);
    }

    /**
     * Collapses the reveal from maxRadius to 0; when that ends, it hides the panel and then runs
     * onEnd. If an animation is already running, the call returns at once and onEnd never runs.
     */
    public void hide(final Runnable onEnd) {
        if (animator != null) return;
        
        // Turns the close icon from 0 to 45 degrees about its center; setFillAfter(false) snaps it
        // back when done.
        RotateAnimation rotate = new RotateAnimation(0, 45, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(duration); // 设置动画持续时间
        rotate.setFillAfter(false); // 动画结束后不保持状态
        ivClose.startAnimation(rotate);

        animator = ValueAnimator.ofFloat(maxRadius, 0.0f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                radius = (float) animator.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before onEnd, so the callback can show or hide again without hitting the
                // guard.
                animator = null;
                setVisibility(GONE);
                if (onEnd != null) {
                    onEnd.run();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * Hides at once without touching radius or any running animator.
     */
    public void hideNoAnim() {
        setVisibility(GONE);
    }

    /**
     * Clamps the point into the content view, stores it as the reveal center, and sets maxRadius
     * to the distance to the diagonally opposite corner, so the full circle covers the whole area.
     */
    public void setPosition(float x, float y) {
        int contentWidth = contentView.getWidth();
        int contentHeight = contentView.getHeight();
        if (x < 0) {
            x = 0;
        }
        if (x > contentWidth) {
            x = contentWidth;
        }
        if (y < 0) {
            y = 0;
        }
        if (y > contentHeight) {
            y = contentHeight;
        }
        
        this.centerX = x;
        this.centerY = y;
        
        // 取离圆心最远的角，其距离即为完全展开时的半径
        PointF pointF = new PointF(x, y);
        PointF toTarget;
        // Example: content 1080×1920 and point (900, 1700). Here y > 960 and x > 540, so the
        // target is (0, 0). A point exactly on a midline counts as the left or top half, so the
        // right or bottom corner is chosen.
        if (y > contentHeight / 2) {
            if (x > contentWidth / 2) {
                toTarget = new PointF(0, 0);
            } else {
                toTarget = new PointF(contentWidth, 0);
            }
        } else {
            if (x > contentWidth / 2) {
                toTarget = new PointF(0, contentHeight);
            } else {
                toTarget = new PointF(contentWidth, contentHeight);
            }
        }
        maxRadius = DensityUtil.distance(pointF, toTarget);
        
        // Leaves the panel fully revealed; show(View) resets radius to 0 after capturing the
        // background.
        radius = maxRadius;
    }

    /**
     * Uses the anchor's center, in screen coordinates, as the reveal center.
     */
    public void setPosition(View anchor) {
        int[] locations = new int[2];
        anchor.getLocationOnScreen(locations);
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();

        setPosition(locations[0] + anchorWidth / 2, locations[1] + anchorHeight / 2);
    }

    /**
     * Order matters. Positioning comes first because it sets the maxRadius that show animates to.
     * The snapshot is taken before VISIBLE so the panel is not captured. Radius 0 keeps the first
     * visible frame empty and blocks touches until the reveal grows.
     */
    public void show(View anchor) {
        setPosition(anchor);
        captureBackground();
        setVisibility(VISIBLE);
        radius = 0;
        show();
    }

    /**
     * Does not change visibility, so a direct call needs the panel already VISIBLE, and it reuses
     * the last center and maxRadius. Before any setPosition, maxRadius is 0, so radius already
     * counts as fully expanded and the panel draws unclipped.
     */
    public void show() {
        if (animator != null) return;

        updateClockInState();

        RotateAnimation rotate = new RotateAnimation(45, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(duration); // 设置动画持续时间
        rotate.setFillAfter(false); // 动画结束后不保持状态
        ivClose.startAnimation(rotate);

        animator = ValueAnimator.ofFloat(0.0f, maxRadius);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                radius = (float) animator.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();

        // Argument order sets each item's stagger index, from rebate at 0 to server at 5; hidden
        // items are animated too, but invisibly.
        animateItemsIn(itemRebate,
                itemInvite,
                itemTransform,
                itemRecycle,
                itemService,
                itemServer);

        // The clock-in row fades in over 300 ms alongside the reveal.
        ObjectAnimator tipAnimator = ObjectAnimator.ofFloat(layoutClockIn, "alpha", 0.0f, 1.0f);
        tipAnimator.setDuration(300);
        tipAnimator.start();
    }

    @OnClick({R.id.ivClose
            , R.id.btnClockIn
            , R.id.itemRebate
            , R.id.itemTransform
            , R.id.itemMission
            , R.id.itemService
            , R.id.itemInvite
            , R.id.itemServer
            , R.id.itemRecycle})
    public void onClick(View v) {
        // Returns early when ClickUtils.isFastClick reports a rapid repeat, on top of the
        // binding's own debouncing.
        if (ClickUtils.isFastClick()) return;

        Runnable endRunnable = null;

        switch (v.getId()) {
            case R.id.itemMission: {
                // Logged-out users go straight to login and the panel stays open. The same check
                // guards clock-in, rebate, recycle and transform; service, invite and server skip
                // it.
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                // The target screen opens only after the collapse animation ends, run as hide's
                // end callback.
                endRunnable = new Runnable() {
                    @Override
                    public void run() {
                        WebViewActivity.start(activity, ApiEndpoints2.H5PageUrls.missionIndexUrl());
                    }
                };
                break;
            }
            case R.id.btnClockIn: {
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                endRunnable = new Runnable() {
                    @Override
                    public void run() {
                        ActivityNavigator.startActivity(activity, ClockInActivity.class);
                    }
                };
                break;
            }
            case R.id.itemRebate: {
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                endRunnable = new Runnable() {
                    @Override
                    public void run() {
                        ActivityNavigator.startActivity(activity, FanliMainActivity.class);
                    }
                };
                break;
            }
            case R.id.itemService: {
                endRunnable = new Runnable() {
                    @Override
                    public void run() {
                        ServiceCenterActivity.start(activity);
                    }
                };
                break;
            }
            case R.id.itemInvite: {
                endRunnable = new Runnable() {
                    @Override
                    public void run() {
                        InviteFriendsActivity.start(activity);
                    }
                };
                break;
            }
            case R.id.itemRecycle: {
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                endRunnable = new Runnable() {
                    @Override
                    public void run() {
                        ActivityNavigator.startActivity(activity, XiaoHaoRecycleActivity.class);
                    }
                };
                break;
            }
            case R.id.itemTransform: {
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                endRunnable = new Runnable() {
                    @Override
                    public void run() {
                        ActivityNavigator.startActivity(activity, ZhuanyouMainActivity.class);
                    }
                };
                break;
            }
            case R.id.itemServer: {
                endRunnable = new Runnable() {
                    @Override
                    public void run() {
                    }
                };
                break;
            }
            // Close only collapses the panel, with no follow-up action.
            case R.id.ivClose: {
                hide();
                return;
            }
            default:
                return;
        }

        // If a show or hide animation is still running, hide returns at once and the chosen screen
        // is not opened.
        hide(endRunnable);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Whenever the window regains focus, for example when returning from a screen opened here,
        // the panel is removed at once without animation.
        if (hasWindowFocus)  {
            hideNoAnim();
        }
        super.onWindowFocusChanged(hasWindowFocus);
    }
    
}
