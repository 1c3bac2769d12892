/*
 * Fills a newer game info panel with version, publisher and online time, and puts a fallback label
 * in each field the game leaves empty. The record, network type and applicable age rows are shown
 * only when the game has a value for them. The record text is rendered as HTML with tappable
 * links. Two throttled click targets open the privacy page in a web view or ask AdManager to show
 * the game's permission list. Constructors inflate and bind the child views before initData fills
 * them.
 */
package com.a3733.gamebox.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.adpopup.AdManager;

import util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GameInformationLayoutNew extends LinearLayout {

    /**
     * Fallback labels, each shown when the matching game field is null or empty.
     */
    public static final String EMPTY_COMPANY_NAME_TIP = "来自互联网";
    public static final String UNKNOWN_VERSION = "未知版本";
    public static final String UNKNOWN_SIZE = "未知大小";
    public static final String UNKNOWN_TIME = "未知时间";

    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvPublish)
    TextView tvPublish;
    @BindView(R.id.tvOnlineTime)
    TextView tvOnlineTime;
    @BindView(R.id.tvPermission)
    TextView tvPermission;
    @BindView(R.id.tvPrivacy)
    TextView tvPrivacy;
    /**
     * Container of the record row. It is shown or hidden as a whole, while tvBah only holds the
     * text.
     */
    @BindView(R.id.linearLayout6)
    LinearLayout llBah;
    @BindView(R.id.tvBah)
    TextView tvBah;
    @BindView(R.id.llNetworkType)
    LinearLayout llNetworkType;
    @BindView(R.id.tvNetworkType)
    TextView tvNetworkType;
    @BindView(R.id.llApplicableAge)
    LinearLayout llApplicableAge;
    @BindView(R.id.tvApplicableAge)
    TextView tvApplicableAge;

    public GameInformationLayoutNew(Context context) {
        super(context);
        initView();
    }

    public GameInformationLayoutNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GameInformationLayoutNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        View viewInformation = View.inflate(getContext(), R.layout.layout_game_info_new, this);
        ButterKnife.bind(this, viewInformation);
    }

    public final boolean isTextEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * CheckResult is suppressed because the Disposables returned by subscribe are not kept.
     */
    @SuppressLint("CheckResult")
    public void initData(BeanGame game) {
        String versionName = game.getVersion();
        String size = game.getSizeA();
        String onlineTime = game.getOnlineTime();
        long trueTime = game.getTrueTime();
        String trueTimeFormat = game.getTrueTimeFormat();
        String companyName = game.getCompanyName();
        String recordText = game.getRecordNumber();
        String networkType = game.getNetworkingText();
        String applicableAge = game.getAgeAppropriate();

        tvVersion.setText(isTextEmpty(versionName) ? UNKNOWN_VERSION : versionName);
        tvPublish.setText(isTextEmpty(companyName) ? EMPTY_COMPANY_NAME_TIP : companyName);
        if (isTextEmpty(onlineTime)) {
            // onlineTime is reused to hold the unknown label. The inner if shows that label when
            // trueTime is 0 or the format is empty, and otherwise trueTimeFormat is shown.
            onlineTime = UNKNOWN_TIME;
            if (trueTime == 0 || isTextEmpty(trueTimeFormat)) {
                tvOnlineTime.setText(onlineTime);
            } else {
                tvOnlineTime.setText(trueTimeFormat);
            }
        } else {
            tvOnlineTime.setText(onlineTime);
        }
        // Html.fromHtml turns the record markup into styled text, and LinkMovementMethod makes its
        // links respond to taps rather than only render.
        if (!TextUtils.isEmpty(recordText)) {
            llBah.setVisibility(VISIBLE);
            tvBah.setText(Html.fromHtml(recordText));
            tvBah.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            llBah.setVisibility(GONE);
        }
        // Each optional row follows its own text: a null or empty value hides the whole row, and
        // otherwise the text is set and the row shown.
        if (!TextUtils.isEmpty(networkType)) {
            tvNetworkType.setText(networkType);
            llNetworkType.setVisibility(VISIBLE);
        } else {
            llNetworkType.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(applicableAge)) {
            tvApplicableAge.setText(applicableAge);
            llApplicableAge.setVisibility(VISIBLE);
        } else {
            llApplicableAge.setVisibility(GONE);
        }

        // Only the first tap in each 500 ms window is handled, and the privacy URL is read at that
        // moment.
        RxView.clicks(tvPrivacy)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (TextUtils.isEmpty(game.getPrivacy_url())) {
                            ToastUtils.show(getContext(), "开发者正在努力完善中...");
                        } else {
                            WebViewActivity.start(getContext(), game.getPrivacy_url());
                        }
                    }
                });

        RxView.clicks(tvPermission)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Showing the permission list takes an Activity, and any other context
                        // gets the toast.
                        if (getContext() instanceof Activity) {
                            AdManager.getInstance().showPermissionList((Activity) getContext(), game.getId());
                        } else {
                            ToastUtils.show(getContext(), "开发者正在努力完善中...");
                        }
                    }
                });
    }
}
