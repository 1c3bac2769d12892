/*
 * Full-screen action panel that attaches itself over an Activity's content view and stays GONE
 * until show(View) reveals it with a circular clip that grows from the tapped view's center.
 * show(View) works in a fixed order: it records the circle center and the radius needed to reach
 * the farthest corner, snapshots and blurs the content behind as the mask background, then
 * animates the clip radius from zero to that maximum while the menu items pop in one after
 * another. hide() runs the radius animation in reverse, and when it ends it makes the panel GONE
 * and runs an optional Runnable. onClick uses that Runnable to open a screen only after the panel
 * has closed. The shared animator field acts as a busy flag, so show and hide each return early
 * while an animation is running, and touches are swallowed while the circle is only partly open.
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
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.ActivityNavigator;
import util.BitmapBlurUtils;
import util.ClickUtils;
import util.DensityUtil;

import manager.AppSettings;
import manager.UserManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.fanli.FanliMainActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoRecycleActivity;
import com.a3733.gamebox.ui.zhuanyou.ZhuanyouMainActivity;
import com.a3733.gamebox.widget.ShadowLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Extends FrameLayout so it can clip the drawing of its whole layer stack and block input during
 * the reveal by overriding dispatchDraw and dispatchTouchEvent.
 */
public class MainSjwActionPanel extends FrameLayout {

    /**
     * Used as the launch context for LoginActivity when a login-gated item is tapped.
     */
    public Activity activity;
    /**
     * The Activity's android.R.id.content container, which hosts this panel; its size bounds
     * setPosition, and its drawing cache is the source of the blurred background.
     */
    public ViewGroup contentView;
    /**
     * Bottom layer, whose background is replaced by the blurred snapshot in captureBackground.
     */
    public View maskView;

    @BindView(R.id.btnClockIn)
    TextView btnClockIn;
    @BindView(R.id.tvClockIn)
    TextView tvClockIn;
    @BindView(R.id.itemRebate)
    LinearLayout itemRebate;
    @BindView(R.id.itemTransform)
    LinearLayout itemTransform;
    @BindView(R.id.itemRecycle)
    LinearLayout itemRecycle;
    @BindView(R.id.itemServer)
    LinearLayout itemServer;
    @BindView(R.id.itemService)
    LinearLayout itemService;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.layoutClockIn)
    ShadowLayout layoutClockIn;

    /**
     * Reused on every clipped frame, so dispatchDraw resets it before adding the circle.
     */
    public Path clipPath = new Path();

    /**
     * Circle center, clamped to 0..content width and 0..content height.
     */
    public float posX, posY;

    /**
     * Distance from the center to the farthest corner; once radius is at or above this value,
     * drawing is unclipped and touches pass through.
     */
    public float maxRadius;
    /**
     * Current clip radius, animated between 0 and maxRadius by show() and hide().
     */
    public float radius;

    /**
     * Milliseconds used by the close-icon rotation and by the radius animation in both directions.
     */
    public long animDuration = 200;

    /**
     * When false, dispatchDraw skips clipping, but dispatchTouchEvent still blocks touches while
     * radius < maxRadius.
     */
    public boolean clipEnabled = true;

    /**
     * Constructing the panel is enough to attach it, because initViews adds it to the activity's
     * content view.
     */
    public MainSjwActionPanel(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;

        initViews();
    }

    @SuppressLint("CheckResult")
    public final void initViews() {
        // Starts GONE so nothing is drawn or touchable until show(View).
        setVisibility(GONE);

        // 添加到顶层
        contentView = ((Activity) getContext()).findViewById(android.R.id.content);
        // -1 is MATCH_PARENT; the panel is added as the last child, so it draws above the existing
        // content.
        contentView.addView(this, new ViewGroup.LayoutParams(-1, -1));

        maskView = new View(getContext());
        maskView.setBackgroundColor(0x88000000);
        // Layer order from bottom to top: the mask, a translucent white sheet, then the 340dp menu
        // anchored to the bottom.
        addView(maskView, new LayoutParams(-1, -1));

        View outSizeView = new View(getContext());
        // This sheet fills the panel above the mask, so a tap anywhere outside the menu lands on
        // it and closes the panel.
        outSizeView.setBackgroundColor(0xBBFFFFFF);
        addView(outSizeView, new LayoutParams(-1, -1));

        View innerView = View.inflate(getContext(), R.layout.layout_main_action_sjw_panel, null);
        // Binds with the inflated menu as the lookup root, filling the @BindView fields and wiring
        // onClick; every field access below depends on it.
        ButterKnife.bind(this, innerView);
        LayoutParams params = new LayoutParams(-1, DensityUtil.dp2px(340));
        params.gravity = Gravity.BOTTOM;
        addView(innerView, params);

        // throttleFirst lets only the first tap in each 500 ms window through; hide itself also
        // ignores calls while an animation is running.
        RxView.clicks(maskView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hide();
                    }
                });

        RxView.clicks(outSizeView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hide();
                    }
                });

        // Server-side style settings can remove the recycle and rebate entries.
        if (AppSettings.getInstance().isRecycleHidden()) {
            itemRecycle.setVisibility(GONE);
        }

        // At density 3 and above, the clock-in row uses smaller text (13sp) and tighter padding
        // and margins.
        float density = getResources().getDisplayMetrics().density;
        if (density >= 3) {
            tvClockIn.setTextSize(13);
            tvClockIn.setPadding(DensityUtil.dp2px(10), 0, 0, 0);
            tvClockIn.setCompoundDrawablePadding(DensityUtil.dp2px(5));
            // The cast requires btnClockIn's parent to be a FrameLayout; requestLayout applies the
            // changed margin.
            FrameLayout.LayoutParams layoutParams = (LayoutParams) btnClockIn.getLayoutParams();
            layoutParams.rightMargin = DensityUtil.dp2px(10);
            btnClockIn.requestLayout();
        }

        itemRebate.setVisibility(!AppSettings.getInstance().isRebateHidden() ? VISIBLE : GONE);
    }

    /**
     * Also guarded by ClickUtils.isFastClick. Login-gated entries open LoginActivity at once and
     * leave the panel open. Other entries build a Runnable and hand it to hide(runnable), so the
     * navigation runs only after the close animation ends and the panel is GONE. If an animation
     * is already running, hide returns early and the Runnable is not run.
     */
    @OnClick({R.id.btnClockIn, R.id.itemRebate, R.id.itemTransform, R.id.itemRecycle, R.id.itemServer, R.id.itemService, R.id.ivClose})
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) return;
        // Assigned in every branch that reaches hide(runnable); every other branch returns first.
        Runnable runnable;
        switch (view.getId()) {
            case R.id.btnClockIn:
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        ActivityNavigator.start(getContext(), ClockInActivity.class);
                    }
                };
                break;
            case R.id.itemRebate:
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        ActivityNavigator.start(getContext(), FanliMainActivity.class);
                    }
                };
                break;
            case R.id.itemTransform:
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        ActivityNavigator.start(getContext(), ZhuanyouMainActivity.class);
                    }
                };
                break;
            case R.id.itemRecycle:
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        ActivityNavigator.start(getContext(), XiaoHaoRecycleActivity.class);
                    }
                };
                break;
            case R.id.itemServer:
                runnable = new Runnable() {
                    @Override
                    public void run() {
                    }
                };
                break;
            case R.id.itemService:
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        ServiceCenterActivity.start(getContext());
                    }
                };
                break;
            // Closes the panel with no follow-up action.
            case R.id.ivClose:
                hide();
                return;
            default:
                return;
        }

        hide(runnable);
    }

    /**
     * The snapshot is taken before setVisibility(VISIBLE), so the panel itself is not part of it.
     * radius is reset to 0 after setPosition has set it to maxRadius, so the panel starts fully
     * clipped and refuses touches until the animation grows the circle.
     */
    public void show(View targetView) {
        setPosition(targetView);
        captureBackground();
        setVisibility(VISIBLE);
        radius = 0.0F;
        show();
    }

    /**
     * Downscales the content snapshot to 240 px wide while keeping its aspect ratio, blurs it with
     * level 8, and sets it as the mask background. For example, 1080x2340 content becomes 240x520
     * before blurring. If the cache yields no bitmap, the mask keeps its previous background.
     */
    public final void captureBackground() {
        if (maskView == null) {
            return;
        }
        if (contentView == null) {
            return;
        }

        // The drawing cache is turned on only for this capture, then turned off and destroyed
        // afterwards.
        contentView.setDrawingCacheEnabled(true);
        Bitmap bitmap = contentView.getDrawingCache(); //获取截图

        if (bitmap != null) { // 有时候拿不到图
            int scaleWidth = 240;
            int scaleHeight = (int) (240 * ((float) bitmap.getHeight() / bitmap.getWidth())); // 高宽比

            bitmap = Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, false);

            bitmap = BitmapBlurUtils.blur(getContext(), bitmap, 8);

            BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
            maskView.setBackgroundDrawable(bitmapDrawable);
        }

        contentView.setDrawingCacheEnabled(false);
        contentView.destroyDrawingCache();
    }

    /**
     * Uses the target's center in screen coordinates as is. For example, a 120x120 view at (900,
     * 2000) gives a center of (960, 2060).
     */
    public void setPosition(View targetView) {
        int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        int targetViewWidth = targetView.getWidth();
        int targetViewHeight = targetView.getHeight();
        setPosition(location[0] + targetViewWidth / 2, location[1] + targetViewHeight / 2);
    }

    /**
     * Clamps the point to the content bounds, then chooses the corner diagonally opposite the
     * quadrant the point lies in. For example, on 1080x2000 content, (960, 1900) is below and
     * right of center (540, 1000), so the far corner is (0, 0).
     */
    public void setPosition(float x, float y) {
        int windowWidth = contentView.getWidth();
        int windowHeight = contentView.getHeight();

        if (x < 0)
            x = 0;
        else if (x > windowWidth)
            x = windowWidth;

        if (y < 0)
            y = 0;
        else if (y > windowHeight)
            y = windowHeight;

        this.posX = x;
        this.posY = y;

        PointF center = new PointF(x, y);

        PointF outTopRight = new PointF(windowWidth, 0);
        PointF outBottomRight = new PointF(windowWidth, windowHeight);
        PointF outTopLeft = new PointF(0, 0);
        PointF outBottomLeft = new PointF(0, windowHeight);

        // Integer division, so an odd width such as 1081 gives 540.
        PointF windowCenter = new PointF(windowWidth / 2, windowHeight / 2);

        // 取离触点最远的角，作为最大裁剪半径
        PointF far;
        // A point exactly on the center line falls into the else branches, which pick the bottom
        // or right corners.
        if (y > windowCenter.y) { // 底部
            if (x > windowCenter.x) {
                far = outTopLeft;
            } else {
                far = outTopRight;
            }
        } else { // 顶部
            if (x > windowCenter.x) {
                far = outBottomLeft;
            } else {
                far = outBottomRight;
            }
        }

        maxRadius = DensityUtil.distance(center, far);

        // Marks the panel as fully open; show(View) then overrides this with 0 before animating.
        radius = maxRadius;

    }

    /**
     * Returns early while any radius animation is running. Called on its own, show() does not
     * change the position, the snapshot or the visibility; show(View) does all three first. The
     * clock-in button state is refreshed on every open.
     */
    public void show() {
        if (animator != null) {
            return;
        }
        updateClockInButton();

        // 关闭按钮旋转动画
        RotateAnimation rotate = new RotateAnimation(45, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(animDuration);
        rotate.setFillAfter(false);
        ivClose.startAnimation(rotate);

        // 圆形裁剪区域
        animator = ValueAnimator.ofFloat(0, maxRadius);
        animator.setDuration(animDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                // invalidate forces dispatchDraw to re-clip with the new radius on each frame.
                setRadius(MainSjwActionPanel.this, value);
                invalidate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Only onAnimationEnd clears the busy flag that lets the next show or hide start.
                setAnimator(MainSjwActionPanel.this, null);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();

        // 按钮逐个动画
        animateViews(itemRebate, itemServer, itemTransform, itemRecycle, itemService);

        // 签到区域淡入
        ObjectAnimator clockInAlpha = ObjectAnimator.ofFloat(layoutClockIn, "alpha", 0f, 1f);
        clockInAlpha.setDuration(300);
        clockInAlpha.start();

    }

    /**
     * Non-null while a show or hide radius animation is in progress; both methods treat it as a
     * busy flag.
     */
    public ValueAnimator animator;

    public void hide() {
        hide(null);
    }

    /**
     * Reverse of show(): the radius shrinks from maxRadius to 0, then the panel is hidden and
     * onComplete, if given, is run.
     */
    public void hide(final Runnable onComplete) {
        if (animator != null) {
            return;
        }
        // 关闭按钮旋转动画
        RotateAnimation rotate = new RotateAnimation(0, 45,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(animDuration);
        // Without fill-after, the icon snaps back to 0 degrees once the 0-to-45 rotation ends.
        rotate.setFillAfter(false);
        ivClose.startAnimation(rotate);

        animator = ValueAnimator.ofFloat(maxRadius, 0);
        animator.setDuration(animDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                setRadius(MainSjwActionPanel.this, value);
                invalidate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                setAnimator(MainSjwActionPanel.this, null);
                // The panel becomes GONE before onComplete runs, so any screen that onComplete
                // starts opens with the panel already hidden.
                setVisibility(GONE);
                if (onComplete != null) {
                    onComplete.run();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    /**
     * Changes only the visibility; radius and any running animator are left as they are.
     */
    public void hideNoAnim() {
        setVisibility(GONE);
    }

    /**
     * isShown is true only when this view and every ancestor are visible and attached to a window.
     */
    public boolean isShowing() {
        return isShown();
    }

    /**
     * Whenever the window gains focus, the panel is dropped without animation.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (hasWindowFocus) {
            hideNoAnim();
        }
        super.onWindowFocusChanged(hasWindowFocus);
    }

    /**
     * Static setter used from the anonymous animator listeners.
     */
    public static void setRadius(MainSjwActionPanel panel, float radius) {
        panel.radius = radius;
    }

    /**
     * Below maxRadius, the children draw only inside the circle at (posX, posY); at radius 0
     * nothing is drawn. save and restore keep the clip from leaking into later drawing on the same
     * canvas.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        if (!clipEnabled) {
            super.dispatchDraw(canvas);
            return;
        }
        if (radius >= maxRadius) {
            // 如果半径已经大于菜单可能的最大半径，就不需要再裁剪了。
            super.dispatchDraw(canvas);
        } else {
            // Without reset, circles from earlier frames would accumulate in the reused path.
            clipPath.reset();
            canvas.save();
            clipPath.addCircle(posX, posY, radius, Path.Direction.CCW);
            canvas.clipPath(clipPath, Region.Op.INTERSECT);
            super.dispatchDraw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Consumes every touch while the circle is not fully open, so neither the panel's children
        // nor the views beneath it receive any input.
        if (radius < maxRadius) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Only a logged-in user who has already clocked in gets the gray "signed in" style. Logged-out
     * users and users not yet clocked in both get the yellow prompt and the primary-colored button
     * with a green stroke.
     */
    public final void updateClockInButton() {
        int drawable = R.drawable.shape_green_stroke_radius100;
        if (UserManager.getInstance().isLoggedIn()) {
            if (UserManager.getInstance().getUser().getClockedIn()) {
                tvClockIn.setTextColor(getResources().getColor(R.color.gray50));
                tvClockIn.setText(R.string.signed_in_today_2);

                btnClockIn.setText(R.string.signed_in);
                btnClockIn.setTextColor(getResources().getColor(R.color.gray140));
                btnClockIn.setBackgroundResource(R.drawable.shape_gray_radius50_stroke);
                return;
            }
        }

        tvClockIn.setTextColor(0xFFFAC200);
        tvClockIn.setText(R.string.sign_in_to_get_gold_coins_2);
        btnClockIn.setText(R.string.sign_in);
        btnClockIn.setTextColor(getResources().getColor(R.color.colorPrimary));
        btnClockIn.setBackgroundResource(drawable);
    }

    public static void setAnimator(MainSjwActionPanel panel, ValueAnimator valueAnimator) {
        panel.animator = valueAnimator;
    }

    /**
     * Each view's position in the argument list becomes its stagger index; a null or empty
     * argument does nothing.
     */
    public final void animateViews(View... views) {
        if (views == null || views.length == 0) {
            return;
        }

        int idx = 0;
        for (View view : views) {
            animateView(view, idx++);
        }
    }

    /**
     * Phase one grows alpha and scale from 0 to 1.1 over 200 + 30*delay ms. Phase two is delayed
     * by exactly that time and then scales 1.1, 0.9, 1.0 linearly over 200 + 10*delay ms. For
     * example, delay 2 gives a 260 ms grow followed by a 220 ms settle.
     */
    public final void animateView(final View view, int delay) {
        ValueAnimator overShoot = ValueAnimator.ofFloat(0f, 1.1f);
        final long duration = 200 + delay * 30;
        overShoot.setDuration(duration);
        overShoot.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (Float) valueAnimator.getAnimatedValue();
                view.setAlpha(value);
                view.setScaleX(value);
                view.setScaleY(value);
            }
        });
        overShoot.start();

        ValueAnimator startAnim = ValueAnimator.ofFloat(1.1f, 0.9f, 1.0f);
        startAnim.setInterpolator(new LinearInterpolator());
        startAnim.setStartDelay(duration);
        startAnim.setDuration(200 + delay * 10);
        startAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (Float) valueAnimator.getAnimatedValue();
                view.setScaleX(value);
                view.setScaleY(value);
            }
        });
        startAnim.start();
    }

}
