/*
 * Runs a collapsible editing toolbar made of an inflated operation panel with a small toggle image
 * stacked under it. selectVirtualView puts one virtual view into edit mode and loads its scale and
 * name into the seek bar and name field, and edits to those controls are written straight back
 * into that view. The buttons open confirmation or add dialogs whose results go to the
 * OperateListener; exit, save, reset and delete then return the panel to its idle state through
 * reSet. Collapsing slides the panel up by animating a negative top margin. consumeThisEvent lets
 * the host ask whether a down touch lands on one of the toolbar's controls.
 */
package com.privilin.hmcp.virtual.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.privilin.hmcp.R;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.virtual.HmVirtualDeviceUtils;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;
import com.privilin.hmcp.virtual.dialogs.EnsureDialog;
import com.privilin.hmcp.virtual.dialogs.HmAddKeyboardDialog;
import com.privilin.hmcp.virtual.dialogs.HmAddXboxDialog;
import com.privilin.hmcp.virtual.dialogs.HmBaseAddDialog;

import java.util.ArrayList;
import java.util.List;

public class HmVirtualOperatorView extends LinearLayout {

    /**
     * Taken from the runtime class, so a subclass would log under its own simple name.
     */
    private final String TAG = this.getClass().getSimpleName();

    private RelativeLayout rlOperate;
    private ImageView imgChange;
    private LinearLayout llBtnOperate;
    /**
     * Kept so the collapse animation and reSet can change topMargin in place; it is read only
     * after addView, so it is the LinearLayout params this layout generated.
     */
    private LinearLayout.LayoutParams rlOperateLayoutParams;

    private TextView tvAddBtn, tvAddMoreBtn, tvSave, tvReset, tvExit, tvDelete, tvSeekBar;
    private SeekBar scaleSeekBar;
    private TextView tvSeekBarPercent, tvTip;
    private View viewEdit;
    private EditText editName;

    /**
     * True while the panel is slid up; while true, consumeThisEvent only hit-tests the toggle
     * image.
     */
    private boolean isCollapse;
    /**
     * Blocks toggle clicks while a collapse or expand animation runs; it is cleared on both end
     * and cancel, so a cancelled animation does not lock the toggle.
     */
    private boolean animRunning;

    /**
     * Set only by setVirType; 1 selects the keyboard add dialog and any other value, including the
     * default 0, selects the Xbox add dialog.
     */
    private int virtualBtnType;


    /**
     * A fixed 83dp converted to pixels and not measured from the layout; it is both the collapse
     * distance and the height of the touch band in consumeThisEvent.
     */
    int rlOperateHeight = 0;

    /**
     * The view currently in edit mode, or null; the seek bar and name listeners write into it.
     */
    private HmBaseVirtualView nowVirtualView;
    private OperateListener mOperateListener;


    /**
     * Controls hit-tested whenever the panel is expanded; secondViewList is checked only while
     * llBtnOperate is visible.
     */
    private List<View> firstViewList = new ArrayList<>();
    private List<View> secondViewList = new ArrayList<>();

    public HmVirtualOperatorView(Context context) {
        super(context);
        init();
    }

    public HmVirtualOperatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HmVirtualOperatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Maps scale to progress as scale * 100 - 50, clamped at 0: a scale of 1.2 gives progress 70
     * and a label of 120%, and anything under 0.5 gives 0. SeekBar limits values above its max of
     * 150, so scales over 2.0 show as 200%. This setProgress call is not from the user, so the
     * listener updates only the label and does not push the scale back.
     */
    private void changeUiByData(HmVirtualViewBean bean) {

        int progress = (int) (bean.getScale() * 100 - 50);
        progress = Math.max(progress, 0);
        scaleSeekBar.setProgress(progress);

        //类型小于3的按键可以编辑名称
        if (bean.getKeyType() < 3) {
            editName.setVisibility(VISIBLE);
            viewEdit.setVisibility(VISIBLE);
            // Setting the text fires afterTextChanged, and since nowVirtualView is already
            // assigned when this runs from selectVirtualView, the loaded name is written back to
            // the same view.
            if (bean.getName().isEmpty()) {
                editName.setText("");
            } else {
                editName.setText(bean.getName());
            }
        } else {
            editName.setVisibility(GONE);
            viewEdit.setVisibility(GONE);
        }
    }


    /**
     * Converts with the display density and truncates, so 83dp at density 2.75 becomes 228 px.
     */
    private int dp2px(int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Builds a hit rectangle whose x includes this view's own left while y does not include this
     * view's top. Views whose parent is not llBtnOperate use their own offsets directly; views
     * inside llBtnOperate also add llBtnOperate's left and top offsets.
     */
    private Rect getViewRect(View view) {
        if (view.getParent() != llBtnOperate) {
            //不符合层级关系所以这么算吧
            return new Rect(getLeft() + view.getLeft(),
                    view.getTop(),
                    getLeft() + view.getLeft() + view.getWidth(),
                    view.getTop() + view.getHeight());
        } else {
            return new Rect(getLeft() + view.getLeft() + llBtnOperate.getLeft(),
                    view.getTop() + llBtnOperate.getTop(),
                    getLeft() + view.getLeft() + view.getWidth() + llBtnOperate.getLeft(),
                    llBtnOperate.getTop() + view.getTop() + view.getHeight());
        }
    }

    /**
     * Progress is set to 50 before initListeners attaches the seek bar listener, so that call
     * neither scales a view nor updates the percent label.
     */
    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        rlOperateHeight = dp2px(83);
        initViews();
        // A max of 150 with the +50 offset gives a scale range of 0.5 to 2.0.
        scaleSeekBar.setMax(150);
        scaleSeekBar.setProgress(50);
        initListeners();
    }

    private void initListeners() {
        tvExit.setOnClickListener(onClickListener);
        tvAddBtn.setOnClickListener(onClickListener);
        tvReset.setOnClickListener(onClickListener);
        tvDelete.setOnClickListener(onClickListener);
        tvAddMoreBtn.setOnClickListener(onClickListener);
        tvSave.setOnClickListener(onClickListener);
        scaleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The fromUser check keeps the programmatic setProgress in changeUiByData from
                // being written back; a user drag to progress 30 sets scale 0.8 and shows 80%.
                if (nowVirtualView != null && fromUser) {
                    nowVirtualView.changeScale((float) (progress + 50) / 100.0f);
                }
                tvSeekBarPercent.setText((progress + 50) + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        imgChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon and isCollapse change right away, before the 200 ms animation finishes;
                // animRunning stops a second tap from starting an opposing animation.
                if (animRunning) {
                    return;
                }
                if (!isCollapse) {
                    startAnim(0, -rlOperateHeight);
                    imgChange.setImageResource(R.mipmap.hm_vir_operate_down);
                    isCollapse = true;
                } else {
                    startAnim(-rlOperateHeight, 0);
                    imgChange.setImageResource(R.mipmap.hm_vir_operate_up);
                    isCollapse = false;
                }
            }
        });
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no view selected, typing changes nothing but the field itself.
                if (nowVirtualView == null) {
                    return;
                }
                if (s == null || s.toString().isEmpty()) {
                    nowVirtualView.changeName("");
                } else {
                    nowVirtualView.changeName(s.toString());
                }
            }
        });
    }

    private void initViews() {
        // Inflating with this as root but attachToRoot false makes the params
        // LinearLayout.LayoutParams, which the cast below relies on.
        rlOperate = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.hm_virtual_operate,
                this, false);
        tvAddBtn = rlOperate.findViewById(R.id.tvAddBtn);
        tvAddMoreBtn = rlOperate.findViewById(R.id.tvAddMoreBtn);
        tvExit = rlOperate.findViewById(R.id.tvExit);
        tvSave = rlOperate.findViewById(R.id.tvSave);
        tvTip = rlOperate.findViewById(R.id.tvTip);
        editName = rlOperate.findViewById(R.id.editName);
        viewEdit = rlOperate.findViewById(R.id.viewEdit);
        tvDelete = rlOperate.findViewById(R.id.tvDelete);
        tvReset = rlOperate.findViewById(R.id.tvReset);
        tvSeekBar = rlOperate.findViewById(R.id.tvSeekBar);
        scaleSeekBar = rlOperate.findViewById(R.id.scaleSeekBar);
        llBtnOperate = rlOperate.findViewById(R.id.llBtnOperate);
        tvSeekBarPercent = rlOperate.findViewById(R.id.tvSeekBarPercent);

        // The panel is added first and the toggle image second, so in this vertical layout the
        // toggle sits under the panel and rises with it when the margin goes negative.
        addView(rlOperate);

        rlOperateLayoutParams = (LinearLayout.LayoutParams) rlOperate.getLayoutParams();

        // The toggle is built in code as a 48x12dp image on a semi-transparent black background;
        // consumeThisEvent uses its measured height.
        imgChange = new ImageView(getContext());
        imgChange.setScaleType(ImageView.ScaleType.FIT_XY);
        imgChange.setLayoutParams(new LinearLayout.LayoutParams(dp2px(48), dp2px(12)));
        imgChange.setBackgroundColor(Color.parseColor("#88000000"));
        imgChange.setPadding(dp2px(17), dp2px(3), dp2px(17), dp2px(3));
        imgChange.setImageResource(R.mipmap.hm_vir_operate_up);
        addView(imgChange);

        firstViewList.add(tvAddBtn);
        firstViewList.add(tvAddMoreBtn);
        firstViewList.add(tvSave);
        firstViewList.add(tvExit);
        firstViewList.add(tvReset);

        secondViewList.add(scaleSeekBar);
        secondViewList.add(editName);
        secondViewList.add(tvDelete);
    }


    /**
     * Each frame writes the animated value into topMargin and reassigns the params to trigger a
     * new layout pass; collapse runs from 0 to -rlOperateHeight and expand runs back.
     */
    private synchronized void startAnim(int startHeight, int endHeight) {
        animRunning = true;
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(startHeight, endHeight);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int mark = (int) animation.getAnimatedValue();
                rlOperateLayoutParams.topMargin = mark;
                rlOperate.setLayoutParams(rlOperateLayoutParams);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                animRunning = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animRunning = false;
            }
        });
        valueAnimator.start();
    }

    /**
     * Only ACTION_DOWN is considered. A touch counts only when it falls inside the band of
     * rlOperateHeight plus the toggle height and also inside one of the listed controls'
     * rectangles; any other touch in the band returns false.
     */
    public boolean consumeThisEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (event.getY() < (rlOperateHeight + imgChange.getHeight())) {
                //在此控件内
                float x = event.getX();
                float y = event.getY();
                //点在折叠按钮上
                if (HmVirtualDeviceUtils.isInRect(x, y, getViewRect(imgChange))) {
                    return true;
                }
                //如果是合并的 不能点击
                if (!isCollapse) {
                    for (View href : firstViewList) {
                        if (HmVirtualDeviceUtils.isInRect(x, y, getViewRect(href))) {
                            return true;
                        }
                    }
                    if (llBtnOperate.getVisibility() == VISIBLE) {
                        for (View href : secondViewList) {
                            if (HmVirtualDeviceUtils.isInRect(x, y, getViewRect(href))) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }


    /**
     * Restores the expanded position with no animation and clears the selection after calling
     * exitEditMode on it. It does not change this view's own visibility, so the exit and save
     * paths hide the view themselves.
     */
    public void reSet() {
        //重置界面
        rlOperateLayoutParams.topMargin = 0;
        rlOperate.setLayoutParams(rlOperateLayoutParams);
        isCollapse = false;
        tvTip.setVisibility(VISIBLE);
        llBtnOperate.setVisibility(GONE);

        if (nowVirtualView != null) {
            nowVirtualView.exitEditMode();
            nowVirtualView = null;
        }
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each branch needs a Context to build its dialog, so a click with no context is only
            // logged.
            if (getContext() == null) {
                LogUtils.e(TAG, "top act null");
                return;
            }
            if (v.getId() == R.id.tvExit) {

                EnsureDialog commonDialog = new EnsureDialog(getContext(), "确定要退出编辑页面？", new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // On exit the view is hidden and reset before onExit is called, so the
                        // listener sees no selected view.
                        setVisibility(GONE);
                        reSet();

                        if (mOperateListener != null) {
                            mOperateListener.onExit();
                        }
                    }
                });
                commonDialog.show();
            } else if (v.getId() == R.id.tvAddBtn) {
                //添加按键
                HmBaseAddDialog addDialog = null;
                // The only difference from the tvAddMoreBtn branch is the second dialog argument,
                // false here and true there; both forward the added bean to onAdd.
                if (virtualBtnType == 1) {
                    addDialog = new HmAddKeyboardDialog(getContext(), false, new HmBaseAddDialog.AddListener() {

                        @Override
                        public void onAdd(HmVirtualViewBean baseBean) {
                            if (mOperateListener != null) {
                                mOperateListener.onAdd(baseBean);
                            }
                        }
                    });
                } else {
                    addDialog = new HmAddXboxDialog(getContext(), false, new HmBaseAddDialog.AddListener() {
                        @Override
                        public void onAdd(HmVirtualViewBean baseBean) {
                            if (mOperateListener != null) {
                                mOperateListener.onAdd(baseBean);
                            }
                        }
                    });
                }
                addDialog.show();
            } else if (v.getId() == R.id.tvSave) {
                EnsureDialog commonDialog = new EnsureDialog(getContext(), "保存当前方案并返回游戏？", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a listener, confirming save does nothing: the view stays visible
                        // and is not reset.
                        if (mOperateListener != null) {
                            mOperateListener.onSave();
                            setVisibility(GONE);
                            //重置界面
                            reSet();
                        }
                    }
                });
                commonDialog.show();
            } else if (v.getId() == R.id.tvReset) {
                EnsureDialog commonDialog = new EnsureDialog(getContext(), "确定要恢复默认方案？", new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Reset calls the listener before reSet; the view stays visible
                        // afterwards, unlike exit and save.
                        if (mOperateListener != null) {
                            mOperateListener.onReset();
                            //重置界面
                            reSet();
                        }
                    }
                });
                commonDialog.show();
            } else if (v.getId() == R.id.tvDelete) {
                EnsureDialog commonDialog = new EnsureDialog(getContext(), "确定删除此按钮吗？", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onDelete receives the selected view before reSet calls exitEditMode on
                        // it and clears the selection.
                        if (mOperateListener != null && nowVirtualView != null) {
                            mOperateListener.onDelete(nowVirtualView);
                            //重置界面
                            reSet();
                        }
                    }
                });
                commonDialog.show();
            } else if (v.getId() == R.id.tvAddMoreBtn) {
                HmBaseAddDialog addDialog = null;

                if (virtualBtnType == 1) {

                    addDialog = new HmAddKeyboardDialog(getContext(), true
                            , new HmBaseAddDialog.AddListener() {

                        @Override
                        public void onAdd(HmVirtualViewBean baseBean) {
                            if (mOperateListener != null) {
                                mOperateListener.onAdd(baseBean);
                            }
                        }
                    });
                } else {
                    addDialog = new HmAddXboxDialog(getContext(), true, new HmBaseAddDialog.AddListener() {
                        @Override
                        public void onAdd(HmVirtualViewBean baseBean) {
                            if (mOperateListener != null) {
                                mOperateListener.onAdd(baseBean);
                            }
                        }
                    });
                }
                addDialog.show();
            }
        }
    };

    /**
     * A null argument deselects. The old view always leaves edit mode before the new one enters,
     * and selecting the view that is already selected does nothing, so enterEditMode is not
     * repeated.
     */
    public void selectVirtualView(HmBaseVirtualView virtualView) {
        LogUtils.d(TAG, "selectVirtualView = " + virtualView);
        //两次都是空的
        if (virtualView == null && nowVirtualView == null) {
            return;
        }

        //两次是同一个则不处理
        if (nowVirtualView == virtualView) {
            return;
        }

        //先退出上一个编辑模式
        if (nowVirtualView != null) {
            nowVirtualView.exitEditMode();
        }
        //再赋值
        nowVirtualView = virtualView;
        // changeUiByData runs after nowVirtualView is assigned, so the name text it sets flows
        // back into the new view through the TextWatcher.
        if (nowVirtualView != null) {
            nowVirtualView.enterEditMode();
            //改变Ui
            changeUiByData(nowVirtualView.getViewBean());
            tvTip.setVisibility(GONE);
            llBtnOperate.setVisibility(VISIBLE);
        } else {
            tvTip.setVisibility(VISIBLE);
            llBtnOperate.setVisibility(GONE);
        }
    }

    /**
     * Every dialog result and confirmation goes through this listener; save, reset and delete do
     * nothing when it is null.
     */
    public void setOperateListener(OperateListener operateListener) {
        mOperateListener = operateListener;
    }


    public interface OperateListener {
        /**
         * 添加view的回调
         */
        void onAdd(HmVirtualViewBean baseBean);

        /**
         * 删除按键的回调
         */
        void onDelete(HmBaseVirtualView virtualView);

        /**
         * 保存的回调
         */
        void onSave();

        /**
         * 重置方案
         */
        void onReset();

        /**
         * 退出的回调
         */
        void onExit();
    }

    /**
     * Read at the moment an add button is clicked, so a change takes effect on the next dialog.
     */
    public void setVirType(int virtualBtnType) {
        this.virtualBtnType = virtualBtnType;
    }

}
