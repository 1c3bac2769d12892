/*
 * Asks the user whether to update a game, showing the given update text and a checkbox for
 * stopping further prompts. The dialog cannot be cancelled, so only tvCancel or tvSure close it.
 * Each button reports the choice to the listener set through setUserChooseGameUpdate, then
 * dismisses. A tap made while no listener is set only dismisses, so the listener has to be set
 * before the user can tap.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GameCheckUpdateDialog extends Dialog {

    @BindView(R.id.cbNoTips)
    CheckBox cbNoTips;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.tvShowGameUpdateInfo)
    TextView tvShowGameUpdateInfo;

    /**
     * When null, taps only close the dialog without reporting a choice.
     */
    public UpdateChoiceListener listener;

    public GameCheckUpdateDialog(@NonNull Context context, String updateInfo) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        final View contentView = View.inflate(context, R.layout.dialog_game_check_update, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        setCancelable(false);

        tvShowGameUpdateInfo.setText(updateInfo);

        // Each button passes only its first tap per 500 ms, so one press gives one report.
        RxView.clicks(tvCancel).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (listener != null) {
                            // The first argument is the inverse of the checkbox: a checked
                            // cbNoTips gives show=false. Cancel always passes update=false.
                            listener.onUpdateChoice(!cbNoTips.isChecked(), false);
                        }
                        dismiss();
                    }
                });
        RxView.clicks(tvSure).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (listener != null) {
                            // Sends the same show value as cancel, but with update=true.
                            listener.onUpdateChoice(!cbNoTips.isChecked(), true);
                        }
                        dismiss();
                    }
                });
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public GameCheckUpdateDialog setUserChooseGameUpdate(UpdateChoiceListener listener) {
        this.listener = listener;
        return this;
    }

    public interface UpdateChoiceListener {
        void onUpdateChoice(boolean show, boolean update);
    }
}
