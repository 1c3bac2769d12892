/*
 * Looks up the nine views of an answer row and stores them in the holder: avatar, badge, name, the
 * two level icons with their containers, the answer text and its time. unbind clears all of them
 * once and throws if called again.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.RichIcon;

public class GameQuestionDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    public GameQuestionDetailAdapter.ViewHolder target;

    /**
     * Must run on the UI thread, since it reads views from the source hierarchy.
     */
    @UiThread
    public GameQuestionDetailAdapter$ViewHolder_ViewBinding(GameQuestionDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if its id is absent or the
        // view has another class.
        target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
        target.ivSvip = Utils.findRequiredViewAsType(source, R.id.ivSvip, "field 'ivSvip'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.expIcon = Utils.findRequiredViewAsType(source, R.id.expIcon, "field 'expIcon'", ExpIcon.class);
        target.llExpIcon = Utils.findRequiredViewAsType(source, R.id.llExpIcon, "field 'llExpIcon'", LinearLayout.class);
        target.richIcon = Utils.findRequiredViewAsType(source, R.id.richIcon, "field 'richIcon'", RichIcon.class);
        target.llRichIcon = Utils.findRequiredViewAsType(source, R.id.llRichIcon, "field 'llRichIcon'", LinearLayout.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameQuestionDetailAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind hit the check above instead of nulling the
        // fields again.
        this.target = null;

        target.ivUserAvatar = null;
        target.ivSvip = null;
        target.tvUserName = null;
        target.expIcon = null;
        target.llExpIcon = null;
        target.richIcon = null;
        target.llRichIcon = null;
        target.tvAnswer = null;
        target.tvCreateTime = null;
    }
}
