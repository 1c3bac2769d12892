/*
 * Uses the same cover-and-list structure as the server filter, but the rows are categories grouped
 * by parent. init wraps the caller's callback: the adapter reports a category plus whether it was
 * already selected, and this becomes a single value. On every open, show first re-marks which
 * category is selected from the value passed in, then slides the list in. The cover tap, hide and
 * hide2 behave as in the server filter. It also reuses that class's dismiss listener type and its
 * Activity lookup.
 */
package com.a3733.cwbgamebox.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.BiValueCallback;
import callback.ValueCallback2;

import com.a3733.cwbgamebox.bean.OpenAccountClassicBean;
import com.a3733.cwbgamebox.bean.OpenAccountClassicFilterData;
import com.a3733.gamebox.adapter.OpenAccountSortFilterAdapter;

import java.util.List;

/**
 * The drop-down of categories on the open-account page, grouped under their parents, over a dimmed
 * cover. A pick reports the category; picking the selected one again clears it and reports null.
 */
public class OpenAccountSortFilter extends FrameLayout {

    public final RecyclerView recyclerView;
    public OpenAccountSortFilterAdapter adapter;
    /**
     * Same listener type as the server filter, so one handler can serve both drop-downs.
     */
    public OpenAccountServersFilter.OnDismissListener onDismissListener;

    public OpenAccountSortFilter(Context context) {
        this(context, null);
    }

    public OpenAccountSortFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#80000000"));
        recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
        setVisibility(GONE);
    }

    /**
     * Call this before show. Without it, show leaves the rows alone but still opens an empty list.
     */
    public void init(List<OpenAccountClassicFilterData> groups, final ValueCallback2<OpenAccountClassicBean> onSelect,
                     OpenAccountServersFilter.OnDismissListener onDismiss) {
        onDismissListener = onDismiss;
        adapter = new OpenAccountSortFilterAdapter(OpenAccountServersFilter.findActivity(getContext()),
                new BiValueCallback<OpenAccountClassicBean, Boolean>() {
                    @Override
                    public void onResult(OpenAccountClassicBean bean, Boolean wasSelected) {
                        if (onSelect != null) {
                            // A TRUE flag becomes null and a FALSE or null flag gives the bean.
                            // For example, tapping the category that is already marked sends
                            // onSelect(null), clearing the choice.
                            onSelect.onValue(Boolean.TRUE.equals(wasSelected) ? null : bean);
                        }
                    }
                });
        recyclerView.setAdapter(adapter);
        adapter.addItems(groups, true);
    }

    /** Opens the list with only the given category marked (none when null). */
    public void show(OpenAccountClassicBean selected) {
        if (adapter != null) {
            for (OpenAccountClassicFilterData group : adapter.dataItems) {
                // Groups that have no child list are skipped.
                if (group.getDataList() == null) {
                    continue;
                }
                for (OpenAccountClassicBean bean : group.getDataList()) {
                    // Both id and pid must match, so the same id under two parents counts as two
                    // categories. TextUtils.equals treats two nulls as equal.
                    boolean same = selected != null && TextUtils.equals(bean.getId(), selected.getId())
                            && TextUtils.equals(bean.getPid(), selected.getPid());
                    // Every bean is written, so an earlier mark is cleared unless it matches.
                    bean.setSelected(same);
                }
            }
            // A full refresh, because marks can change in any group.
            adapter.notifyDataSetChanged();
        }
        setVisibility(VISIBLE);
        // Slides in from one list height above, as in the server filter.
        recyclerView.setTranslationY(-recyclerView.getHeight());
        recyclerView.animate().translationY(0).setDuration(200).start();
    }

    /** Closes the list with its slide up. */
    public void hide() {
        // Does nothing when already gone.
        if (getVisibility() != VISIBLE) {
            return;
        }
        recyclerView.animate().translationY(-recyclerView.getHeight()).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                hide2();
            }
        }).start();
    }

    /** Closes the list at once, as when the other filter opens in its place. */
    public void hide2() {
        // Cancelling drops the slide's end action, so hide2 runs only once here.
        recyclerView.animate().cancel();
        recyclerView.setTranslationY(0);
        setVisibility(GONE);
    }
}
