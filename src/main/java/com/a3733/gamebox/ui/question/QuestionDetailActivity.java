/*
 * Shows one question about a game together with its paged list of answers, and lets the user post
 * an answer. start() packs a BeanGame and a BeanQuestion into the intent, and initData() reads
 * them back. onCreate() then fills the game card and question header through showGameInfo(), which
 * also creates the adapter, before wiring the click listeners and the empty view. Refresh and
 * load-more both go through loadAnswers(), which pages with the inherited page counter. The three
 * answer views all lead to submitAnswer(), which checks login and ownership, then either asks the
 * server for permission or checks that the game's package is installed, before opening
 * QuestionDialog.
 */
package com.a3733.gamebox.ui.question;

import image.ImageLoader;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.ActivityNavigator;
import app.adpopup.AppUtils;
import util.ClickUtils;
import util.FormatUtils;
import util.KeyboardUtils;
import util.LoadingDialogUtil;
import util.LogUtils2;
import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;

import manager.UserManager;

import butterknife.BindView;


import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameQuestionDetailAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanRating;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.question.BeanAnswerDetail;
import com.a3733.gamebox.bean.question.BeanQuestion;
import com.a3733.gamebox.bean.question.JBeanGameQuestionDetail;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.RadiusTextView;
import com.a3733.gamebox.widget.dialog.QuestionDialog;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;

import dx.CachePolicy;

import com.bumptech.glide.request.RequestOptions;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class QuestionDetailActivity extends BaseRecyclerActivity {

    /**
     * Intent extra keys written by start() and read by initData(); both sides must use these same
     * constants.
     */
    public static final String BEAN_GAME = "bean_game";
    public static final String BEAN_QUESTION_ANSWER = "bean_question_answer";
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.tvAnswer)
    TextView tvAnswer;
    @BindView(R.id.tvAnswerNum)
    TextView tvAnswerNum;
    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.tvSubmitReplyGray)
    RadiusTextView tvSubmitReplyGray;
    @BindView(R.id.tvSubmitReplyGreen)
    RadiusTextView tvSubmitReplyGreen;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvUserCount)
    TextView tvUserCount;
    @BindView(R.id.tvGoal)
    TextView tvGoal;
    @BindView(R.id.scrollViewTag)
    HorizontalScrollView scrollViewTag;
    @BindView(R.id.layoutTag)
    LinearLayout layoutTag;
    @BindView(R.id.cardView)
    View cardView;
    @BindView(R.id.itemGoal)
    View itemGoal;
    @BindView(R.id.rlGame)
    View rlGame;
    /**
     * Both are set from intent extras in initData() and are read by nearly every method below.
     */
    public BeanGame game;
    public BeanQuestion question;

    /**
     * Created in showGameInfo(), so loadAnswers() and addLocalQuestion() depend on that having run
     * first.
     */
    public GameQuestionDetailAdapter adapter;

    /**
     * Inflates the empty layout, sets its own text and registers it as listLayout's empty view.
     */
    public final void initEmptyView() {
        View headerView = View.inflate(activity, R.layout.layout_empty, null);
        ((TextView) headerView.findViewById(R.id.tvEmpty)).setText(R.string.no_question_and_answer_details);
        listLayout.setEmptyView(headerView);
    }

    /**
     * @param content 新提问
     */
    public void addLocalQuestion(String content) {
        // Adds the question to the adapter, then reports true to recyclerView, the same flag
        // loadAnswers() passes when a page is non-empty.
        adapter.addLocalQuestion(content);
        recyclerView.onOk(true, null);
    }

    /**
     * Asks the server whether the user may answer this game's questions. The loading dialog is
     * dismissed on both outcomes, and the server message is toasted in either case.
     */
    public final void requestAnswerPermission(View view) {
        LoadingDialogUtil.show(activity);
        ApiManager.getInstance().checkAnswerPermission(activity, game.getId(),
                new ApiCallback<JBeanBase>() {
                    @Override
                    public void onNg(int errorCode, String message) {
                        LoadingDialogUtil.dismiss();
                        ToastUtils.showToast(activity, message);
                    }

                    @Override
                    public void onOk(JBeanBase jBeanBase) {
                        LoadingDialogUtil.dismiss();
                        int code = jBeanBase.getCode();
                        String msg = jBeanBase.getMsg();
                        ToastUtils.showToast(activity, msg);
                        // Only codes 1 and 2 open the answer dialog; any other code stops after
                        // the toast.
                        if (code == 1 || code == 2)
                            showQuestionDialog(view);
                    }
                });
    }

    /**
     * Fetches one page of answers for the current question. Example: onRefresh() sets page to 1.
     * The reply replaces the adapter's items because page == 1 is read before ++page, and page
     * becomes 2. The next onLoadMore() then requests page 2 and appends.
     */
    public final void loadAnswers() {
        int id = question.getId();
        ApiManager.getInstance().getQuestionDetail(activity, String.valueOf(id), page,
                new ApiCallback<JBeanGameQuestionDetail>() {
                    @Override
                    public void onNg(int errorCode, String message) {
                        recyclerView.onNg(errorCode, message);
                    }

                    @Override
                    public void onOk(JBeanGameQuestionDetail jBeanGameQuestionDetail) {
                        JBeanGameQuestionDetail.DataBean data = jBeanGameQuestionDetail.getData();
                        // A reply without data leaves the list, the count and the page unchanged.
                        if (data == null) {
                            return;
                        }
                        int answerTotal = data.getAnswerTotal();
                        tvAnswerNum.setText(String.format(getString(R.string.responses_in_total), answerTotal));
                        List<BeanAnswerDetail> jsons = data.getAnswers();
                        adapter.addItems(jsons, page == 1);
                        // Passes whether this page returned any answers; a null or empty list
                        // gives false.
                        recyclerView.
                                onOk(jsons != null && jsons.size() > 0, null);
                        // Advanced only after a successful reply, so a failed request asks for the
                        // same page next time.
                        ++page;
                    }
                });
    }

    public final void setTextDrawable(TextView tv, int drawableId) {
        // setCompoundDrawables() draws with the drawable's existing bounds, so they are set to its
        // minimum size first; without this the icon has zero size and does not show.
        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Opens the answer dialog for this question's game id and question id, with a null class id.
     */
    public final void showQuestionDialog(View view) {
        String gameId = String.valueOf(question.getGameId());
        String classId = null;
        String questionId = String.valueOf(question.getId());
        QuestionDialog questionDialog = new QuestionDialog(activity, 2,
                gameId, classId, questionId);
        questionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Hiding the keyboard is posted 20 ms later instead of being done inside the
                // dismiss callback, so it runs after the dismissal completes. view is the tapped
                // view handed down from submitAnswer().
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.hideSoftInput(activity, view);
                    }
                }, 20);
            }
        });
        questionDialog.show();
    }

    /**
     * Fills the game card and question header from game and question, and creates the list
     * adapter.
     */
    public final void showGameInfo() {
        tvTitle.setText(game.getTitle());
        String titlePic = game.getTitlepic();
        // With no title picture, ivGameIcon is left untouched.
        if (!isEmpty(titlePic)) {
            RequestOptions options = new RequestOptions().diskCacheStrategy(CachePolicy.ALL);
            Glide.with(activity).load(ImageLoader.getImageUrl(titlePic)).apply(options).into(ivGameIcon);
        }

        BeanRating rating = game.getRating();
        // Without a rating, itemGoal and cardView keep whatever visibility the layout gives them.
        if (rating != null) {
            itemGoal.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.VISIBLE);
            // A user count of the string "0" shows the not-yet text at size 17 in normal weight;
            // otherwise the numeric rating is shown in bold.
            if ("0".equals(rating.getUser_num())) {
                tvGoal.setTextSize(17);
                tvGoal.setText(getString(R.string.not_yet));
                tvGoal.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                tvGoal.setText(String.valueOf(rating.getRating()));
                tvGoal.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
        LogUtils2.log("classId",game.getClassid());
        // Class id "40" hides the user count and both tag views; every other class id takes the
        // else branch.
        if ("40".equals(game.getClassid())){
            tvUserCount.setVisibility(View.GONE);
            layoutTag.setVisibility(View.GONE);
            scrollViewTag.setVisibility(View.GONE);
        }else {
            // 游戏的已下载或预约
            if ("2".equals(game.getState())) {
                // In state "2" the subscribe count is shown, and only when it is non-zero;
                // otherwise tvUserCount keeps its layout visibility.
                if (game.getSubscribeNum() != 0) {
                    tvUserCount.setText(String.format(getString(R.string.appointment_1),
                            FormatUtils.formatCount(game.getSubscribeNum())));
                    tvUserCount.setVisibility(View.VISIBLE);
                }
            } else {
                // In other states the download total is used. A digits-only string is formatted by
                // FormatUtils.formatCount(), anything else is shown as given, and an empty value
                // leaves tvUserCount unchanged.
                if (!TextUtils.isEmpty(game.getTotaldown())) {
                    if (TextUtils.isDigitsOnly(game.getTotaldown())) {
                        int num = Integer.parseInt(game.getTotaldown());
                        tvUserCount.setText(String.format(getString(R.string.people_have_played),
                                FormatUtils.formatCount(num)));
                    } else {
                        tvUserCount.setText(String.format(getString(R.string.people_have_played),
                                game.getTotaldown()));
                    }
                    tvUserCount.setVisibility(View.VISIBLE);
                }
            }
            // Class id "43" hides only the tag scroller; the count set above still shows.
            if ("43".equals(game.getClassid())) {
                scrollViewTag.setVisibility(View.GONE);
            }else {
                scrollViewTag.setVisibility(View.VISIBLE);
                // Old tag views are removed first, so calling this again does not duplicate them.
                layoutTag.removeAllViews();
                List<BeanGame.AppTagBean> coolWords = game.getAppTag();
                if (coolWords == null || coolWords.isEmpty()) {
                    layoutTag.setVisibility(View.GONE);
                } else {
                    layoutTag.setVisibility(View.VISIBLE);
                    for (BeanGame.AppTagBean coolWord : coolWords) {
                        View tagView = AppUtils.createGameTagView(activity, coolWord);
                        // createGameTagView() may return null for a tag, and that tag is skipped.
                        if (tagView != null) layoutTag.addView(tagView);
                    }
                }
            }
        }

        // The adapter must exist before any loadAnswers() reply arrives, since onOk() adds items
        // to it.
        adapter = new GameQuestionDetailAdapter(activity);
        recyclerView.setAdapter(adapter);
        header.attachTo(recyclerView);

        String content = question.getContent();
        tvQuestion.setText(content);
        // For the user's own question, the green button and the answer text and icon are grayed
        // out; submitAnswer() refuses the action separately.
        if (question.isSelf()) {
            tvSubmitReplyGreen.setBackgroundColor(getResources().getColor(R.color.cccccc));
            tvAnswer.setTextColor(getResources().getColor(R.color.c4c4c4));
            setTextDrawable(tvAnswer, R.mipmap.ic_question_write_gray);
        }
    }

    /**
     * Shared handler for all three answer views. view is the tapped view, which is later used to
     * hide the keyboard.
     */
    public final void submitAnswer(View view) {
        // When not logged in, this opens login for a result and stops; nothing else is checked.
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(activity);
            return;
        }

        String packageName = game.getPackageName();
        String h5Url = game.getH5Url();
        if (question.isSelf()) {
            ToastUtils.showToast(activity, getString(R.string.unable_to_answer_your_own_questions));
            return;
        }

        // A non-empty H5 url defers to the server permission check; otherwise the game's package
        // must be installed. If both are empty, nothing happens and no message is shown.
        if (!isEmpty(h5Url)) {
            requestAnswerPermission(view);
        } else {
            if (!isEmpty(packageName)) {
                if (!AppUtils.isAppInstalled(activity, packageName)) {
                    ToastUtils.showToast(activity, getString(R.string.please_install_the_game_first));
                } else {
                    showQuestionDialog(view);
                }
            }
        }
    }

    public static void start(Context context, BeanGame game, BeanQuestion questionAnswer) {
        // Refuses to launch when questionAnswer is null and shows a missing-parameter toast
        // instead.
        if (questionAnswer == null) {
            ToastUtils.showToast(context, context.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        // Both beans travel as Serializable extras and are cast back in initData().
        intent.putExtra(BEAN_GAME, game);
        intent.putExtra(BEAN_QUESTION_ANSWER, questionAnswer);
        ActivityNavigator.startActivity(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_and_answer_detail;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        game = (BeanGame) intent.getSerializableExtra(BEAN_GAME);
        question = (BeanQuestion) intent.getSerializableExtra(BEAN_QUESTION_ANSWER);
    }

    @Override
    public void onRefresh() {
        // Resetting page makes the next reply replace the list rather than append to it.
        page = 1;
        loadAnswers();
    }

    @Override
    public void onLoadMore() {
        loadAnswers();
    }

    public final void initListener() {
        // throttleFirst keeps the first tap and drops further taps on the same view for 1000 ms,
        // so a double tap cannot start two checks or open two dialogs.
        RxView.clicks(tvAnswer).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        submitAnswer(tvAnswer);
                    }
                });

        RxView.clicks(tvSubmitReplyGray).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        submitAnswer(tvSubmitReplyGray);
                    }
                });

        RxView.clicks(tvSubmitReplyGreen).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        submitAnswer(tvSubmitReplyGreen);
                    }
                });

        RxView.clicks(rlGame).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The game row opens the game detail screen and passes the icon view
                        // along.
                        GameDetailActivity.start(activity, game, ivGameIcon);
                    }
                });
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.q_a_details));
        toolbar.setTextRightTitle(getString(R.string.questions_and_answers_instructions)).setRightTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps on the instructions title are ignored before the instructions
                // web page opens.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                String url = ApiEndpoints2.H5PageUrls.gameQuestionUrl();
                WebViewActivity.start(activity, url);
            }
        });

        initRefreshLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showGameInfo() needs game, question and the bound views to be set when it runs, and it
        // creates the adapter that later answer loads fill.
        showGameInfo();
        initListener();
        initEmptyView();
    }
}
