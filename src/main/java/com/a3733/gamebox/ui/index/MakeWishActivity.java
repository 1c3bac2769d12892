/*
 * Collects a game request (name, link and remark) and posts it to submitCrackWish. onClick acts
 * only for the submit area and needs a non-empty trimmed name. It disables submit during the
 * request. On success it shows the reply message and closes the screen; on failure it only turns
 * submit back on.
 */
package com.a3733.gamebox.ui.index;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;
import butterknife.BindView;
import util.ActivityNavigator;
import util.ToastUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.InputLayout;

public class MakeWishActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lineHorLighterGray)
    View lineHorLighterGray;
    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.input_GameName)
    EditText inputGameName;
    @BindView(R.id.input_GameLink)
    InputLayout inputGameLink;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_make_wish;
    }

    public static void start(Context context) {
        ActivityNavigator.start(context, new Intent(context, MakeWishActivity.class));
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.make_wish));
    }

    public void onClick(View view) {
        if (view.getId() != R.id.rl_submit) {
            return;
        }
        String gameName = inputGameName.getText().toString().trim();
        if (TextUtils.isEmpty(gameName)) {
            // The name field's hint is shown as the toast, and no request is sent.
            ToastUtils.show(this, inputGameName.getHint());
            return;
        }
        // Disabled before sending so repeated taps can't post the same wish twice while waiting.
        rlSubmit.setEnabled(false);
        // The trailing arguments are key/value pairs; the link is sent as InputLayout.getText
        // returns it, and the remark is trimmed and may be empty.
        ApiManager.getInstance().post(ApiEndpoints2.submitCrackWish, this, new ApiCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase bean) {
                ToastUtils.show(MakeWishActivity.this, bean.getMsg());
                finish();
            }

            @Override
            public void onNg(int code, String msg) {
                // The typed values stay in place, so tapping submit again retries.
                rlSubmit.setEnabled(true);
            }
        }, "game_name", gameName, "game_url", inputGameLink.getText(), "remark", etRemark.getText().toString().trim());
    }
}
