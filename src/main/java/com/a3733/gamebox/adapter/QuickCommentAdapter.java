/*
 * Supplies ready-made comment phrases to a list widget, one plain TextView per phrase. The
 * constructor loads the phrases from an encoded JSON file in the app's files directory. It falls
 * back to seven built-in string resources when that file is missing, unreadable or empty. setData
 * saves a new list to the file before showing it, so the next construction reads that list back.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import util.CacheUtils;
import util.DensityUtil;
import json.GsonHolder;

import app.adpopup.JsonCodec;

import com.a3733.gamebox.R;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class QuickCommentAdapter extends BaseAdapter {

    public Context context;
    public List<String> quickList;
    public String filePath;
    /**
     * Converted to pixels once, when the adapter is created, and applied to all four sides of each
     * row.
     */
    public int padding = DensityUtil.dpToPx(12.0f);

    public QuickCommentAdapter(Activity activity) {
        this.context = activity;
        filePath = activity.getFilesDir().getAbsolutePath() + "/quick_common.json";
        quickList = loadQuickList();
        if (quickList == null || quickList.isEmpty()) {
            quickList = new ArrayList<>();
            quickList.add(activity.getString(R.string.came_to_report_for_duty));
            quickList.add(activity.getString(R.string.how_fun_the_game_is));
            quickList.add(activity.getString(R.string.the_game_is_too_difficult_to_play));
            quickList.add(activity.getString(R.string.daily_check_in_comments_can_earn_gold_coins));
            quickList.add(activity.getString(R.string.there_are_fun_mobile_games_online_every_day));
            quickList.add(activity.getString(R.string.the_game_box_is_full_of_talents));
            quickList.add(activity.getString(R.string.be_sure_to_write_the_introduction_carefully));
        }
    }

    /**
     * Reads the file, reverses the JsonCodec encoding, then parses the JSON as a list of strings.
     * Any failure, such as the file not existing yet, is printed and yields null, which the
     * constructor treats like an empty list.
     */
    public final List<String> loadQuickList() {
        try {
            String str = CacheUtils.readString(new FileInputStream(filePath));
            return GsonHolder.get().fromJson(JsonCodec.decode(str), new TypeToken<List<String>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getCount() {
        return quickList.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are not exposed through getItem or item ids; callers map a position straight to
        // quickList.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvQuick;
        // Styling is applied only when a row is first created; recycled rows are cast back to
        // TextView and only get new text.
        if (convertView == null) {
            tvQuick = new TextView(context);
            tvQuick.setTextColor(0xFF000000);
            tvQuick.setTextSize(15);
            tvQuick.setPadding(padding, padding, padding, padding);
        } else {
            tvQuick = (TextView) convertView;
        }
        tvQuick.setText(quickList.get(position));
        return tvQuick;
    }

    public void saveQuickList(List<String> list) {
        // Null or empty lists are ignored, so the saved file is never replaced with nothing.
        if (list == null || list.isEmpty()) return;

        String str = GsonHolder.get().toJson(list);
        // Encoded with the same codec that loadQuickList decodes, so the file can be read back on
        // the next load.
        String decryStr = JsonCodec.encode(str);
        CacheUtils.writeString(decryStr, new File(filePath));
    }

    public void setData(List<String> list) {
        if (list == null || list.isEmpty()) return;
        // Saved to the file before the in-memory list is swapped, so the shown list and the file
        // hold the same phrases.
        saveQuickList(list);
        this.quickList = list;
        notifyDataSetChanged();
    }

}
