/*
 * Picks a holder for each BeanCommon from its view type. The pager-card, grid, horizontal-grid and
 * game holders are wrapped so that their more-button hooks go through the adapter to the single
 * OnCommonAdapterListener. Each holder receives the adapter itself when it is built. The shown
 * state follows attachment to a RecyclerView: attach and detach call onShownChanged, which gives
 * every registered CommonAdapterCallback the old and the new state.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.adapter.viewholder.AdBannerHolder;
import com.a3733.gamebox.adapter.viewholder.GameBannerHolder;
import com.a3733.gamebox.adapter.viewholder.GameHolder;
import com.a3733.gamebox.adapter.viewholder.GridViewHolder;
import com.a3733.gamebox.adapter.viewholder.HorizontalGridHolder;
import com.a3733.gamebox.adapter.viewholder.PagerCardHolder;
import com.a3733.gamebox.adapter.viewholder.TopicHolder;
import com.a3733.gamebox.adapter.viewholder.VideoBannerHolder;
import com.a3733.gamebox.bean.BeanCommon;

import java.util.ArrayList;
import java.util.List;

/**
 * Sections of a game page, each BeanCommon drawn by the holder of its view type: a row with a game
 * is a game row, a section without a known type is a horizontal grid of its games. The "more"
 * buttons of the rows are set up and answered by the OnCommonAdapterListener, and holders that
 * play media hear when the list is shown or hidden.
 */
public class CommonAdapter extends HMBaseAdapter<BeanCommon> {

    /**
     * An item's own type in the range 17 to 23 is used as it is; 0 is chosen only for rows that
     * hold a game.
     */
    public static final int TYPE_GAME = 0;
    public static final int TYPE_VIDEO_BANNER = 17;
    public static final int TYPE_HORIZONTAL_GRID = 18;
    public static final int TYPE_PAGER_CARD = 19;
    public static final int TYPE_GRID = 20;
    public static final int TYPE_TOPIC = 21;
    public static final int TYPE_GAME_BANNER = 22;
    public static final int TYPE_AD_BANNER = 23;

    public interface OnCommonAdapterListener {
        void onInitBtnMore(BeanCommon item, TextView btnMore);

        void onBtnMoreClicked(BeanCommon item, View btnMore);
    }

    public interface MoreButtonListener {
        void onInitBtnMore(BeanCommon item, TextView btnMore);

        void onBtnMoreClicked(BeanCommon item, View btnMore);
    }

    /**
     * Called on each change report with the previous and the new shown state.
     */
    public interface CommonAdapterCallback {
        void onShownChanged(boolean lastShown, boolean shown);
    }

    private OnCommonAdapterListener onCommonAdapterListener;
    /**
     * Callbacks are called in the order they were registered; contains stops the same callback
     * from being added twice.
     */
    private final List<CommonAdapterCallback> callbacks = new ArrayList<>();
    /**
     * False until the adapter is first attached.
     */
    private boolean shown;

    public CommonAdapter(Activity activity) {
        super(activity);
    }

    public void setOnCommonAdapterListener(OnCommonAdapterListener listener) {
        this.onCommonAdapterListener = listener;
    }

    public void addCommonAdapterCallback(CommonAdapterCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /**
     * It reports even when the state does not change, so callbacks that only care about real
     * switches must compare lastShown with shown themselves.
     */
    public void onShownChanged(boolean shown) {
        boolean last = this.shown;
        this.shown = shown;
        for (CommonAdapterCallback callback : callbacks) {
            callback.onShownChanged(last, shown);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Attaching to a RecyclerView counts as shown, and detaching counts as hidden.
        onShownChanged(true);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        onShownChanged(false);
    }

    @Override
    public int getItemViewType(int position, BeanCommon item) {
        int type = item.getViewType();
        // Known types pass straight through, so a view type of 20 gives TYPE_GRID. Anything else,
        // such as 0 or 5, falls back on the content: 0 when the item has a game, otherwise 18, the
        // horizontal grid.
        if (type >= TYPE_VIDEO_BANNER && type <= TYPE_AD_BANNER) {
            return type;
        }
        return item.getGame() != null ? TYPE_GAME : TYPE_HORIZONTAL_GRID;
    }

    /**
     * With no listener set, the more button keeps the state its holder gave it.
     */
    private void initBtnMore(BeanCommon item, TextView btnMore) {
        if (onCommonAdapterListener != null) {
            onCommonAdapterListener.onInitBtnMore(item, btnMore);
        }
    }

    /**
     * With no listener set, taps on a more button are ignored.
     */
    private void clickBtnMore(BeanCommon item, View btnMore) {
        if (onCommonAdapterListener != null) {
            onCommonAdapterListener.onBtnMoreClicked(item, btnMore);
        }
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // TYPE_GAME and any value not matched reach default and get a game row. The video, topic,
        // game-banner and ad-banner holders are built without the more-button overrides.
        switch (viewType) {
            case TYPE_VIDEO_BANNER:
                return new VideoBannerHolder(mActivity, this, parent);
            case TYPE_PAGER_CARD:
                return new PagerCardHolder(mActivity, this, parent) {
                    @Override
                    public void onInitBtnMore(BeanCommon item, TextView btnMore) {
                        initBtnMore(item, btnMore);
                    }

                    @Override
                    public void onBtnMoreClicked(BeanCommon item, View btnMore) {
                        clickBtnMore(item, btnMore);
                    }
                };
            case TYPE_GRID:
                return new GridViewHolder(mActivity, this, parent) {
                    @Override
                    public void onInitBtnMore(BeanCommon item, TextView btnMore) {
                        initBtnMore(item, btnMore);
                    }

                    @Override
                    public void onBtnMoreClicked(BeanCommon item, View btnMore) {
                        clickBtnMore(item, btnMore);
                    }
                };
            case TYPE_TOPIC:
                return new TopicHolder(mActivity, this, parent);
            case TYPE_GAME_BANNER:
                return new GameBannerHolder(mActivity, this, parent);
            case TYPE_AD_BANNER:
                return new AdBannerHolder(mActivity, this, parent);
            case TYPE_HORIZONTAL_GRID:
                return new HorizontalGridHolder(mActivity, this, parent) {
                    @Override
                    public void onInitBtnMore(BeanCommon item, TextView btnMore) {
                        initBtnMore(item, btnMore);
                    }

                    @Override
                    public void onBtnMoreClicked(BeanCommon item, View btnMore) {
                        clickBtnMore(item, btnMore);
                    }
                };
            default:
                return new GameHolder(mActivity, this, parent) {
                    @Override
                    public void onInitBtnMore(BeanCommon item, TextView btnMore) {
                        initBtnMore(item, btnMore);
                    }

                    @Override
                    public void onBtnMoreClicked(BeanCommon item, View btnMore) {
                        clickBtnMore(item, btnMore);
                    }
                };
        }
    }
}
