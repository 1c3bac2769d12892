/*
 * Builds the block from a layout resource each time init runs, wires a question adapter into its
 * list, and makes the title row and the totals text open the Q&A screen for the game. It then asks
 * ApiManager for the game's questions and, on success, writes the question and answer totals and
 * adds the leading questions to the adapter.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameQuestionAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.question.BeanQuestion;
import com.a3733.gamebox.bean.question.JBeanGameQuestion;
import com.a3733.gamebox.ui.question.QuestionActivity;

import java.util.List;

/** The questions block of a game's detail page: the Q&A totals and first questions; its title opens the game's Q&A. */
public class GameQuestionLayout extends LinearLayout {

    /** Questions shown in the block; the rest are on the Q&A screen. */
    public static final int SHOW_COUNT = 2;

    /**
     * Public so callers can reach the totals text and the adapter; both are replaced on each init.
     */
    public TextView tvQuestionTotal;
    public GameQuestionAdapter questionAdapter;

    public GameQuestionLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public GameQuestionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void init(Activity activity, BeanGame game) {
        // Clears the previous inflation so repeated init calls don't stack copies of the block.
        removeAllViews();
        LayoutInflater.from(activity).inflate(R.layout.layout_game_detail_question, this, true);
        tvQuestionTotal = findViewById(R.id.tvQuestionTotal);
        RecyclerView rvQuestion = findViewById(R.id.rvQuestion);
        questionAdapter = new GameQuestionAdapter(activity, game);
        questionAdapter.setEnableFooter(false);
        rvQuestion.setLayoutManager(new LinearLayoutManager(activity));
        rvQuestion.setAdapter(questionAdapter);
        findViewById(R.id.llQuestionTitle).setOnClickListener(v -> QuestionActivity.start(activity, game));
        tvQuestionTotal.setOnClickListener(v -> QuestionActivity.start(activity, game));

        ApiManager.getInstance().getGameQuestions(activity, game.getId(), 1, new ApiCallback<JBeanGameQuestion>() {
            @Override
            public void onOk(JBeanGameQuestion bean) {
                JBeanGameQuestion.DataBean data = bean.getData();
                // With no data or no questions, the block keeps its laid-out text and an empty
                // list.
                if (data == null || data.getQuestionTotal() == 0) {
                    return;
                }
                tvQuestionTotal.setText(activity.getString(R.string.questions_answers_total,
                        String.valueOf(data.getQuestionTotal()), String.valueOf(data.getAnswerTotal())));
                List<BeanQuestion> list = data.getList();
                if (list != null) {
                    // Shows at most SHOW_COUNT: a list of 5 gives the first 2, a list of 1 gives
                    // that one.
                    questionAdapter.addItems(list.subList(0, Math.min(SHOW_COUNT, list.size())), true);
                }
            }
        });
    }
}
