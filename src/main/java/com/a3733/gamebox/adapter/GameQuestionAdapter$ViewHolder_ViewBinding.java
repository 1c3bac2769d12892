/*
 * Looks up the five row views of a question item by id within the given root view, writes them
 * into the holder's fields, and clears those fields again on unbind. Construction must come before
 * unbind, and unbind can run only once.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class GameQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
    public GameQuestionAdapter.ViewHolder target;

    @UiThread
    public GameQuestionAdapter$ViewHolder_ViewBinding(GameQuestionAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the
        // requested class, so a row layout lacking any of these views fails at bind time.
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
        target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tvAnswerNum, "field 'tvAnswerNum'", TextView.class);
        target.llLayoutAnswer = Utils.findRequiredViewAsType(source, R.id.llLayoutAnswer, "field 'llLayoutAnswer'", LinearLayout.class);
        target.tvNoAnswer = Utils.findRequiredViewAsType(source, R.id.tvNoAnswer, "field 'tvNoAnswer'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameQuestionAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQuestion = null;
        target.tvAnswer = null;
        target.tvAnswerNum = null;
        target.llLayoutAnswer = null;
        target.tvNoAnswer = null;
    }
}
