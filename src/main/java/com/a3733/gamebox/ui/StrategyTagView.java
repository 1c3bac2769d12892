/*
 * A compound view that shows a title above a three-column grid of strategy tags, with one tag
 * marked as selected. Every constructor builds the layout and adapter through initView, initData
 * then fills the grid and chooses the selection, and a tap on a tag goes from the adapter's
 * callback to the listener set by setOnClickCallback, if one is set.
 */
package com.a3733.gamebox.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.luhaoming.libraries.widget.BaseView;
import cn.luhaoming.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanStrategyTag;
import com.a3733.gamebox.tab.adapter.StrategySelectedTagAdapter;

import java.util.List;

public class StrategyTagView extends BaseView {

    public Activity activity;

    public TextView titleView;

    public HMRecyclerView recyclerView;

    public StrategySelectedTagAdapter tagAdapter;

    /**
     * Static accessor used by the adapter callback in initView; returns null until a listener is
     * set.
     */
    public static TagClickListener getCallback(StrategyTagView strategyTagView) {
        return strategyTagView.callback;
    }

    public TagClickListener callback;

    public interface TagClickListener {
        void onTagClick(String id);
    }


    public StrategyTagView(@NonNull Context context) {
        super(context);
        // Each constructor casts the context to Activity, so creating this view from a
        // non-activity context throws ClassCastException.
        activity = (Activity) context;
        initView();
    }

    public StrategyTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
        initView();
    }

    public StrategyTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (Activity) context;
        initView();
    }

    public final void initView() {
        setContentView(R.layout.view_more_strategy_tag);
        titleView = findViewById(R.id.tvTitle);
        recyclerView = findViewById(R.id.rv);

        tagAdapter = new StrategySelectedTagAdapter(activity);
        recyclerView.setAdapter(tagAdapter);
        // GridLayoutManager extends LinearLayoutManager, so the orientation call makes the grid
        // fill rows of three and scroll vertically.
        LinearLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        tagAdapter.setOnClickCallback(new StrategySelectedTagAdapter.OnClickCallback() {
            @Override
            public void onItemClick(String strategyTag) {
                // The listener is read at tap time, so a listener set after initView still
                // receives taps; with none set, taps are dropped.
                if (getCallback(StrategyTagView.this) != null) {
                    getCallback(StrategyTagView.this).onTagClick(strategyTag);
                }
            }
        });
    }

    public void initData(List<BeanStrategyTag> list, String title, String selectedId) {
        tagAdapter.setItems(list);
        int index = 0;
        // Selects the first tag whose id equals selectedId, and the first tag when none matches.
        // For ids a, b, c and selectedId b, index becomes 1; for selectedId z it stays 0.
        for (int i = 0; i < tagAdapter.getItems().size(); i++) {
            if (tagAdapter.getItems().get(i).getId().equals(selectedId)) {
                index = i;
                break;
            }
        }
        tagAdapter.getSelectManager().setSelected(index, true);
        titleView.setText(title);
    }

    public void setOnClickCallback(TagClickListener callback) {
        this.callback = callback;
    }
}
