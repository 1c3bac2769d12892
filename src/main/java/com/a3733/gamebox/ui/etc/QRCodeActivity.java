/*
 * Scans QR codes with the back camera and acts on each result. The static start asks for camera
 * permission and opens the activity only after a grant. onCreate then makes this activity the
 * reader view's listener. Each decoded string stops the preview. Empty text counts as a read
 * error, text starting with "http" opens in the web view, and any other text is shown in a dialog
 * that can copy it to the clipboard. The reader's start and stop callbacks turn the scan box's
 * line on and off, and a camera error hides the reader.
 */
package com.a3733.gamebox.ui.etc;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import util.ActivityNavigator;
import util.ClipboardUtils;
import util.DialogUtils;
import util.LogUtils2;
import util.PermissionCallback;
import util.PermissionUtils;

import b7.ScanHistoryManager;

import butterknife.BindView;

import cn.luhaoming.libraries.util.ConfirmDialog;
import cn.luhaoming.libraries.widget.qrcodereaderview.QRCodeReaderView;
import cn.luhaoming.libraries.widget.qrcodereaderview.ScanBoxView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class QRCodeActivity extends BaseActivity implements QRCodeReaderView.OnQRCodeReadListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.qrCodeReaderView)
    QRCodeReaderView qrCodeReaderView;
    @BindView(R.id.scanBoxView)
    ScanBoxView scanBoxView;

    /**
     * Mirrors the checkbox state that the result dialog reports through onAutoCopyChanged, and
     * onCopy reads it. It starts false, so copying happens until the dialog reports otherwise.
     */
    public boolean autoCopy;

    /**
     * Nothing is launched until the permission request reports a grant.
     */
    public static void start(Activity activity) {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
        };
        PermissionUtils.request(activity, permissions, activity.getString(R.string.camera_permission_is_required_to_scan_qr_code), new PermissionCallback() {
            @Override
            public void onGranted(boolean all) {
                // Launches the scanner whatever value all carries, since CAMERA is the only
                // permission requested.
                ActivityNavigator.start(activity, QRCodeActivity.class);
            }

            @Override
            public void onDenied() {
                // On denial only an explanatory dialog appears and the scanner never opens.
                PermissionUtils.showDeniedDialog(activity,
                        activity.getString(R.string.authorization_denied),
                        activity.getString(R.string.can_not_trace_qr_code_without_permission));
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_etc_qrcode;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.qr_code);
        super.initToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Routes the reader's read, error, start and stop events to this activity, so the bound
        // reader view must exist by this point.
        qrCodeReaderView.setOnQRCodeReadListener(this);

        // Refocuses every 2000 ms.
        qrCodeReaderView.setAutofocusInterval(2000L);
        qrCodeReaderView.setBackCamera();

    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        LogUtils2.logDebug(TAG, "onQRCodeRead -> " + text);

        // Stopping first keeps the reader from delivering more results while a dialog is open or
        // the activity is closing. Only the retry choice restarts it.
        qrCodeReaderView.stopPreview();
        ClipboardUtils.vibrate(activity, 100L);
        // An empty decode offers a choice: the first listener resumes scanning and the second
        // closes the activity.
        if (isEmpty(text)) {
            DialogUtils.showChoice(activity, getString(R.string.read_error), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    qrCodeReaderView.startPreview();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        } else {
            // Only non-empty results are added to the scan history.
            ScanHistoryManager.getInstance().add(text);
            if (text.toLowerCase().startsWith("http")) {
                WebViewActivity.start(activity, text, true);
                finish();
            } else {
                showResultDialog(text);
            }
        }
    }

    /**
     * Shows content with confirm and copy-all buttons. The dialog is non-cancelable, so confirm is
     * the way out, and it finishes the activity rather than resuming the preview.
     */
    public final void showResultDialog(String content) {
        ConfirmDialog dialog = new ConfirmDialog(activity, content, getString(R.string.confirm), getString(R.string.copy_all));
        dialog.show();
        dialog.setCancelable(false);
        dialog.setClicklistener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                // Finishing is skipped when the navigator reports the activity as invalid.
                if (!ActivityNavigator.isInvalid(activity)) {
                    activity.finish();
                }
            }

            @Override
            public void onAutoCopyChanged(boolean autoCopy) {
                QRCodeActivity.this.autoCopy = autoCopy;
            }

            @Override
            public void onCopy() {
                // copying is skipped while the flag reported by the dialog is set
                if (!autoCopy) {
                    // Writes a labelled plain-text clip straight to the system clipboard, then
                    // confirms with a short toast.
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText(getString(R.string.qr_code_information), content);
                    cmb.setPrimaryClip(clipData);
                    Toast.makeText(activity, R.string.qr_code_information_copied, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onQRCodeError() {
        // After a camera failure only the alert stays on screen, and nothing here shows the reader
        // again.
        qrCodeReaderView.setVisibility(View.GONE);
        DialogUtils.showAlert(activity, getString(R.string.camera_failure), getString(R.string.qr_code_error));
    }

    @Override
    public void onQRCodeStart() {
        // The null check keeps these callbacks from touching a scan box that is not bound.
        if (null != scanBoxView) {
            scanBoxView.setEnableScanLine(true);
        }
    }

    @Override
    public void onQRCodeStop() {
        if (null != scanBoxView) {
            scanBoxView.setEnableScanLine(false);
        }
    }
}
