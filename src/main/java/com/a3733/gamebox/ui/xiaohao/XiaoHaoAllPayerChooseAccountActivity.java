package com.a3733.gamebox.ui.xiaohao;

import android.app.Activity;
import android.content.Intent;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

import java.io.Serializable;

public class XiaoHaoAllPayerChooseAccountActivity extends BaseActivity {

    public Serializable fanli;
    public int requestCode;

    public static void startByFanLi(Activity activity, Serializable fanli, int requestCode) {
        Intent intent = new Intent(activity, XiaoHaoAllPayerChooseAccountActivity.class);
        intent.putExtra("fanli", fanli);
        intent.putExtra("requestCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        fanli = (Serializable) intent.getSerializableExtra("fanli");
        requestCode = intent.getIntExtra("requestCode", 0);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("选择小号");
    }
}
