/*
 * Shows one game's icon, title and play count above a paged list of its questions and answers,
 * built on BaseRecyclerActivity. start() passes the game as a serializable extra, which
 * parseIntent reads back. onCreate then fills the header, wires the ask button and sets the empty
 * view. onRefresh and onLoadMore both go through loadQuestions, which reads gameId (set in
 * bindGameInfo) and the shared page counter, and advances page after each successful response.
 * addLocalQuestion lets a caller put a just-asked question into the list without a server request.
 */
package com.a3733.gamebox.ui.question;

import image.ImageLoader;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import util.FormatUtils;
import util.ToastUtils;
import util.ActivityNavigator;
import util.ClickUtils;
import util.KeyboardUtils;

import app.api.ApiEndpoints2;
import app.api.ApiManager;
import app.api.ApiCallback;

import butterknife.BindView;

import app.adpopup.ClickFilter;

import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameQuestionAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.question.BeanQuestion;
import com.a3733.gamebox.bean.question.JBeanGameQuestion;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.TextActionProvider;
import com.a3733.gamebox.widget.dialog.QuestionDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 适用于：游戏问答详情
 */
public class QuestionActivity extends BaseRecyclerActivity {

    /**
     * Extra key for the serialized BeanGame: start writes it and parseIntent reads it.
     */
    public static final String BEAN_GAME = "bean_game";

    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvGameTitle)
    TextView tvGameTitle;
    @BindView(R.id.tvGamePlayPeopleNum)
    TextView tvGamePlayPeopleNum;
    @BindView(R.id.tvQuestionAndAnswerNum)
    TextView tvQuestionAndAnswerNum;
    @BindView(R.id.llContentLayout)
    LinearLayout llContentLayout;
    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.tvAsk)
    TextView tvAsk;

    /**
     * Null when the extra is absent, in which case gameId also stays null.
     */
    public BeanGame game;
    public String gameId;

    public GameQuestionAdapter questionAdapter;

    public static void start(Context context, BeanGame game) {
        // A null game shows a toast and returns without launching the screen.
        if (game == null) {
            ToastUtils.show(context, context.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(context, QuestionActivity.class);
        intent.putExtra(BEAN_GAME, game);

        ActivityNavigator.start(context, intent);
    }

    @Override
    public void parseIntent() {
        // The cast yields null when the extra is missing, and bindGameInfo tolerates that.
        game = (BeanGame) getIntent().getSerializableExtra(BEAN_GAME);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_and_answer;
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.gaming_q_a);
        super.initToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindGameInfo();
        initListener();
        initEmptyView();
    }

    public final void initEmptyView() {
        View vEmpty = View.inflate(mActivity, R.layout.layout_empty, null);
        TextView tvEmpty = vEmpty.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_game_q_a);
        emptyLayout.setEmptyView(vEmpty);
    }

    public final void bindGameInfo() {
        // The adapter is created and attached even for a null game, so loadQuestions always has a
        // questionAdapter to fill; the header is attached only after the adapter is set.
        GameQuestionAdapter adapter = new GameQuestionAdapter(mActivity,game);
        questionAdapter =adapter;
        recyclerView.setAdapter(adapter);
        header.attachTo(recyclerView);
        if (game != null) {
            gameId = game.getId();
            String titlepic = game.getTitlepic();
            String title = game.getTitle();
            String totalDown = game.getTotaldown();

            ImageLoader.loadRoundImage(mActivity, titlepic, ivGameIcon, 6, R.drawable.shape_place_holder);

            tvGameTitle.setText(title);
            // Digit-only counts are parsed to int before formatting, so a digit string beyond int
            // range, such as "3000000000", makes Integer.parseInt throw NumberFormatException; any
            // other non-empty string goes to formatCountText unparsed.
            if (!isEmpty(totalDown)) {
                String text;
                String plainText;
                if (TextUtils.isDigitsOnly(totalDown)) {
                    int num = Integer.parseInt(totalDown);
                    text = String.format(getString(R.string.total_of_people_have_played_this_game),
                            FormatUtils.formatCount(num));
                    String strPeople = getString(R.string.people);
                    plainText = FormatUtils.formatCount(num) + strPeople;
                } else {
                    text = String.format(getString(R.string.total_of_people_have_played_this_game), FormatUtils.formatCountText(totalDown));
                    String strPerson = getString(R.string.people);
                    plainText = FormatUtils.formatCountText(totalDown) + strPerson;
                }
                // Passes the full sentence together with its count-plus-unit part, both built from
                // the same formatted count.
                ClickFilter.setHighlightText(tvGamePlayPeopleNum, text, plainText, R.color.color_ffae00);
            }
        }
    }

    public final void initListener() {
        // throttleFirst keeps only the first click in each 1000 ms window, so a double tap opens a
        // single dialog.
        RxView.clicks(tvAsk)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        QuestionDialog dialog = new QuestionDialog(mActivity, 1
                                , game.getId(), game.getTotaldown(), "0");
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // deal with the keyboard once the ask dialog has closed
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        KeyboardUtils.hideKeyboard(mActivity, tvAsk);
                                    }
                                }, 20);
                            }
                        });
                        dialog.show();
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_trans_form, menu);
        // The cast assumes the inflated item's action provider is a TextActionProvider.
        TextActionProvider actionProvider = (TextActionProvider)
                MenuItemCompat.getActionProvider(menu.findItem(R.id.action_trans_form));

        actionProvider.setText(getString(R.string.questions_and_answers_instructions));
        actionProvider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeated taps are dropped before the instructions page is opened.
                if (ClickUtils.isFastClick())
                    return;
                WebViewActivity.start(mActivity, ApiEndpoints2.H5PageUrls.gameQuestionUrl());
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onRefresh() {
        // Resetting page makes loadQuestions request the first page and pass true to addItems.
        page = 1;
        loadQuestions();
    }

    @Override
    public void onLoadMore() {
        // Uses page as left by the previous successful load, which has already moved it to the
        // next page.
        loadQuestions();
    }

    public final void loadQuestions() {
        ApiManager.getInstance().getGameQuestions(mActivity, gameId, page, new ApiCallback<JBeanGameQuestion>() {
            @Override
            public void onOk(JBeanGameQuestion bean) {
                JBeanGameQuestion.DataBean data = bean.getData();
                // A response without data returns here without telling recyclerView and without
                // advancing page.
                if (data == null)
                    return;

                int answerTotal = data.getAnswerTotal();
                int questionTotal = data.getQuestionTotal();
                List<BeanQuestion> list = data.getList();

                // For example, questionTotal 3 and answerTotal 7 give the segments 3+unit and
                // 7+unit, each highlighted inside the formatted sentence.
                String strQuestionsAnswersTotal =
                        String.format(getString(R.string.questions_answers_total),
                                questionTotal, answerTotal);
                String unit = getString(R.string.quantity_1);
                ClickFilter.setHighlightTexts(tvQuestionAndAnswerNum, strQuestionsAnswersTotal,
                        R.color.color_ffae00
                        , questionTotal + unit, answerTotal + unit);

                // White background when the game has no questions, grey_white otherwise.
                emptyLayout.setBackgroundColor(getResources().getColor(
                        questionTotal == 0 ? R.color.white : R.color.grey_white));

                // The second argument is true only for page 1, so a refresh passes true and later
                // pages pass false.
                questionAdapter.addItems(list, page == 1);

                // A null or empty list reports false.
                recyclerView.onOk(list != null
                        && list.size() > 0, null);
                // Advances even after an empty page. A refresh requests page 1 and leaves page at
                // 2, so the next load-more requests page 2.
                page++;
            }

            @Override
            public void onNg(int errorCode, String msg) {
                // page is not changed on failure, so the next attempt requests the same page.
                recyclerView.onNg(errorCode, msg);
            }
        });
    }

    public void addLocalQuestion(String localQuestion) {
        questionAdapter.addLocalQuestion(localQuestion);
        // Reports success with true directly, since no request was made.
        recyclerView.onOk(true, null);
    }
}
