/*
 * Fills a game info panel with version, file size, online time and publisher, and puts a fallback
 * label in each field the game leaves empty. It also wires two throttled click targets. One opens
 * the game's privacy page in a web view. The other requests the game's permission list from the
 * API and shows it in a dialog. Every constructor inflates and binds the child views, so initData
 * can run any time after construction.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.api.ApiCallback;
import app.api.ApiManager;

import util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPermission;
import com.a3733.gamebox.bean.JBeanPermissionList;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.dialog.PermissionListDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameInformationLayout extends LinearLayout {

    /**
     * Fallback labels, each shown when the matching field of the game is null or empty.
     */
    public static final String DEFAULT_COMPANY_NAME = "来自互联网";
    public static final String UNKNOWN_VERSION = "未知版本";
    public static final String UNKNOWN_SIZE = "未知大小";
    public static final String UNKNOWN_TIME = "未知时间";

    @BindView(R.id.tvShowCurrentVersion)
    TextView tvShowCurrentVersion;
    @BindView(R.id.tvShowFileSize)
    TextView tvShowFileSize;
    @BindView(R.id.tvShowOnlineTime)
    TextView tvShowOnlineTime;
    @BindView(R.id.tvShowCompanyName)
    TextView tvShowCompanyName;
    @BindView(R.id.llPrivacy)
    LinearLayout llPrivacy;
    @BindView(R.id.llPermission)
    LinearLayout llPermission;

    public GameInformationLayout(Context context) {
        super(context);
        // All three constructors inflate and bind at once, so the bound fields are set whether the
        // view is built in code or from XML.
        initView();
    }

    public GameInformationLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GameInformationLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Inflating with this as root attaches the layout's children to this LinearLayout, and
        // binding has to follow so each @BindView field points at one of those children.
        View viewInformation = View.inflate(getContext(), R.layout.layout_game_info, this);
        ButterKnife.bind(this, viewInformation);
    }

    public final boolean isTextEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * The view is hidden only when every text is null or empty, and one non-empty text keeps it
     * visible. With no texts at all the loop never runs, isAllEmpty stays true and the view is
     * hidden.
     */
    public final void setVisibilityIfAllEmpty(View view, String... texts) {
        boolean isAllEmpty = true;
        for (String text : texts) {
            isAllEmpty = isAllEmpty && TextUtils.isEmpty(text);
        }
        view.setVisibility(isAllEmpty ? GONE : VISIBLE);
    }

    public void initData(BeanGame game) {
        String versionName = game.getVersion();
        String size = game.getSizeA();
        String onlineTime = game.getOnlineTime();
        long trueTime = game.getTrueTime();
        String trueTimeFormat = game.getTrueTimeFormat();
        String companyName = game.getCompanyName();

        tvShowCurrentVersion.setText(isTextEmpty(versionName) ? UNKNOWN_VERSION : versionName);
        tvShowFileSize.setText(isTextEmpty(size) ? UNKNOWN_SIZE : size);
        // Online time is chosen in order: onlineTime, then trueTimeFormat if trueTime is non-zero,
        // then the unknown label. For example, an empty onlineTime with trueTime 0 shows the
        // unknown label even when a format string exists.
        if (isTextEmpty(onlineTime)) {
            if (trueTime == 0 || isTextEmpty(trueTimeFormat)) {
                tvShowOnlineTime.setText(UNKNOWN_TIME);
            } else {
                tvShowOnlineTime.setText(trueTimeFormat);
            }
        } else {
            tvShowOnlineTime.setText(onlineTime);
        }
        tvShowCompanyName.setText(isTextEmpty(companyName) ? DEFAULT_COMPANY_NAME : companyName);

        // throttleFirst lets through only the first click in each 500 ms window, so a quick double
        // tap opens one page, not two.
        RxView.clicks(llPrivacy)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The URL is read from the game passed to initData at click time, not when
                        // the listener is set up.
                        if (TextUtils.isEmpty(game.getPrivacy_url())) {
                            ToastUtils.show(getContext(), "开发者正在努力完善中...");
                        } else {
                            WebViewActivity.start(getContext(), game.getPrivacy_url());
                        }
                    }
                });

        RxView.clicks(llPermission)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The permission request takes an Activity, so a context that is not one
                        // gets the toast instead of a request.
                        if (getContext() instanceof Activity) {

                            fetchPermissions((Activity) getContext(), game.getId());
                        } else {
                            ToastUtils.show(getContext(), "开发者正在努力完善中...");
                        }
                    }
                });
    }

    /**
     * Asks the API for gameId's permissions. A non-empty list opens PermissionListDialog, while a
     * null or empty list and any API failure show the same toast.
     */
    public final void fetchPermissions(Activity activity, String gameId) {
        ApiManager.getInstance().fetchPermissionList(activity, gameId, new ApiCallback<JBeanPermissionList>() {
            @Override
            public void onOk(JBeanPermissionList jBeanPermissionList) {
                List<BeanPermission> data = jBeanPermissionList.getData();
                if (data != null && !data.isEmpty()) {
                    PermissionListDialog dialog = new PermissionListDialog((Activity) getContext());
                    dialog.show(data);
                } else {
                    ToastUtils.show(getContext(), "权限数据正在录入中...");
                }
            }

            @Override
            public void onNg(int errCode, String message) {
                ToastUtils.show(getContext(), "权限数据正在录入中...");
            }
        });
    }
}
