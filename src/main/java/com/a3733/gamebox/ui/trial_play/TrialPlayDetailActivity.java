/*
 * Shows one trial-play task and its game, loaded from the server by the id passed in the launching
 * intent. onCreate sizes the preview image and wires the scroll, refresh and click listeners, then
 * calls getData, whose callback fills the game header, task texts and action button. The action
 * button either joins the task or claims its reward, depending on the status code. Both of those
 * requests reload the details through getData and post "refresh_trial_play" on RxBus when they
 * succeed. The fields trialPlayId and game are shared between the network callbacks and the click
 * handlers.
 */
package com.a3733.gamebox.ui.trial_play;

import image.ImageLoader;

import bus.RxBus;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import util.ActivityNavigator;
import util.DensityUtil;
import util.LoadingDialogUtil;
import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.trial_play.JBeanTrialPlayDetail;
import com.a3733.gamebox.bean.trial_play.TrialPlayBean;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import display.DimenUtil;
import display.DisplayUtil;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class TrialPlayDetailActivity extends BaseActivity {

    /**
     * Extra key under which start writes the task id and initData reads it back, so both sides
     * must use this same constant.
     */
    public static String ID = "id";
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.svContent)
    ScrollView svContent;
    @BindView(R.id.rlGame)
    RelativeLayout rlGame;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivTopPic)
    ImageView ivTopPic;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvGameName)
    TextView tvGameName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    @BindView(R.id.tvBtnToGame)
    TextView tvBtnToGame;
    @BindView(R.id.tvTaskTitle)
    TextView tvTaskTitle;
    @BindView(R.id.tvTaskRequest)
    TextView tvTaskRequest;
    @BindView(R.id.tvAward)
    TextView tvAward;
    @BindView(R.id.tvExplain)
    TextView tvExplain;
    @BindView(R.id.tvTag)
    TextView tvTag;

    /**
     * Task id read from the launching intent in initData and sent with every detail request;
     * getStringExtra gives null if the extra was absent.
     */
    public String trialPlayId;
    /**
     * Game from the last successful detail response with data; it stays null until then, which is
     * why the three game-detail click handlers check it before navigating.
     */
    public BeanGame game;

    /**
     * Builds an explicit intent carrying the task id under ID and hands it to ActivityNavigator,
     * so initData later finds the id where it expects it.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, TrialPlayDetailActivity.class);
        intent.putExtra(ID, id);
        ActivityNavigator.startActivity(context, intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_trial_beta_detail;
    }

    @Override
    public void initData() {
        trialPlayId = getIntent().getStringExtra(ID);
    }

    @Override
    public boolean isShowTitle() {
        // The screen draws its own title bar in rlTitle, faded by initScrollListener, so this
        // returns false.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With a transparent status bar, the custom title bar is padded down by the status bar
        // height so its contents sit below the status bar rather than under it.
        if (isTransparentStatusBar) {
            int statusHeight = DensityUtil.getStatusBarHeight(getResources());
            rlTitle.setPadding(0, statusHeight, 0, 0);
        }

        ActivityNavigator.setLightStatusBar(activity, true);

        // Sizes ivPic to a 16:9 box inside 30 dp margins on each side; on a 1080 px wide screen at
        // 3x density, width is 1080 - 180 = 900 and height 900 * 9 / 16 = 506 after integer
        // division. The cast requires ivPic's parent to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivPic.getLayoutParams();
        int i = DisplayUtil.getScreenWidth() - DimenUtil.dp2px(60.0F);
        lp.height = i * 9 / 16;
        ivPic.setLayoutParams(lp);

        // Listeners are attached before the first request, so pull-to-refresh and back already
        // work while the load is in flight.
        initScrollListener();
        initListener();
        getData();
    }


    /**
     * Requests the task details for trialPlayId; both outcomes dismiss the loading dialog and stop
     * the refresh spinner, and only a response with non-null data touches the views, so a failure
     * leaves the earlier content in place.
     */
    public final void getData() {
        ApiManager.getInstance().getTrialPlayDetail(activity, trialPlayId, new ApiCallback<JBeanTrialPlayDetail>() {
            @Override
            public void onOk(JBeanTrialPlayDetail o) {
                LoadingDialogUtil.dismiss();
                swipeRefreshLayout.setRefreshing(false);
                if (o != null && o.getData() != null) {
                    game = o.getData().getGame();
                    TrialPlayBean trialInfo = o.getData().getTrialInfo();
                    if (game != null) {
                        ImageLoader.loadRounded(activity, game.getTitlepic(), ivGameIcon, 8.0F, R.drawable.shape_place_holder);
                        tvGameName.setText(game.getTitle());
                        String videoThumb = game.getVideoThumb();
                        String titleimg = game.getTitleimg();
                        // The header image is chosen in order: video thumbnail, then title image,
                        // then a 100 dp solid-colour header with ivPic hidden. The first two size
                        // ivTopPic to full screen width at 16:9, so 1080 px wide gives 607 px
                        // tall. The cast requires ivTopPic's parent to be a RelativeLayout.
                        if (!isEmpty(videoThumb)) {
                            ivPic.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivTopPic.getLayoutParams();
                            int i = DisplayUtil.getScreenWidth();
                            lp.height = i * 9 / 16;
                            // lp is changed in place, so requestLayout is what makes the new
                            // height take effect.
                            ivTopPic.requestLayout();
                            ImageLoader.load(activity, videoThumb, ivTopPic);
                            ImageLoader.loadRounded(activity, videoThumb, ivPic, 8.0F, R.drawable.shape_place_holder);
                        } else if (!isEmpty(titleimg)) {
                            ivPic.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivTopPic.getLayoutParams();
                            int i = DisplayUtil.getScreenWidth();
                            lp.height = i * 9 / 16;
                            ivTopPic.requestLayout();
                            ImageLoader.load(activity, titleimg, ivTopPic);
                            ImageLoader.loadRounded(activity, titleimg, ivPic, 8.0F, R.drawable.shape_place_holder);
                        } else {
                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivTopPic.getLayoutParams();
                            lp.height = DimenUtil.dp2px(100.0F);
                            ivTopPic.requestLayout();
                            ivPic.setVisibility(View.GONE);
                            ivTopPic.setBackgroundColor(Color.parseColor("#009999"));
                        }
                    }
                    if (trialInfo != null) {
                        tvTime.setText("【任务时间】" + trialInfo.getTaskTime());
                        tvTaskRequest.setText("【任务要求】" + trialInfo.getTaskContent());
                        tvAward.setText("【任务奖励】" + trialInfo.getTaskReward());
                        tvExplain.setText("【任务说明】" + trialInfo.getDesc());
                        tvTag.setText("任务" + trialInfo.getTakeTrialNum());
                        // Maps the status code to the button label and enabled state; only 0 (take
                        // task) and 4 (claim reward) leave the button clickable. Any other code
                        // matches no case and keeps the previous label and state.
                        switch (trialInfo.getTrialStatus()) {
                            case 0:
                                tvBtn.setText("领取任务");
                                tvBtn.setEnabled(true);
                                break;
                            case 1:
                                tvBtn.setText("进行中");
                                tvBtn.setEnabled(false);
                                break;
                            case 2:
                                tvBtn.setText("已完成");
                                tvBtn.setEnabled(false);
                                break;
                            case 3:
                                tvBtn.setText("人数已满");
                                tvBtn.setEnabled(false);
                                break;
                            case 4:
                                tvBtn.setText("领取奖励");
                                tvBtn.setEnabled(true);
                                break;
                            case 5:
                                tvBtn.setText("已结束");
                                tvBtn.setEnabled(false);
                                break;
                        }

                        // throttleFirst drops further clicks within 500 ms of the first. The
                        // handler goes by the status in this response's trialInfo, not by the
                        // label: 0 joins the task, 4 claims the reward, and any other code does
                        // nothing.
                        RxView.clicks(tvBtn)
                                .throttleFirst(500, TimeUnit.MILLISECONDS)
                                .subscribe(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        if (trialInfo.getTrialStatus() == 0) {
                                            joinTrial(trialInfo.getId());
                                        } else if (trialInfo.getTrialStatus() == 4) {
                                            receiveReward(trialInfo.getId());
                                        }
                                    }
                                });
                    }

                    // Stage count and rule text are set whenever data is present, even if the game
                    // or trial info is missing; the rule is parsed as HTML and given 5 dp of extra
                    // line spacing.
                    tvTaskTitle.setText("本任务分为" + o.getData().getTaskNum() + "个阶段");
                    tvRule.setText(Html.fromHtml(o.getData().getRuleDesc()));
                    tvRule.setLineSpacing(DensityUtil.dp2px(5.0F), 1);
                }
            }

            @Override
            public void onNg(int code, String err) {
                LoadingDialogUtil.dismiss();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    public final void initScrollListener() {
        // Fade the title bar from transparent to white while the header image scrolls away
        svContent.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int scrollY, int i2, int oldScrollY) {

                // h is how far the content scrolls before the header image's lower edge meets the
                // bottom of the title bar. Below h, alpha grows linearly: with h = 400 and scrollY
                // = 200, f = 127.5, giving alpha 127 and, since f > 125, black text and a black
                // back icon. At or past h the bar is solid white, and if the header is no taller
                // than the bar then h ≤ 0 and it is white at once.
                int h = ivTopPic.getHeight() - rlTitle.getHeight();
                if (scrollY < h) {
                    float f = scrollY * 1.0f / h * 255;
                    rlTitle.setBackgroundColor(Color.argb((int) f, 255, 255, 255));
                    if (f > 125) {
                        tvTitle.setTextColor(Color.BLACK);
                        ivBack.setImageResource(R.mipmap.ic_back_black);
                    } else {
                        tvTitle.setTextColor(Color.WHITE);
                        ivBack.setImageResource(R.mipmap.ic_toolbar_back_white2);
                    }
                } else {
                    rlTitle.setBackgroundResource(R.color.white);
                    tvTitle.setTextColor(Color.BLACK);
                    ivBack.setImageResource(R.mipmap.ic_back_black);
                }

            }
        });

    }

    /**
     * Shows a loading dialog and asks the server to pay out the reward for task id. On success it
     * shows the server's message, reloads the details through getData so the button reflects the
     * new status, and posts "refresh_trial_play" on RxBus for any subscriber.
     */
    public final void receiveReward(String id) {
        LoadingDialogUtil.show(activity);

        ApiManager.getInstance().receiveTrialReward(activity, id, new ApiCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase o) {
                LoadingDialogUtil.dismiss();
                ToastUtils.show(activity, o.getMsg());
                getData();
                RxBus.getInstance().post("refresh_trial_play");
            }

            @Override
            public void onNg(int code, String err) {
                // On failure only the dialog is closed; the button keeps its state, so the user
                // can press it again.
                LoadingDialogUtil.dismiss();
            }
        });
    }

    /**
     * Same flow as receiveReward, but sends the join request for task id instead.
     */
    public final void joinTrial(String id) {
        LoadingDialogUtil.show(activity);

        ApiManager.getInstance().joinTrialTask(activity, id, new ApiCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase o) {
                LoadingDialogUtil.dismiss();
                ToastUtils.show(activity, o.getMsg());
                getData();
                RxBus.getInstance().post("refresh_trial_play");
            }

            @Override
            public void onNg(int code, String err) {
                LoadingDialogUtil.dismiss();
            }
        });
    }

    public final void initListener() {
        // Pull-to-refresh simply reruns getData; both of its callbacks stop the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        // Back clicks close the screen, throttled to one per 500 ms like the other buttons.
        RxView.clicks(ivBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });

        // rlGame, ivGameIcon and tvBtnToGame each open the game's detail page with the loaded
        // game; clicks before the first successful load are ignored because game is still null.
        RxView.clicks(rlGame)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (game != null) {
                            GameDetailActivity.start(activity, game);
                        }
                    }
                });

        RxView.clicks(ivGameIcon)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (game != null) {
                            GameDetailActivity.start(activity, game);
                        }
                    }
                });

        RxView.clicks(tvBtnToGame)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (game != null) {
                            GameDetailActivity.start(activity, game);
                        }
                    }
                });

    }

}
