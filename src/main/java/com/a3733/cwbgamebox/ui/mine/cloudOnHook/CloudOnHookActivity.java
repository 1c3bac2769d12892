/*
 * Hosts a CloudGameViewFragment2 in flContent under the cloud on hook title, and exposes the
 * fragment's state and actions to callers that hold the activity. Every getter and action forwards
 * to the fragment, so each needs onCreate to have run first. getCurrentEquipment and getData stay
 * null until the fragment's first load succeeds.
 */
package com.a3733.cwbgamebox.ui.mine.cloudOnHook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import util.ActivityNavigator;

import com.a3733.cwbgamebox.bean.BeanCloudEquipment;
import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CloudOnHookActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public CloudGameViewFragment2 fragment;
    public ObservableBoolean isHaveEquipment;

    public static void start(Context context) {
        ActivityNavigator.start(context, new Intent(context, CloudOnHookActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.cloud_on_hook));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new fragment is made on each onCreate and replaces whatever sits in flContent.
        fragment = CloudGameViewFragment2.newInstance();
        // This is the same ObservableBoolean instance as the fragment's field, so its value
        // follows each device load.
        isHaveEquipment = fragment.isHaveEquipment;
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
    }

    public BeanCloudEquipment.EquipmentBean getCurrentEquipment() {
        return fragment.getCurrentEquipment();
    }

    public BeanCloudEquipment.DataBean getData() {
        return fragment.getData();
    }

    public void getEquipmentDetails(BeanCloudEquipment.EquipmentBean equipment, String packageName, boolean showLoading,
                                    Function1<? super BeanCloudEquipment.EquipmentBean, Unit> callback) {
        fragment.getEquipmentDetails(equipment, packageName, showLoading, callback);
    }

    public void showTipDialog(String message, String buttonText, Function1<? super View, Unit> onClick) {
        fragment.showTipDialog(message, buttonText, onClick);
    }

    public void clickBuyOrRenew() {
        fragment.clickBuyOrRenew();
    }

    public static final class Companion {

        public void start(Context context) {
            CloudOnHookActivity.start(context);
        }
    }
}
