/*
 * Lists the entries of R.array.country_codes and passes the calling code of the picked entry back
 * through a listener held in a static field. start is the only place that listener is stored, so
 * the screen must be opened through it to report a choice. The listener is dropped when the
 * activity finishes for good.
 */
package com.a3733.gamebox.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCountry;
import com.a3733.gamebox.ui.BaseActivity;

public class CountryCodeActivity extends BaseActivity {

    /**
     * Static because an Intent cannot carry the listener. It holds the caller's object until
     * onDestroy clears it.
     */
    private static CountrySelectListener sListener;

    public static void start(Activity activity, CountrySelectListener listener) {
        sListener = listener;
        activity.startActivity(new Intent(activity, CountryCodeActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_country_code;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.country_code));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String[] countries = getResources().getStringArray(R.array.country_codes);
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, countries));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            String item = countries[position];
            BeanCountry country = new BeanCountry();
            // The digits after the last '+' are parsed, so an entry ending in "+86" yields 86. An
            // entry with no '+' gives index 0, and the whole entry is parsed, which throws
            // NumberFormatException unless it is a number.
            country.setCountryCode(Integer.parseInt(item.substring(item.lastIndexOf('+') + 1).trim()));
            if (sListener != null) {
                sListener.onCountrySelected(country);
            }
            finish();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only when finishing. A destroy for a configuration change keeps the listener for
        // the recreated screen.
        if (isFinishing()) {
            sListener = null;
        }
    }

    public interface CountrySelectListener {
        void onCountrySelected(BeanCountry beanCountry);
    }

    /**
     * The three sub-interfaces add no methods, so an instance of any of them can be passed to
     * start.
     */
    public interface OnCountrySelectedListener extends CountrySelectListener {
    }

    public interface OnCountrySelectListener extends CountrySelectListener {
    }

    public interface CountryCodeListener extends CountrySelectListener {
    }
}
