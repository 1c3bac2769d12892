/*
 * Shows a bottom-anchored input sheet where the user types a question about a game, or an answer
 * to one, and submits it to the server. The constructor binds the views, opens the soft keyboard
 * on the input, styles the window, fills the tip and button texts by mode, and subscribes to taps
 * on the action button. A tap with non-empty text shows a loading dialog and calls
 * ApiManager.submitQuestion. On success the text is handed to the host activity to list locally
 * and the dialog closes; on failure a toast shows and the dialog stays open.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.FormatUtils;
import util.KeyboardUtils;
import util.LoadingDialogUtil;
import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.ClickFilter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.question.QuestionActivity;
import com.a3733.gamebox.ui.question.QuestionDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class QuestionDialog extends Dialog {

    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvAction)
    TextView tvAction;
    @BindView(R.id.etEdit)
    EditText etEdit;
    @BindView(R.id.rootLayout)
    FrameLayout rootLayout;

    /**
     * Mode values for the constructor; with any other value the tip, the button text and the hint
     * keep what the layout defines.
     */
    public static final int MODE_QUESTION = 1;
    public static final int MODE_ANSWER = 2;

    /**
     * Host activity, used for strings and toasts, and in addLocalQuestion2 to pass back a
     * submitted question.
     */
    public Activity activity;

    public QuestionDialog(@NonNull Activity activity, int mode, String id, String gameName, String extra) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(1);
        View view = View.inflate(activity, R.layout.dialog_game_question_and_answer, null);
        setContentView(view);
        // Binding must come before the keyboard call and setupTips, because both use the bound
        // fields, which are null until this line.
        ButterKnife.bind(this, view);
        KeyboardUtils.showSoftInput(activity, etEdit);

        setCanceledOnTouchOutside(true);
        setupWindow();
        setupTips(mode, gameName);
        submitQuestion(activity, mode, id, extra);
    }

    public final void setupTips(int mode, String gameName) {
        StringBuilder sb = new StringBuilder();
        switch (mode) {
            case MODE_ANSWER:
                sb.append(activity.getString(R.string.please_tell_me_your_opinion_on_this_problem));
                tvTips.setText(sb.toString());
                tvAction.setText(R.string.submit_answer);
                break;
            case MODE_QUESTION:
                if (!TextUtils.isEmpty(gameName)) {
                    if (TextUtils.isDigitsOnly(gameName)) {
                        // A name made only of digits is parsed to int and formatted. The formatted
                        // string, not the raw digits, is then both inserted into the consult text
                        // and highlighted.
                        String gameNameTemp = FormatUtils.formatNumber(Integer.parseInt(gameName));
                        String consult = String.format(activity.getString(R.string.consult), gameNameTemp);
                        ClickFilter.setHighlightText(tvTips, consult, gameNameTemp, R.color.color_ed8733);
                    } else {
                        String consult = String.format(activity.getString(R.string.consult), gameName);
                        ClickFilter.setHighlightText(tvTips, consult, gameName, R.color.color_ed8733);
                    }
                }
                // sb is empty in this branch, so this sets the tips to empty text only when no
                // game name was given for the highlighted text above.
                if (TextUtils.isEmpty(gameName)) {
                    tvTips.setText(Html.fromHtml(sb.toString()));
                }
                tvAction.setText(R.string.ask_questions_now);
                break;
            default:
                return;
        }
        // Reached only for the two known modes; the default case returns before the hint is set.
        etEdit.setHint(R.string.question_tip);
    }

    public final void submitQuestion(Activity activity, int mode, String id, String extra) {
        // throttleFirst passes the first tap and drops further taps for 1000 ms. For example, taps
        // at 0 and 600 ms send one request, and a tap at 1200 ms sends another, which limits
        // duplicate submissions.
        RxView.clicks(tvAction)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String edit = etEdit.getText().toString().trim();
                        // Empty or whitespace-only input is never sent. The toast names the
                        // missing item as a problem in question mode and as an answer in every
                        // other mode.
                        if (TextUtils.isEmpty(edit)) {
                            ToastUtils.show(activity,
                                    String.format(activity.getString(R.string.please_fill_in_the_to_be_submitted),
                                            mode == MODE_QUESTION ? activity.getString(R.string.problem) : activity.getString(R.string.answer)));
                            return;
                        }

                        LoadingDialogUtil.show(activity);
                        // Both callbacks dismiss the loading dialog, so it does not stay on screen
                        // after a reply of either kind.
                        ApiManager.getInstance().submitQuestion(activity, id, edit, extra, new ApiCallback<JBeanBase>() {
                            @Override
                            public void onOk(JBeanBase jo) {
                                LoadingDialogUtil.dismiss();
                                ToastUtils.show(activity, jo.getMsg());
                                addLocalQuestion2(edit);
                                QuestionDialog.this.dismiss();
                            }

                            @Override
                            public void onNg(int code, String msg) {
                                // On failure the dialog and its typed text stay in place, so the
                                // user can tap again.
                                LoadingDialogUtil.dismiss();
                                ToastUtils.show(activity, msg);
                            }
                        });
                    }
                });
    }

    public final void setupWindow() {
        // A transparent background lets the layout's own shape show; the sheet is pinned to the
        // bottom at full width and content height.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;  // 高度
        window.setAttributes(wl);
        window.setWindowAnimations(R.style.anim_bottom_to_top);
    }

    /***
     * 添加本地的问题
     *
     * @param question 问题的内容
     */
    public final void addLocalQuestion2(String question) {
        // Only these two hosts can record a local question; with any other host the question still
        // reaches the server, but nothing is added locally.
        if (activity instanceof QuestionActivity) {
            ((QuestionActivity) activity).addLocalQuestion(question);
        } else if (activity instanceof QuestionDetailActivity) {
            ((QuestionDetailActivity) activity).addLocalQuestion(question);
        }
    }
}
