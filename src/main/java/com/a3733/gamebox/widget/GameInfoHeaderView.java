/*
 * Shows a strategy game's header: title, type, banner, rounded icon and tags. The constructors
 * inflate the layout and look up the child views. initData then fills them from a
 * BeanStrategyGame, or hides the header when that bean is null.
 */
package com.a3733.gamebox.widget;

import image.ImageLoader;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.luhaoming.libraries.widget.BaseView;
import cn.luhaoming.libraries.widget.TagGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanStrategyGame;
import com.a3733.gamebox.tab.adapter.TagAdapter;

import java.util.List;

public class GameInfoHeaderView extends BaseView {
    public TextView titleView, infoView;
    public ImageView picView, iconView;
    public TagGroup tagGroup;

    public BeanStrategyGame strategyGame;

    public GameInfoHeaderView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public GameInfoHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GameInfoHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        setContentView(R.layout.view_strategy_game_info_header);
        titleView = findViewById(R.id.tvTitle);
        infoView = findViewById(R.id.tvInfo);
        picView = findViewById(R.id.ivPic);
        iconView = findViewById(R.id.ivIcon);
        tagGroup = findViewById(R.id.tag);
    }

    /**
     * Stores the bean even when it is null; a null bean hides the view and skips every binding.
     */
    public void initData(Activity activity, BeanStrategyGame strategyGame) {
        this.strategyGame = strategyGame;
        if (strategyGame == null) {
            setVisibility(GONE);
            return;
        }

        titleView.setText(strategyGame.getTitle());
        infoView.setText(strategyGame.getType());

        // Both images use the blank placeholder while loading; the icon is rounded with a radius
        // of 15.
        ImageLoader.loadImage(activity, strategyGame.getBanner(), picView, R.mipmap.img_loader_blank);
        ImageLoader.loadRoundImage(activity, strategyGame.getIcon(), iconView, 15f, R.mipmap.img_loader_blank);

        List<String> tags = strategyGame.getTag();
        // An empty or null tag list leaves any earlier tag adapter in place rather than clearing
        // it.
        if (!isEmpty(tags)) {
            tagGroup.setTagAdapter(new TagAdapter(tags, getContext()));
        }
    }
}
