/*
 * Lets the user type a comment, pick a rating and publish it. readIntentExtras reads the class id,
 * target id and other extras that start writes, and onCreate binds the text box, rating bar and
 * publish button. publishComment checks the text and sends it, closing the screen with RESULT_OK
 * only after the server accepts it.
 */
package com.a3733.cwbgamebox.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RatingBar;

import util.ActivityNavigator;
import util.LoadingDialogUtil;
import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import encode.EncodeUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.BaseActivity;
import com.jakewharton.rxbinding2.view.RxView;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

/**
 * Writes a comment with a rating on the source targetId of class classId (a game collection's comment tab starts it)
 * and submits it as PostCommentNewActivity does, but with that class id, which PostCommentNewActivity never sends.
 */
public class UpPostCommentActivity extends BaseActivity {

    public int classId;
    public String targetId;
    public BeanGame game;
    public Serializable collection;

    public EditText editText;
    public RatingBar ratingBar;

    public static void start(Context context, int classId, String targetId, BeanGame game, Serializable collection) {
        Intent intent = new Intent(context, UpPostCommentActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("targetId", targetId);
        intent.putExtra("game", game);
        intent.putExtra("collection", collection);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_post_comment;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        // Without a "classId" extra this is 0, which postComment then receives as "0".
        classId = intent.getIntExtra("classId", 0);
        targetId = intent.getStringExtra("targetId");
        game = (BeanGame) intent.getSerializableExtra("game");
        collection = (Serializable) intent.getSerializableExtra("collection");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("发表评论");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editText = findViewById(R.id.editText);
        ratingBar = findViewById(R.id.ratingBar);
        // throttleFirst lets only the first tap in each 1000 ms window through, so a quick double
        // tap sends one request, not two.
        RxView.clicks(findViewById(R.id.tvPublish))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> publishComment());
    }

    public void publishComment() {
        String content = readText(editText);
        // Empty text is stopped here with a toast and no request is sent.
        if (isEmpty(content)) {
            ToastUtils.show(mActivity, getString(R.string.please_enter_comments));
            return;
        }
        LoadingDialogUtil.show(mActivity);
        // The rating is truncated to an int, so 3.5 stars sends 3. classId goes as a string, and
        // the text is passed through EncodeUtils.encode first.
        ApiManager.getInstance().postComment(String.valueOf(classId), (int) ratingBar.getRating(), targetId, null, null,
                EncodeUtils.encode(content), null, false, false, mActivity, new ApiCallback<JBeanBase>() {
                    @Override
                    public void onOk(JBeanBase o) {
                        LoadingDialogUtil.dismiss();
                        // The toast shows the server's message. RESULT_OK lets a caller that
                        // started this screen for a result tell a posted comment from a back
                        // press, which leaves RESULT_CANCELED.
                        ToastUtils.show(mActivity, o.getMsg());
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // A failed post only closes the loading dialog. The screen and the typed
                        // text stay, so the user can publish again.
                        LoadingDialogUtil.dismiss();
                    }
                });
    }
}
