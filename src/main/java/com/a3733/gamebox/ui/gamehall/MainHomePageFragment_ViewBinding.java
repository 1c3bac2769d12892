/*
 * Connects the home-page fields of a MainHomePageFragment (banner, search bar, message and
 * download badges, welfare entry icons) to views in its layout, then releases them. The
 * constructor resolves every id in source and fails at once if one is missing or of the wrong
 * type. unbind then clears the fragment reference and each field, and must follow the constructor
 * exactly once.
 */
package com.a3733.gamebox.ui.gamehall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.widget.AutoHeightBanner;

public class MainHomePageFragment_ViewBinding implements Unbinder {
	/**
	 * Fragment being bound. unbind relies on this turning null to reject a repeated call.
	 */
	public MainHomePageFragment target;

	@UiThread
	public MainHomePageFragment_ViewBinding(MainHomePageFragment target, View source) {
		this.target = target;

		// The banner id must hold an AutoHeightBanner here. A view of any other class under that
		// id makes the cast check throw.
		target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", AutoHeightBanner.class);
		target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
		target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
		target.ivSearchBg = Utils.findRequiredViewAsType(source, R.id.ivSearchBg, "field 'ivSearchBg'", ImageView.class);
		// viewSearch, fabService and redMessagePoint are bound as plain View, so any view type in
		// the layout is accepted for them.
		target.viewSearch = Utils.findRequiredView(source, R.id.viewSearch, "field 'viewSearch'");
		target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
		target.fabService = Utils.findRequiredView(source, R.id.fabService, "field 'fabService'");
		target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", AppCompatTextView.class);
		target.downloadBadgeView = Utils.findRequiredViewAsType(source, R.id.downloadBadgeView, "field 'downloadBadgeView'", DownloadBadgeView.class);
		target.ivMessageCenter = Utils.findRequiredViewAsType(source, R.id.ivMessageCenter, "field 'ivMessageCenter'", ImageView.class);
		target.redMessagePoint = Utils.findRequiredView(source, R.id.redMessagePoint, "field 'redMessagePoint'");
		target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
		target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", FrameLayout.class);
		target.ivLimitWelfareCertification = Utils.findRequiredViewAsType(source, R.id.ivLimitWelfareCertification, "field 'ivLimitWelfareCertification'", ImageView.class);
		target.ivFirstReceiveCoupon = Utils.findRequiredViewAsType(source, R.id.ivFirstReceiveCoupon, "field 'ivFirstReceiveCoupon'", ImageView.class);
		target.ivUserRegression = Utils.findRequiredViewAsType(source, R.id.ivUserRegression, "field 'ivUserRegression'", ImageView.class);
		target.llWelfareEnter = Utils.findRequiredViewAsType(source, R.id.llWelfareEnter, "field 'llWelfareEnter'", LinearLayout.class);
		// The field ivSvipBtn reads the id ivSvip. Changing either name means editing this line,
		// because the quoted text only labels the error.
		target.ivSvipBtn = Utils.findRequiredViewAsType(source, R.id.ivSvip, "field 'ivSvipBtn'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MainHomePageFragment target = this.target;
		// Throws on a second unbind, since the first call already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling every field releases the fragment's hold on the destroyed views. Accessing them
		// after this point yields null.
		target.mBanner = null;
		target.ivBg = null;
		target.rlSearch = null;
		target.ivSearchBg = null;
		target.viewSearch = null;
		target.header = null;
		target.fabService = null;
		target.btnSearch = null;
		target.downloadBadgeView = null;
		target.ivMessageCenter = null;
		target.redMessagePoint = null;
		target.ivQrCode = null;
		target.rootLayout = null;
		target.ivLimitWelfareCertification = null;
		target.ivFirstReceiveCoupon = null;
		target.ivUserRegression = null;
		target.llWelfareEnter = null;
		target.ivSvipBtn = null;
	}
}
