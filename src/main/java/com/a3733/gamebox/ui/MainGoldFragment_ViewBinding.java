/*
 * Binds the fragment's annotated view fields to views found under the inflated root, and clears
 * them again on unbind. The constructor fills every field at once. unbind may run only once: a
 * second call throws IllegalStateException because target is already null.
 */
package com.a3733.gamebox.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class MainGoldFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind knows which fragment to clear; null after unbind.
     */
    public MainGoldFragment target;

    @UiThread
    public MainGoldFragment_ViewBinding(MainGoldFragment target, View source) {
        this.target = target;

        // Looks up the id under source and casts it to the given class; the quoted text names the
        // field in the error raised when the view is missing or has another type.
        target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tvGoldNum, "field 'tvGoldNum'", TextView.class);
        target.ivFirstReceiveCoupon = Utils.findRequiredViewAsType(source, R.id.ivFirstReceiveCoupon, "field 'ivFirstReceiveCoupon'", ImageView.class);
        target.rlClockIn = Utils.findRequiredViewAsType(source, R.id.rlClockIn, "field 'rlClockIn'", RelativeLayout.class);
        target.tvClockIn = Utils.findRequiredViewAsType(source, R.id.tvClockIn, "field 'tvClockIn'", TextView.class);
        target.tvClockInReward = Utils.findRequiredViewAsType(source, R.id.tvClockInReward, "field 'tvClockInReward'", TextView.class);
        // Fields declared as plain View need no cast, so findRequiredView is used, still failing
        // when the id is absent.
        target.rlPtbLayout = Utils.findRequiredView(source, R.id.rlPtbLayout, "field 'rlPtbLayout'");
        target.llInviteFriend = Utils.findRequiredView(source, R.id.llInviteFriend, "field 'llInviteFriend'");
        target.llLimitTimeWelfare = Utils.findRequiredView(source, R.id.llLimitTimeWelfare, "field 'llLimitTimeWelfare'");
        target.llDownLoadTask = Utils.findRequiredView(source, R.id.llDownLoadTask, "field 'llDownLoadTask'");
        target.llGoldTurnTable = Utils.findRequiredView(source, R.id.llGoldTurnTable, "field 'llGoldTurnTable'");
        target.llEveryDayMission = Utils.findRequiredView(source, R.id.llEveryDayMission, "field 'llEveryDayMission'");
        target.llNewPeopleMission = Utils.findRequiredView(source, R.id.llNewPeopleMission, "field 'llNewPeopleMission'");
        target.llSuccessMission = Utils.findRequiredView(source, R.id.llSuccessMission, "field 'llSuccessMission'");
        target.rlTopLayout = Utils.findRequiredView(source, R.id.rlTopLayout, "field 'rlTopLayout'");
        target.redPointEveryDay = Utils.findRequiredView(source, R.id.redPointEveryDay, "field 'redPointEveryDay'");
        target.redPointNewPeople = Utils.findRequiredView(source, R.id.redPointNewPeople, "field 'redPointNewPeople'");
        target.redPointSuccess = Utils.findRequiredView(source, R.id.redPointSuccess, "field 'redPointSuccess'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MainGoldFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail at the check above.
        this.target = null;

        // Nulling each view reference lets the fragment outlive its view hierarchy without holding
        // on to it.
        target.tvGoldNum = null;
        target.ivFirstReceiveCoupon = null;
        target.rlClockIn = null;
        target.tvClockIn = null;
        target.tvClockInReward = null;
        target.rlPtbLayout = null;
        target.llInviteFriend = null;
        target.llLimitTimeWelfare = null;
        target.llDownLoadTask = null;
        target.llGoldTurnTable = null;
        target.llEveryDayMission = null;
        target.llNewPeopleMission = null;
        target.llSuccessMission = null;
        target.rlTopLayout = null;
        target.redPointEveryDay = null;
        target.redPointNewPeople = null;
        target.redPointSuccess = null;
    }
}
