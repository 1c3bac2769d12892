/*
 * Opens a details screen titled 详情 with a plain layout and carries a Serializable item through the
 * Intent under the key item. start puts the item in, and readIntentExtras reads it back into the
 * public item field. The comment type and time fields start at type_comment_all and 3, and other
 * code reads and changes them through the getters and setters.
 */
package com.a3733.gamebox.zyb.circle;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

import java.io.Serializable;

public class CircleZybCommentsDetailActivity extends BaseActivity {

    public Serializable item;

    public static void start(Context context, Serializable item) {
        Intent intent = new Intent(context, CircleZybCommentsDetailActivity.class);
        // This key must match the one read in readIntentExtras.
        intent.putExtra("item", item);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        // If the extra is absent, item is null.
        item = (Serializable) intent.getSerializableExtra("item");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("详情");
    }

    public String mCommentType = "type_comment_all";
    public int mCommentTime = 3;

    public String getmCommentType() {
        return mCommentType;
    }

    public void setDataCommentType(String commentType) {
        mCommentType = commentType;
    }

    public int getmCommentTime() {
        return mCommentTime;
    }

    public void setDataCommentTime(int commentTime) {
        mCommentTime = commentTime;
    }
}
