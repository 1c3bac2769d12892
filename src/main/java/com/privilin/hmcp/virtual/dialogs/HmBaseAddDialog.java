/*
 * Base for the add-control dialogs. It sizes the window to HmVirtualDeviceManager.rawRootPoint,
 * copies the host activity's system UI and cutout settings, and runs the multi-key picker.
 * Subclasses set mListener, keyList and isMoreKeyMode, inflate their layout and call
 * initMoreViews. Key taps then change keyList and call refreshMoreKeyUI, which redraws the three
 * slots from the list. The confirm button wraps the collected keys in a type-2 bean of size 108
 * and passes it to the listener.
 */
package com.privilin.hmcp.virtual.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.privilin.hmcp.R;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.virtual.HmVirtualDeviceManager;
import com.privilin.hmcp.virtual.HmVirtualDeviceUtils;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;

import java.util.ArrayList;
import java.util.List;

public abstract class HmBaseAddDialog extends Dialog {

    protected final String TAG = getClass().getSimpleName();

    protected TextView tvSure;
    protected TextView tvClear;

    protected AddListener mListener;

    protected boolean isMoreKeyMode;

    /**
     * Set by the subclass, and it must be non-null before the buttons or refreshMoreKeyUI are
     * used. The three arrays below are indexed by its slot positions 0 to 2.
     */
    protected List<HmVirtualViewBean.KeysDTO> keyList;
    protected FrameLayout[] fls = new FrameLayout[3];
    protected TextView[] tvs = new TextView[3];
    protected ImageView[] ivs = new ImageView[3];

    public HmVirtualViewBean createNoKeyBean(int w, int h, int viewType) {
        HmVirtualViewBean hmVirtualViewBean = new HmVirtualViewBean();
        hmVirtualViewBean.setScale(1.0f);
        HmVirtualViewBean.PositionDTO position = new HmVirtualViewBean.PositionDTO();
        position.setW(w);
        position.setH(h);
        position.setX(0.5);
        position.setY(0.5);
        hmVirtualViewBean.setPosition(position);
        hmVirtualViewBean.setKeys(new ArrayList<>());

        hmVirtualViewBean.setKeyType(viewType);
        return hmVirtualViewBean;
    }

    /**
     * Resets slot i to the off background with no label and no delete icon. Slot 0 is then
     * switched back on, so an empty list highlights the first slot.
     */
    public void hideKeyUI(int i) {
        fls[i].setBackgroundResource(R.drawable.hm_vir_multiply_bg_off);
        tvs[i].setText("");
        ivs[i].setVisibility(View.GONE);
        if (i == 0) {
            fls[0].setBackgroundResource(R.drawable.hm_vir_multiply_bg_on);
        }
    }

    public void initMoreViews(View v) {
        tvSure = findViewById(R.id.tvSure);
        tvClear = findViewById(R.id.tvClear);

        fls[0] = v.findViewById(R.id.flMoreKey1);
        fls[1] = v.findViewById(R.id.flMoreKey2);
        fls[2] = v.findViewById(R.id.flMoreKey3);
        tvs[0] = v.findViewById(R.id.tvMoreKey1);
        tvs[1] = v.findViewById(R.id.tvMoreKey2);
        tvs[2] = v.findViewById(R.id.tvMoreKey3);

        ivs[0] = v.findViewById(R.id.imgMoreDel1);
        ivs[0].setOnClickListener(delClickListener);
        // Each delete icon stores its slot index as a tag, which delClickListener reads back to
        // know which key to remove.
        ivs[0].setTag(0);
        ivs[1] = v.findViewById(R.id.imgMoreDel2);
        ivs[1].setOnClickListener(delClickListener);
        ivs[1].setTag(1);
        ivs[2] = v.findViewById(R.id.imgMoreDel3);
        ivs[2].setOnClickListener(delClickListener);
        ivs[2].setTag(2);

        tvClear.setOnClickListener(view -> {
            keyList.clear();
            refreshMoreKeyUI();
        });

        tvSure.setOnClickListener(view -> {
            if (mListener != null) {
                HmVirtualViewBean noKeyBean = createNoKeyBean(108,108,2);
                // The KeysDTO objects in keyList are added by reference, so the new bean holds the
                // same instances as the list.
                noKeyBean.getKeys().addAll(keyList);
                mListener.onAdd(noKeyBean);
                dismiss();
            }
        });
    }

    private final View.OnClickListener delClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = (int) v.getTag();
            // A tap on an empty slot's icon is ignored. Removal shifts later keys left; for
            // example, deleting slot 0 of [A, B] gives [B].
            if (pos < keyList.size()) {
                keyList.remove(pos);
                refreshMoreKeyUI();
            }
        }
    };

    public void refreshMoreKeyUI() {
        if (keyList.size() >= 1) {
            tvSure.setVisibility(View.VISIBLE);
            tvClear.setVisibility(View.VISIBLE);
        } else {
            tvSure.setVisibility(View.GONE);
            // With no keys the confirm button leaves the layout, while clear only turns invisible
            // and keeps its space.
            tvClear.setVisibility(View.INVISIBLE);
        }
        // The loop runs from slot 2 down to 0 because showKeyUI turns on the slot after the last
        // key, and an upward loop would then let hideKeyUI reset that slot to off. For example,
        // with one key, slots 2 and 1 are hidden first, then slot 0 is shown and turns slot 1 on.
        for (int i = 2; i >= 0; i--) {
            if (i < keyList.size()) {
                showKeyUI(i);
            } else {
                hideKeyUI(i);
            }
        }
    }

    @Override
    public void show() {
        super.show();
        try {
            // The dialog is stretched to the stored root size. If rawRootPoint or the window is
            // null, the NullPointerException is printed and the default size stays.
            LogUtils.d(TAG, "screen  = " + HmVirtualDeviceManager.rawRootPoint.toString());

            WindowManager.LayoutParams screenParams = getWindow().getAttributes();
            screenParams.width = HmVirtualDeviceManager.rawRootPoint.x;
            screenParams.height = HmVirtualDeviceManager.rawRootPoint.y;
            getWindow().setAttributes(screenParams);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void showKeyUI(int i) {
        fls[i].setBackgroundResource(R.drawable.hm_vir_multiply_bg_off);
        tvs[i].setText(keyList.get(i).getKey());
        ivs[i].setVisibility(View.VISIBLE);
        // Only the last filled slot highlights its successor, and not when it is slot 2, because
        // there is no fourth slot.
        if (i + 1 == keyList.size()) {
            if (i != fls.length - 1) {
                fls[i + 1].setBackgroundResource(R.drawable.hm_vir_multiply_bg_on);
            }
        }
    }

    public void showToast(String str) {
        Toast.makeText(getContext(), str, Toast.LENGTH_SHORT).show();
    }

    public interface AddListener {
        void onAdd(HmVirtualViewBean bean);
    }

    public HmBaseAddDialog(Context context, int theme) {
        super(context, theme);
        // The dialog takes the activity's system UI visibility flags and, from Android 9 on, its
        // display cutout mode, so its window uses the same bar and cutout layout. If no activity
        // is found, both stay at the theme's defaults.
        Activity activity = HmVirtualDeviceUtils.getActivityFromContext(context);
        if (activity != null) {
            int barVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                int layoutInDisplayCutoutMode = activity
                        .getWindow()
                        .getAttributes()
                        .layoutInDisplayCutoutMode;
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
                getWindow().setAttributes(attributes);
            }
            getWindow().getDecorView().setSystemUiVisibility(barVisibility);
        }
    }
}
