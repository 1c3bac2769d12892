/*
 * Lets the user pick a gamepad control from a panel of images and turns the choice into a
 * HmVirtualViewBean. Every image shares one click listener, which maps the view id to a key label,
 * code, control type and size and passes them to createViewBean. In single mode the new bean goes
 * straight to the AddListener and the dialog closes. In multi-key mode the key is collected in the
 * base class's three-slot list, to be confirmed later with the base class's confirm button.
 */
package com.privilin.hmcp.virtual.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privilin.hmcp.R;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;

import java.util.ArrayList;
import java.util.List;

public class HmAddXboxDialog extends HmBaseAddDialog {

    private final String TAG = getClass().getSimpleName();

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // All outputs start empty. A click on an id not matched below leaves key as "", and
            // the emptiness check after the chain then ignores the click.
            int code = 0;
            int viewType = 0;
            String key = "";
            int w = 0;
            int h = 0;
            if (v.getId() == R.id.imgDirection) {
                w = 240;
                h = 240;
                // Type 3 is the directional pad. createViewBean expands it into four keys and
                // ignores the key and code set here.
                viewType = 3;
                code = 1;
                key = "Direction";
                // In multi-key mode the pad and both sticks are rejected with a toast saying this
                // type does not support combination keys, and nothing is added.
                if (isMoreKeyMode) {
                    showToast("此类型不支持组合键");
                    return;
                }
            } else if (v.getId() == R.id.imgRRocker) {
                w = 240;
                h = 240;
                viewType = 5;
                code = 1;
                key = "RRocker";
                if (isMoreKeyMode) {
                    showToast("此类型不支持组合键");
                    return;
                }
            } else if (v.getId() == R.id.imgLRocker) {
                // The left stick is created larger than the right stick and the pad (380 against
                // 240), and it gets type 4 where the right stick gets type 5.
                w = 380;
                h = 380;
                viewType = 4;
                code = 1;
                key = "LRocker";
                if (isMoreKeyMode) {
                    showToast("此类型不支持组合键");
                    return;
                }
            } else if (v.getId() == R.id.imgA) {
                w = 108;
                h = 108;
                // Plain buttons all use type 0 and size 108 and differ only in label and code.
                viewType = 0;
                code = 0x1000;
                key = "A";
            } else if (v.getId() == R.id.imgB) {
                w = 108;
                h = 108;
                viewType = 0;
                code = 0x2000;
                key = "B";
            } else if (v.getId() == R.id.imgX) {
                w = 108;
                h = 108;
                viewType = 0;
                code = 0x4000;
                key = "X";
            } else if (v.getId() == R.id.imgY) {
                w = 108;
                h = 108;
                viewType = 0;
                code = 0x8000;
                key = "Y";
            } else if (v.getId() == R.id.imgLT) {
                w = 108;
                h = 108;
                viewType = 0;
                code = 0x0401;
                key = "LT";
            } else if (v.getId() == R.id.imgRT) {
                w = 108;
                h = 108;
                viewType = 0;
                code = 0x0402;
                key = "RT";
            } else if (v.getId() == R.id.imgLB) {
                w = 108;
                h = 108;
                viewType = 0;
                code = 0x0100;
                key = "LB";
            } else if (v.getId() == R.id.imgRB) {
                w = 108;
                h = 108;
                viewType = 0;
                code = 0x0200;
                key = "RB";
            } else if (v.getId() == R.id.imgLS) {
                w = 108;
                h = 108;
                viewType = 0;
                code = 0x0040;
                key = "LS";
            } else if (v.getId() == R.id.imgRS) {
                w = 108;
                h = 108;
                viewType = 0;
                code = 0x0080;
                key = "RS";
            } else if (v.getId() == R.id.imgStart) {
                w = 108;
                h = 108;
                viewType = 0;
                code = 0x0010;
                key = "START";
            } else if (v.getId() == R.id.imgSelect) {
                w = 108;
                h = 108;
                viewType = 0;
                code = 0x0020;
                key = "SELECT";
            }
            if (TextUtils.isEmpty(key)) {
                return;
            }

            createViewBean(key, code, viewType, w, h);
        }
    };

    public HmAddXboxDialog(@NonNull Context context, boolean isMoreKey, AddListener addListener) {
        super(context, R.style.privilin_hmcp_virtual_dialog);
        mListener = addListener;
        // The fields the base class reads are set before the view is built. keyList must exist
        // before any refreshMoreKeyUI call, and isMoreKeyMode decides below whether the multi-key
        // row is shown.
        keyList = new ArrayList<>();
        isMoreKeyMode = isMoreKey;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.hm_dialog_add_xbox, null, false);
        setContentView(view);

        TextView tvBack = view.findViewById(R.id.tvBack);
        tvBack.setText(" < 返回");
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if (isMoreKeyMode) {
            view.findViewById(R.id.llMoreBtn).setVisibility(View.VISIBLE);
        }

        // initMoreViews looks views up with findViewById, so it must run after setContentView. It
        // binds the three key slots, their delete icons, and the clear and confirm buttons.
        initMoreViews(view);

        findViewById(R.id.imgDirection).setOnClickListener(clickListener);
        findViewById(R.id.imgRRocker).setOnClickListener(clickListener);
        findViewById(R.id.imgLRocker).setOnClickListener(clickListener);
        findViewById(R.id.imgA).setOnClickListener(clickListener);
        findViewById(R.id.imgB).setOnClickListener(clickListener);
        findViewById(R.id.imgX).setOnClickListener(clickListener);
        findViewById(R.id.imgY).setOnClickListener(clickListener);
        findViewById(R.id.imgLT).setOnClickListener(clickListener);
        findViewById(R.id.imgRT).setOnClickListener(clickListener);
        findViewById(R.id.imgLS).setOnClickListener(clickListener);
        findViewById(R.id.imgLB).setOnClickListener(clickListener);
        findViewById(R.id.imgRB).setOnClickListener(clickListener);
        findViewById(R.id.imgRS).setOnClickListener(clickListener);
        findViewById(R.id.imgSelect).setOnClickListener(clickListener);
        findViewById(R.id.imgStart).setOnClickListener(clickListener);
    }

    private void createViewBean(String keyStr, int code, int viewType, int w, int h) {
        if (isMoreKeyMode) {
            // The list holds at most three keys, and when it is full the last slot is replaced.
            // For example, [A, B, X] followed by a tap on Y becomes [A, B, Y].
            if (keyList.size() >= 3) {
                keyList.remove(2);
            }
            keyList.add(new HmVirtualViewBean.KeysDTO(keyStr, code));
            refreshMoreKeyUI();

        } else {
            // Without a listener the click does nothing and the dialog stays open.
            if (mListener != null) {
                HmVirtualViewBean hmVirtualViewBean = new HmVirtualViewBean();
                hmVirtualViewBean.setScale(1.0f);
                HmVirtualViewBean.PositionDTO position = new HmVirtualViewBean.PositionDTO();
                position.setW(w);
                position.setH(h);
                position.setX(0.5);
                position.setY(0.5);
                hmVirtualViewBean.setPosition(position);
                List<HmVirtualViewBean.KeysDTO> list = new ArrayList<>();
                HmVirtualViewBean.KeysDTO keysDTO = new HmVirtualViewBean.KeysDTO();
                // The pad gets four keys, UP, DOWN, LEFT and RIGHT, with codes 1, 2, 4 and 8.
                // RIGHT is not added inside this branch but by the shared list.add below, which
                // adds whichever KeysDTO was built last.
                if (viewType == 3) {
                    keysDTO.setKey("UP");
                    keysDTO.setCode(1);
                    list.add(keysDTO);
                    keysDTO = new HmVirtualViewBean.KeysDTO();
                    keysDTO.setKey("DOWN");
                    keysDTO.setCode(2);
                    list.add(keysDTO);
                    keysDTO = new HmVirtualViewBean.KeysDTO();
                    keysDTO.setKey("LEFT");
                    keysDTO.setCode(4);
                    list.add(keysDTO);
                    keysDTO = new HmVirtualViewBean.KeysDTO();
                    keysDTO.setKey("RIGHT");
                    keysDTO.setCode(8);
                } else {
                    keysDTO.setKey(keyStr);
                    keysDTO.setCode(code);
                }
                list.add(keysDTO);

                hmVirtualViewBean.setKeys(list);
                hmVirtualViewBean.setKeyType(viewType);
                mListener.onAdd(hmVirtualViewBean);
                dismiss();
            }
        }
    }
}
