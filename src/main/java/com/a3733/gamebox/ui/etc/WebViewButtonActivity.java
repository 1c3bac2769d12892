/*
 * A web page screen that can show an apply button under the page, which opens ContactHelper2 with
 * the page url and a contact title. The static starter puts the parent's url, JS, toolbar, id and
 * title extras into the intent, plus this screen's button flag, item and contact title.
 * readIntentExtras reads them back after the parent reads its own. onCreate then uses the flag, so
 * showButton must already be set when super.onCreate returns.
 */
package com.a3733.gamebox.ui.etc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import util.ActivityNavigator;
import util.ToastUtils;

import app.adpopup.ContactHelper2;

import com.a3733.gamebox.R;

import java.io.Serializable;

public class WebViewButtonActivity extends WebViewActivity {

    public static final String EXTRA_SHOW_BUTTON = "show_button";
    public static final String EXTRA_ITEM = "item";
    public static final String EXTRA_CONTACT_TITLE = "contact_title";

    public boolean showButton;
    public Serializable item;
    public String contactTitle;

    /**
     * An empty or null url shows a toast and starts nothing. The toolbar extra is always true.
     * item travels as a Serializable extra and is read back with getSerializableExtra.
     */
    public static void startByGameActive(Context context, String url, boolean addJs, String id, String title,
                                         boolean showButton, Serializable item, String contactTitle) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(context, "url cannot be empty");
            return;
        }
        Intent intent = new Intent(context, WebViewButtonActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_ADD_JS, addJs);
        intent.putExtra(EXTRA_SHOW_TOOLBAR, true);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SHOW_BUTTON, showButton);
        intent.putExtra(EXTRA_ITEM, item);
        intent.putExtra(EXTRA_CONTACT_TITLE, contactTitle);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_button_screen;
    }

    @Override
    public void readIntentExtras() {
        // The parent reads its extras first, so url and the other inherited fields are filled
        // before this screen's own extras.
        super.readIntentExtras();
        Intent intent = getIntent();
        showButton = intent.getBooleanExtra(EXTRA_SHOW_BUTTON, false);
        item = intent.getSerializableExtra(EXTRA_ITEM);
        contactTitle = intent.getStringExtra(EXTRA_CONTACT_TITLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View btnApply = findViewById(R.id.btnApply);
        // GONE rather than INVISIBLE, so a hidden button keeps no space in the layout.
        btnApply.setVisibility(showButton ? View.VISIBLE : View.GONE);
        // Passes the inherited url field, which holds whatever the parent read from EXTRA_URL.
        btnApply.setOnClickListener(v -> ContactHelper2.open(this, url, contactTitle));
    }
}
