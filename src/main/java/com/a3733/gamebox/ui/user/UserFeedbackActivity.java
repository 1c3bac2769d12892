/*
 * Feedback form for one game. It shows the game name and the device model, loads report categories
 * from the server into a two-column grid, and submits the chosen category with a description and
 * contact text. The game id and name come from the intent extras that start() sets. The form stays
 * hidden until the category request succeeds. If that request fails, the empty layout shows the
 * error, and its retry button runs the load again. onPostCreate starts the first load after
 * onCreate has set up the views. Submitting needs a selected category, shows a loading dialog, and
 * closes the screen on success.
 */
package com.a3733.gamebox.ui.user;

import core.OnRetryListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.LoadingDialogUtil;
import util.ToastUtils;
import util.ClickUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.luhaoming.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.ReportCateAdapter;
import com.a3733.gamebox.bean.BeanReportCate;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanReportCate;
import com.a3733.gamebox.ui.BaseActivity;

import java.util.List;

/**
 * 问题反馈页
 */
public class UserFeedbackActivity extends BaseActivity {

    /**
     * Extra keys shared by start() and initIntentData, so both sides use the same names.
     */
    public static final String GAME_ID = "gameId";
    public static final String GAME_NAME = "gameName";

    @BindView(R.id.tvGameName)
    TextView tvGameName;
    @BindView(R.id.tvPhoneModel)
    TextView tvPhoneModel;
    @BindView(R.id.rvReportCate)
    RecyclerView rvReportCate;
    @BindView(R.id.etProblemDesc)
    EditText etProblemDesc;
    @BindView(R.id.etContact)
    EditText etContact;
    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;
    @BindView(R.id.content)
    View content;

    private ReportCateAdapter adapter;
    private String gameId;
    private String gameName;

    public static void start(Activity activity, String gameId, String gameName) {
        Intent intent = new Intent(activity, UserFeedbackActivity.class);
        intent.putExtra(GAME_ID, gameId);
        intent.putExtra(GAME_NAME, gameName);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_feedback;
    }

    @Override
    public void initIntentData() {
        if (getIntent() != null) {
            gameId = getIntent().getStringExtra(GAME_ID);
            gameName = getIntent().getStringExtra(GAME_NAME);
        }

        // The adapter is created together with the extras, whether or not an intent exists.
        // onCreate attaches it, and onClick reads the selected category from it.
        adapter = new ReportCateAdapter(mActivity);
    }

    @Override
    public void initToolbar(Toolbar headerToolbar) {
        headerToolbar.setTitle(R.string.feedback_questions);
        super.initToolbar(headerToolbar);
    }

    @OnClick(R.id.btnOk)
    public void onClick() {
        // Double taps are dropped so that the same feedback is not sent twice.
        if (ClickUtils.isFastClick())
            return;

        String category = adapter.getReportCate();
        // With no category selected the form shows a toast and stops. The description and contact
        // are sent even when they are blank.
        if (isEmpty(category)) {
            ToastUtils.show(mActivity, getString(R.string.please_select_the_report_type));
            return;
        }

        String content = getInputText(etProblemDesc);
        String contact = getInputText(etContact);
        submitFeedback(category, content, contact);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The game name and Build.MODEL are put into their format strings. The model is the
        // device's own value, not something the user types.
        tvGameName.setText(String.format(getString(R.string.game_1), gameName));
        tvPhoneModel.setText(String.format(getString(R.string.mobile_phone_model), Build.MODEL));
        rvReportCate.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rvReportCate.setAdapter(adapter);

        // The form content is hidden until the categories load, so nothing can be submitted
        // without the category grid.
        content.setVisibility(View.GONE);
        // Retry runs the same load again, which shows the loading state once more.
        emptyLayout.setOnRetryListener(new OnRetryListener() {
            @Override
            public void onRetry() {
                loadReportCates();
            }
        });
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The first load starts here, after onCreate has bound the views and attached the adapter
        // that the callback updates.
        loadReportCates();
    }

    private void submitFeedback(String category, String content, String contact) {
        // The dialog is shown before the request and dismissed in both callbacks, so it never
        // stays on screen after a reply.
        LoadingDialogUtil.show(mActivity);
        ApiManager.getInstance().requestFeedback(gameId, gameName, category, content, contact, mActivity, new ApiCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase jBeanBase) {
                LoadingDialogUtil.dismiss();
                String msg = jBeanBase.getMsg();
                // The server's message is preferred, and the thank-you string is used only when
                // that message is empty.
                if (isEmpty(msg)) {
                    msg = getString(R.string.thank_you_for_your_feedback);
                }
                ToastUtils.show(mActivity, msg);

                // The screen closes only on success. On failure the input stays in place and only
                // the error is shown.
                finish();
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingDialogUtil.dismiss();
                ToastUtils.show(mActivity, msg);
            }
        });
    }

    private void loadReportCates() {
        // Every attempt, including retries, first puts the empty layout into its loading state.
        emptyLayout.startLoading(true);
        ApiManager.getInstance().requestReportCates(mActivity, new ApiCallback<JBeanReportCate>() {
            @Override
            public void onOk(JBeanReportCate jBeanReportCate) {
                // If the activity was closed while the request was running, the callback returns
                // without touching the adapter or the views.
                if (isClosed())
                    return;

                List<BeanReportCate> list = jBeanReportCate.getData();
                adapter.setItems(list);

                emptyLayout.onOk();
                // The form appears only after the categories are in the adapter and the loading
                // state has ended.
                content.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNg(int code, String msg) {
                // emptyLayout is checked for null because unbind clears it, and a late failure
                // callback could otherwise use a released view.
                if (emptyLayout != null) {
                    emptyLayout.onNg(true, msg);
                }
            }
        });
    }

}
