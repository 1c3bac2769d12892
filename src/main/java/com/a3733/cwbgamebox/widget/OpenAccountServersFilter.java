/*
 * A dimmed full-size cover that starts hidden and holds a white vertical list. init fills the list
 * through the adapter and stores the dismiss listener; show slides the list down into place. A tap
 * on the cover outside the list runs hide and then the listener. hide animates the list back up
 * and ends in hide2, which callers can also use to close it without animation. The select callback
 * goes to the adapter unchanged, so the adapter decides when it fires.
 */
package com.a3733.cwbgamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.ValueCallback2;

import com.a3733.cwbgamebox.bean.OpenAccountClassicServerBean;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.OpenAccountServersFilterAdapter;

import java.util.List;

/**
 * The drop-down list of servers on the open-account page, over a dimmed cover: a pick reports the
 * server's name, a tap on the cover closes the list and reports the dismissal.
 */
public class OpenAccountServersFilter extends FrameLayout {

    /**
     * Called after a close that a tap on the cover started; the sort filter uses this same type.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    public final RecyclerView recyclerView;
    public OpenAccountServersFilterAdapter adapter;
    public OnDismissListener onDismissListener;

    public OpenAccountServersFilter(Context context) {
        this(context, null);
    }

    public OpenAccountServersFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Half-transparent black that dims the page behind the list.
        setBackgroundColor(Color.parseColor("#80000000"));
        recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The list only wraps its content, so the cover below it stays visible and can take taps.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Only taps the list does not consume reach this listener, which in practice means taps on
        // the cover. hide starts before the listener runs.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
        // Stays hidden until show is called.
        setVisibility(GONE);
    }

    /**
     * Call this before show, or the list opens empty. The adapter gets the enclosing Activity from
     * findActivity.
     */
    public void init(List<OpenAccountClassicServerBean> servers, ValueCallback2<String> onSelect, OnDismissListener onDismiss) {
        onDismissListener = onDismiss;
        adapter = new OpenAccountServersFilterAdapter(findActivity(getContext()), R.layout.item_open_account_servers_filter, onSelect);
        recyclerView.setAdapter(adapter);
        adapter.addItems(servers, true);
    }

    public void show() {
        setVisibility(VISIBLE);
        // Places the list one full height above its slot so it slides into view. Before the first
        // layout its height is 0, so it just appears.
        recyclerView.setTranslationY(-recyclerView.getHeight());
        recyclerView.animate().translationY(0).setDuration(200).start();
    }

    /** Closes the list with its slide up. */
    public void hide() {
        // Does nothing when the list is already gone.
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
        // Per ViewPropertyAnimator, cancelling drops a pending withEndAction. Resetting the
        // translation gives the next show a known start.
        recyclerView.animate().cancel();
        recyclerView.setTranslationY(0);
        setVisibility(GONE);
    }

    static Activity findActivity(Context context) {
        // Unwraps contexts until it reaches an Activity or one that is not a wrapper. A null
        // context comes back as null; a base that is not an Activity makes the cast throw
        // ClassCastException.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
