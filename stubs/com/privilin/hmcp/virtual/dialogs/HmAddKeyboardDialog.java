// Stands in for the cloud-play SDK's (com.privilin.hmcp) keyboard key picker: one tap adds a key, or in combo mode collects up to three keys.
package com.privilin.hmcp.virtual.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privilin.hmcp.R;
import com.privilin.hmcp.utils.KeyMapUtil;
import com.privilin.hmcp.virtual.HmVirtualDeviceManager;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;

import java.util.ArrayList;
import java.util.List;

public class HmAddKeyboardDialog extends HmBaseAddDialog {

    private static final String[] NAMES = {"ESC", "TAB", "SHIFT", "CTRL", "ALT", "SPACE", "ENTER", "BACK",
            "UP", "DOWN", "LEFT", "RIGHT"};
    private static final int[] CODES = {KeyEvent.KEYCODE_ESCAPE, KeyEvent.KEYCODE_TAB, KeyEvent.KEYCODE_SHIFT_LEFT,
            KeyEvent.KEYCODE_CTRL_LEFT, KeyEvent.KEYCODE_ALT_LEFT, KeyEvent.KEYCODE_SPACE, KeyEvent.KEYCODE_ENTER,
            KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_LEFT,
            KeyEvent.KEYCODE_DPAD_RIGHT};

    public HmAddKeyboardDialog(@NonNull Context context, boolean isMoreKey, AddListener addListener) {
        super(context, R.style.privilin_hmcp_virtual_dialog);
        mListener = addListener;
        keyList = new ArrayList<>();
        isMoreKeyMode = isMoreKey;
        View view = buildContent(context);
        setContentView(view);
        if (isMoreKeyMode) {
            view.findViewById(R.id.llMoreBtn).setVisibility(View.VISIBLE);
        }
        initMoreViews(view);
    }

    private View buildContent(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView tvBack = new TextView(context);
        tvBack.setId(R.id.tvBack);
        tvBack.setText(" < 返回");
        tvBack.setOnClickListener(v -> dismiss());
        root.addView(tvBack);

        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(10);
        for (char c = 'A'; c <= 'Z'; c++) {
            addKey(grid, String.valueOf(c), KeyEvent.KEYCODE_A + (c - 'A'));
        }
        for (int i = 0; i <= 9; i++) {
            addKey(grid, String.valueOf(i), KeyEvent.KEYCODE_0 + i);
        }
        for (int i = 0; i < NAMES.length; i++) {
            addKey(grid, NAMES[i], CODES[i]);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(grid);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout more = new LinearLayout(context);
        more.setId(R.id.llMoreBtn);
        more.setVisibility(View.GONE);
        int[] flIds = {R.id.flMoreKey1, R.id.flMoreKey2, R.id.flMoreKey3};
        int[] tvIds = {R.id.tvMoreKey1, R.id.tvMoreKey2, R.id.tvMoreKey3};
        int[] ivIds = {R.id.imgMoreDel1, R.id.imgMoreDel2, R.id.imgMoreDel3};
        for (int i = 0; i < 3; i++) {
            FrameLayout fl = new FrameLayout(context);
            fl.setId(flIds[i]);
            TextView tv = new TextView(context);
            tv.setId(tvIds[i]);
            tv.setGravity(Gravity.CENTER);
            fl.addView(tv);
            ImageView iv = new ImageView(context);
            iv.setId(ivIds[i]);
            iv.setImageResource(android.R.drawable.ic_delete);
            iv.setVisibility(View.GONE);
            fl.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
            more.addView(fl, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        TextView tvClear = new TextView(context);
        tvClear.setId(R.id.tvClear);
        tvClear.setText("清空");
        tvClear.setVisibility(View.INVISIBLE);
        more.addView(tvClear);
        TextView tvSure = new TextView(context);
        tvSure.setId(R.id.tvSure);
        tvSure.setText("确定");
        tvSure.setVisibility(View.GONE);
        more.addView(tvSure);
        root.addView(more);
        return root;
    }

    private void addKey(GridLayout grid, String name, int androidKeyCode) {
        TextView key = new TextView(grid.getContext());
        key.setText(name);
        key.setGravity(Gravity.CENTER);
        key.setPadding(12, 12, 12, 12);
        key.setOnClickListener(v -> createViewBean(name, KeyMapUtil.androidKeyCode2PASSKey(androidKeyCode)));
        grid.addView(key);
    }

    private void createViewBean(String keyStr, int code) {
        if (isMoreKeyMode) {
            if (keyList.size() >= 3) {
                keyList.remove(2);
            }
            keyList.add(new HmVirtualViewBean.KeysDTO(keyStr, code));
            refreshMoreKeyUI();
        } else if (mListener != null) {
            HmVirtualViewBean bean = createNoKeyBean(108, 108, HmVirtualDeviceManager.KEY_TYPE_ONE);
            List<HmVirtualViewBean.KeysDTO> keys = bean.getKeys();
            keys.add(new HmVirtualViewBean.KeysDTO(keyStr, code));
            mListener.onAdd(bean);
            dismiss();
        }
    }
}
