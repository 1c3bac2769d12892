/*
 * A choice dialog for identity verification that offers camera or gallery. Each throttled click
 * first dismisses, then calls into the host activity. It reuses the avatar-setting layout, titled
 * "身份认证". Only AuthStatusActivity and AuthenticationActivity hosts are handled; from any other
 * activity a tap just closes the dialog. The gallery calls differ per host: openGalleryTwo for the
 * first, openGallerySingle for the second.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.AuthStatusActivity;
import com.a3733.gamebox.ui.account.AuthenticationActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class UserAuthenticationDialog extends BaseDialog {

    @BindView(R.id.llCamera)
    LinearLayout llCamera;
    @BindView(R.id.llGallery)
    LinearLayout llGallery;

    public UserAuthenticationDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        // Shares its layout with the avatar picker; only the title returned below differs.
        return R.layout.dialog_set_avatar;
    }

    @Override
    public String getTitle() {
        return "身份认证";
    }

    @Override
    public void initViews() {
    }

    @Override
    public void bindClicks() {
        // throttleFirst keeps only the first tap in each 1000 ms window, so the camera opens at
        // most once per burst.
        RxView.clicks(llCamera).throttleFirst(1000,TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
                if(activity instanceof AuthStatusActivity){
                    ((AuthStatusActivity) activity).openCamera();
                }else if(activity instanceof AuthenticationActivity){
                    ((AuthenticationActivity)activity).openCamera();
                }
            }
        });
        RxView.clicks(llGallery).throttleFirst(1000,TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
                // The instanceof checks pick the host's own gallery method, since the two
                // activities expose different ones.
                if(activity instanceof AuthStatusActivity){
                    ((AuthStatusActivity) activity).openGalleryTwo();
                }else if(activity instanceof AuthenticationActivity){
                    ((AuthenticationActivity)activity).openGallerySingle();
                }
            }
        });
    }
}
