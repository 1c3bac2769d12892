/*
 * Shows the user's cloud devices as tabs, one per device, with the selected device's state line
 * and its installed game below. loadEquipment fetches the device list and rebuilds the tabs. Each
 * selection goes through showEquipment, which sets currentEquipment, the value the hosting
 * activity reads. isHaveEquipment and data are refreshed on each successful load and are shared
 * with the host. Removing the game asks for confirmation, calls uninstallApk for that device, and
 * reloads the whole list on success.
 */
package com.a3733.cwbgamebox.ui.mine.cloudOnHook;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.cwbgamebox.adapter.UpGameListAdapter;
import com.a3733.cwbgamebox.bean.BeanCloudEquipment;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.BaseFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CloudGameViewFragment2 extends BaseFragment {

    /**
     * Observable, so a host holding the same instance sees changes. It is true only when the last
     * load returned at least one device.
     */
    public final ObservableBoolean isHaveEquipment = new ObservableBoolean(false);
    public BeanCloudEquipment.EquipmentBean currentEquipment;
    public BeanCloudEquipment.DataBean data;
    public TextView tvInfo;
    public TabLayout tabLayout;
    public UpGameListAdapter gameAdapter;

    public static CloudGameViewFragment2 newInstance() {
        return new CloudGameViewFragment2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cloud_game_view;
    }

    @Override
    public void onInitView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onInitView(view, container, savedInstanceState);
        tvInfo = view.findViewById(R.id.tvInfo);
        tabLayout = view.findViewById(R.id.tabLayout);
        // the device's game in the 云挂机 row: a tap opens it on the chosen device (CloudMagic.startGame)
        gameAdapter = new UpGameListAdapter(activity);
        gameAdapter.setType(11);
        gameAdapter.setEnableFooter(false);
        gameAdapter.setCloudRecordList(true);
        gameAdapter.setOnItemRemove((game, position) -> {
            // The device is captured when remove is tapped, so the confirmation acts on the device
            // shown at that moment.
            BeanCloudEquipment.EquipmentBean equipment = currentEquipment;
            showTipDialog(getString(R.string.cloud_game_remove_tip, game.getTitle()), getString(R.string.cloud_game_remove),
                    v -> {
                        ApiManager.getInstance().uninstallApk(activity, equipment.getId(), game.getId(),
                                game.getPackageName(), new ApiCallback<JBeanBase>() {
                                    @Override
                                    public void onOk(JBeanBase bean) {
                                        // Reloading rebuilds the tabs and goes back to the first
                                        // device.
                                        loadEquipment();
                                    }
                                });
                        return Unit.INSTANCE;
                    });
            return Unit.INSTANCE;
        });
        RecyclerView rvGame = view.findViewById(R.id.rvGame);
        rvGame.setLayoutManager(new LinearLayoutManager(activity));
        rvGame.setAdapter(gameAdapter);
        view.findViewById(R.id.tvBuy).setOnClickListener(v -> clickBuyOrRenew());
        loadEquipment();
    }

    public BeanCloudEquipment.EquipmentBean getCurrentEquipment() {
        return currentEquipment;
    }

    public BeanCloudEquipment.DataBean getData() {
        return data;
    }

    public void loadEquipment() {
        // Empty strings and zeros sit where getEquipmentDetails sends a device id and a package
        // name, so this asks for the list without those filters.
        ApiManager.getInstance().requestCloudEquipment(activity, "", "", "", 0, 0, new ApiCallback<BeanCloudEquipment>() {
            @Override
            public void onOk(BeanCloudEquipment bean) {
                // A null response or null data leaves data null and the list null, which makes
                // isHaveEquipment false.
                data = bean == null ? null : bean.getData();
                List<BeanCloudEquipment.EquipmentBean> list = data == null ? null : data.getList();
                isHaveEquipment.set(list != null && !list.isEmpty());
                // Before the view exists, only the current device is set, to the first one or
                // null.
                if (tabLayout == null) {
                    currentEquipment = isHaveEquipment.get() ? list.get(0) : null;
                    return;
                }
                // Old listeners are removed before the tabs, so clearing and re-adding the tabs
                // cannot call showEquipment with a stale list; new tabs are added unselected.
                tabLayout.clearOnTabSelectedListeners();
                tabLayout.removeAllTabs();
                for (int i = 0; list != null && i < list.size(); i++) {
                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.cloud_device_index, i + 1)), false);
                }
                // The first device is shown directly, and tab 0 is selected while no listener is
                // attached, so it is shown only once. For example, three devices give tabs
                // labelled with indexes 1 to 3, with device one shown.
                showEquipment(isHaveEquipment.get() ? list.get(0) : null);
                if (isHaveEquipment.get()) {
                    tabLayout.getTabAt(0).select();
                }
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // The listener keeps the list from this load, and tab positions match its
                        // indexes.
                        showEquipment(list.get(tab.getPosition()));
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
            }
        });
    }

    /** The chosen device becomes the current one that CloudMagic.startGame opens; its game is its row. */
    public void showEquipment(BeanCloudEquipment.EquipmentBean equipment) {
        currentEquipment = equipment;
        if (equipment == null) {
            tvInfo.setText(R.string.cloud_no_equipment_tip);
            gameAdapter.setItems(Collections.emptyList());
            return;
        }
        // expire_code 2 gives the expired text, 1 the hooking text and any other value the free
        // text. A device with no game gets " · " and the no-game text appended, and an empty row
        // list.
        int state = equipment.getExpire_code() == 2 ? R.string.cloud_device_expired
                : equipment.getExpire_code() == 1 ? R.string.cloud_device_hooking : R.string.cloud_device_free;
        tvInfo.setText(getString(state) + (equipment.getGame() == null ? " · " + getString(R.string.cloud_device_no_game) : ""));
        gameAdapter.setItems(equipment.getGame() == null ? Collections.emptyList()
                : Collections.singletonList(equipment.getGame()));
    }

    /**
     * A null device calls back null at once, with no request. Otherwise this asks for that device
     * filtered by packageName. It calls back with the first returned device, or null on an empty
     * list, null data or failure.
     */
    public void getEquipmentDetails(BeanCloudEquipment.EquipmentBean equipment, String packageName, boolean showLoading,
                                    Function1<? super BeanCloudEquipment.EquipmentBean, Unit> callback) {
        if (equipment == null) {
            callback.invoke(null);
            return;
        }
        ApiManager.getInstance().requestCloudEquipment(activity, equipment.getId(), "", packageName, 0, 0,
                new ApiCallback<BeanCloudEquipment>() {
                    @Override
                    public void onOk(BeanCloudEquipment bean) {
                        List<BeanCloudEquipment.EquipmentBean> list = bean == null || bean.getData() == null
                                ? null : bean.getData().getList();
                        callback.invoke(list == null || list.isEmpty() ? null : list.get(0));
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        callback.invoke(null);
                    }
                });
    }

    public void showTipDialog(String message, String buttonText, Function1<? super View, Unit> onClick) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(buttonText, null)
                .create();
        // The positive click is set in the show listener because AlertDialog creates its buttons
        // only when shown. Setting it replaces the default click that would dismiss the dialog, so
        // dismiss is called here before onClick runs.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            onClick.invoke(v);
        }));
        dialog.show();
    }

    public void clickBuyOrRenew() {
        // Does nothing until a load has set data with a non-empty pay_url.
        if (data != null && !TextUtils.isEmpty(data.getPay_url())) {
            WebViewActivity.start(activity, data.getPay_url());
        }
    }
}
