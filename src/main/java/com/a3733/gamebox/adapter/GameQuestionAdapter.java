/*
 * Turns a list of game questions into rows that show the question text and then either its first
 * answer with a highlighted answer count or a no-answer notice. Tapping a row opens a detail page.
 * onCreate inflates a row, and the inner holder's onBind fills it from the item at that position.
 * Questions typed locally are inserted at the top and do nothing when tapped.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.DensityUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.question.BeanAnswer;
import com.a3733.gamebox.bean.question.BeanAnswerDetail;
import com.a3733.gamebox.bean.question.BeanQuestion;
import com.a3733.gamebox.ui.question.QuestionDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 游戏问答
 */
public class GameQuestionAdapter extends HMBaseAdapter<BeanQuestion> {

    /**
     * May be null; taps then fall back to the game carried by each question.
     */
    public BeanGame game;

    public GameQuestionAdapter(Activity activity, BeanGame game) {
        super(activity);
        this.game = game;
    }

    public void addLocalQuestion(String question) {
        BeanQuestion bean = new BeanQuestion();
        bean.setContent(question);
        bean.setLocal(true);
        bean.setAnswer(null);
        // Index 0 puts the new question first, and the full-refresh notify redraws every row
        // because all positions shift.
        items.add(0, bean);
        notifyDataSetChanged();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = inflate(parent, R.layout.item_game_question);
        return new ViewHolder(view);
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvQuestion)
        TextView tvQuestion;
        @BindView(R.id.tvAnswer)
        TextView tvAnswer;
        @BindView(R.id.tvAnswerNum)
        TextView tvAnswerNum;
        @BindView(R.id.llLayoutAnswer)
        LinearLayout llLayoutAnswer;
        @BindView(R.id.tvNoAnswer)
        TextView tvNoAnswer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanQuestion question = getItem(position);
            if (question == null) {
                return;
            }

            String content = question.getContent();
            tvQuestion.setText(content);

            BeanAnswer answer = question.getAnswer();
            if (answer != null) {
                List<BeanAnswerDetail> answers = answer.getAnswers();
                int answerTotal = answer.getAnswerTotal();
                // An answer object alone is not enough: a null or empty list, or a total of zero,
                // still shows the no-answer notice.
                if (answers == null || answers.isEmpty() || answerTotal == 0) {
                    tvNoAnswer.setVisibility(View.VISIBLE);
                    llLayoutAnswer.setVisibility(View.GONE);
                } else {
                    tvNoAnswer.setVisibility(View.GONE);
                    llLayoutAnswer.setVisibility(View.VISIBLE);
                    if (answers.size() > 0) {
                        BeanAnswerDetail answerDetail = answers.get(0);
                        if (answerDetail != null) {
                            String ans = answerDetail.getContent();
                            tvAnswer.setText(ans);
                        }
                    }

                    // With answerTotal 3 the markup is the view-all text, then the 3 and the
                    // individual text inside a colored font tag, then the answer text.
                    // Html.fromHtml turns the tag into colored spans.
                    String str = activity.getString(R.string.view_all) + "<font color=#ed8733>"
                            + answerTotal + activity.getString(R.string.individual) + "</font>" + activity.getString(R.string.answer);
                    tvAnswerNum.setText(Html.fromHtml(str));
                }
            } else {
                tvNoAnswer.setVisibility(View.VISIBLE);
                llLayoutAnswer.setVisibility(View.GONE);
            }

            // Only the last row gets a 15 dp bottom margin. Other rows are set back to 0 because
            // holders are reused and would otherwise keep a margin set for an earlier last row.
            float margin;
            if (isLastItem(position)) {
                margin = 15;
            } else {
                margin = 0;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            lp.bottomMargin = DensityUtil.dip2px(margin);
            // The margin is written into the existing layout params in place, so a layout request
            // is needed for it to take effect.
            itemView.requestLayout();

            // throttleFirst passes the first tap and drops any others within the next 1000 ms, so
            // taps at 0, 400 and 1200 ms open the page twice, not three times.
            RxView.clicks(itemView).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object object) throws Exception {
                            // Rows added by addLocalQuestion are skipped here, so tapping them
                            // does nothing.
                            if (question.isLocal()) {
                                return;
                            }

                            QuestionDetailActivity.start(activity, game == null ? question.getGame() : game, question);
                        }
                    });
        }
    }
}
