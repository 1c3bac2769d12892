/*
 * Draws a soft shadow behind its children by painting shadowLayers nested rounded rectangles
 * before the children are drawn. Each rectangle grows outward from the padded content area by
 * shadowSpread per layer. The setters change the colour, spread and corner radius and then
 * invalidate, so the next draw uses the new values.
 */
package com.a3733.gamebox.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.DensityUtil;

import com.a3733.gamebox.R;

/**
 * 自定义ShadowLayout
 */

@SuppressLint("ResourceAsColor")
public class ShadowLayout extends FrameLayout {

    //绘制图层数
    public int shadowLayers = 10;
    //每层阴影矩形向外扩展的距离
    public int shadowSpread;
    //圆角大小
    public float cornerRadius;
    public Paint paint;
    public RectF shadowRect;


    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //创建画笔 Paint；给画笔设置样式和颜色
        paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
        paint.setColor(getResources().getColor(R.color.gray220));
        // Values are converted from dp to pixels, so the shadow looks the same on screens of
        // different density.
        cornerRadius = DensityUtil.dpToPx(60);
        shadowSpread = DensityUtil.dpToPx(1);
        //初始化 阴影矩形范围
        shadowRect = new RectF();
    }


    /**
     * 先绘制阴影，再分发绘制子控件，使阴影位于子控件下方，子控件不被阴影遮盖。
     *
     * @param canvas 画板
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        paint.setAlpha(15);
        //控件的左，右，上，下内边距
        int left = getPaddingLeft();
        int right = getPaddingRight();
        int top = getPaddingTop();
        int bottom = getPaddingBottom();
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        for (int i = 0; i < this.shadowLayers; i++) {
            //每层画笔透明度数值
            paint.setAlpha(15 - this.shadowLayers);
            //设计阴影矩形范围(一片一片的阴影 拼接成一个整体阴影)
            shadowRect.left = left - i * shadowSpread;
            shadowRect.top = top - i * shadowSpread;
            shadowRect.right = width - right + i * shadowSpread;
            shadowRect.bottom = height - bottom + i * shadowSpread;
            //绘制圆角矩形，逐层向外扩散
            canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, paint);
        }
        //绘制子控件
        super.dispatchDraw(canvas);
    }

    //提供可供外部调用的修改颜色、扩散范围、圆角半径的 set 方法
    //修改颜色
    public void setColor(int color) {
        // setColor also sets the paint's alpha, but dispatchDraw overwrites the alpha for each
        // layer, so only the RGB part of the colour has an effect.
        paint.setColor(color);
        invalidate();
    }

    //修改阴影范围
    public void setPx(int px) {
        // The value is taken in pixels and not converted from dp, unlike the default set in the
        // constructor.
        shadowSpread = px;
        invalidate();
    }

    //修改圆角半径
    public void setRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }
}
