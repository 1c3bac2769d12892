package com.a3733.cwbgamebox.ui.mine.cloudOnHook;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.cwbgamebox.bean.BeanCloudEquipment;
import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseFragment;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CloudGameViewFragment2 extends BaseFragment {

    public final ObservableBoolean isHaveEquipment = new ObservableBoolean(false);
    public BeanCloudEquipment.EquipmentBean currentEquipment;
    public BeanCloudEquipment.DataBean data;
    public TextView tvInfo;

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
        ApiManager.getInstance().requestCloudEquipment(activity, "", "", "", 0, 0, new ApiCallback<BeanCloudEquipment>() {
            @Override
            public void onOk(BeanCloudEquipment bean) {
                data = bean == null ? null : bean.getData();
                List<BeanCloudEquipment.EquipmentBean> list = data == null ? null : data.getList();
                currentEquipment = list == null || list.isEmpty() ? null : list.get(0);
                isHaveEquipment.set(currentEquipment != null);
                if (tvInfo != null) {
                    tvInfo.setText(currentEquipment != null && currentEquipment.getGame() != null
                            ? currentEquipment.getGame().getTitle() : getString(R.string.cloud_no_equipment_tip));
                }
            }
        });
    }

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
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(buttonText, null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            onClick.invoke(v);
        }));
        dialog.show();
    }

    public void clickBuyOrRenew() {
        if (data != null && !TextUtils.isEmpty(data.getPay_url())) {
            WebViewActivity.start(activity, data.getPay_url());
        }
    }
}
