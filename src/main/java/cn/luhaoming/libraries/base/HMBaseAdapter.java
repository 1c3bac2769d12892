/*
 * RecyclerView adapter base that keeps one item list and lays out an optional header at position 0
 * and a footer after the last item. Subclasses supply item holders through onCreate and item types
 * through getItemViewType(position, item). The adapter maps each position to a list index by
 * subtracting the header count. The footer shows loading, no-more or error text set by
 * setLoadState, and on error a tap asks an attached HMRecyclerView to load more. Header and footer
 * span the full width in grid and staggered layouts, and entry animations run once per position,
 * tracked by lastAnimPosition.
 */
package cn.luhaoming.libraries.base;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewbinding.ViewBinding;

import cn.luhaoming.libraries.widget.HMRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class HMBaseAdapter<T> extends RecyclerView.Adapter<HMBaseViewHolder> {

    /**
     * Reserved view types, checked before the subclass is asked; a subclass type equal to either
     * would be treated as footer or header in span sizing and holder creation.
     */
    public static final int TYPE_FOOTER = -0x484d;
    public static final int TYPE_HEADER = -0x4848;
    /**
     * Milliseconds; isClickTooFast rejects a second click inside this window.
     */
    public static final long CLICK_INTERVAL = 500;

    /**
     * Both enums share constant names because setLoadState converts by name; renaming one constant
     * would make that conversion throw.
     */
    public enum LoadState {LOADING, NO_MORE, ERROR}

    public enum FooterState {LOADING, NO_MORE, ERROR}

    public interface OnItemClickListener<T> {
        void onItemClicked(View itemView, T data, int position);
    }

    public final Activity mActivity;
    public final Activity activity;
    public final Activity hostActivity;
    public final Context mContext;
    public final Activity context;

    public final List<T> mItems = new ArrayList<>();
    /**
     * items and dataItems are the same list object as mItems, so a change through any name is seen
     * through all three.
     */
    public final List<T> items = mItems;
    public final List<T> dataItems = mItems;

    /**
     * setEnableFooter writes the six footer flags together; the footer shows only when all are
     * true, so setting one directly to false hides it.
     */
    public boolean showFooter = true;
    public boolean mShowFooter = true;
    public boolean footerEnabled = true;
    public boolean enableFooter = true;
    public boolean hasFooter = true;
    public boolean mHasFooter = true;

    public boolean darkMode;
    public boolean fromFanli;
    public boolean mDarkMode;
    public boolean darkStyle;
    public boolean nightMode;

    public boolean enabled;
    public boolean appList;
    public boolean isSale;
    public boolean autoPlayPending;
    public boolean transparentItemMode;
    public boolean darkBackground;
    public boolean transparent;
    public boolean clickEnabled;
    public boolean autoPlay;
    public boolean showDetail;
    public boolean darkTheme;

    /**
     * Starts as LOADING, so a non-empty list shows a spinner footer until setLoadState is called.
     */
    public LoadState loadState = LoadState.LOADING;
    public FooterState footerState = FooterState.LOADING;
    public String noMoreTip;
    public boolean noMoreTipVisible = true;
    public String errorTip;
    /**
     * Highest position already animated; -1 means none, so position 0 animates on its first bind.
     */
    public int lastAnimPosition = -1;
    public long lastClickTime;
    public RecyclerView attachedView;
    public HMBaseViewHolder headerViewHolder;

    public HMBaseAdapter(Activity activity) {
        this.mActivity = activity;
        this.activity = activity;
        this.hostActivity = activity;
        this.mContext = activity;
        this.context = activity;
    }

    public abstract HMBaseViewHolder onCreate(ViewGroup parent, int viewType);

    public int getItemViewType(int position, T item) {
        return 0;
    }

    public List<Animator> getAnimators(View view, int position) {
        return null;
    }

    public void updateFooter(ViewGroup footer, TextView tvTip, ProgressBar progressBar) {
        updateFooterView(footer, tvTip, progressBar);
    }

    public void updateFooterView(ViewGroup footer, TextView tvTip, ProgressBar progressBar) {
    }

    public void onFooterClick() {
    }

    public boolean isFooterEnabled() {
        return showFooter && mShowFooter && footerEnabled && enableFooter && hasFooter && mHasFooter;
    }

    public void setEnableFooter(boolean enable) {
        showFooter = enable;
        mShowFooter = enable;
        footerEnabled = enable;
        enableFooter = enable;
        hasFooter = enable;
        mHasFooter = enable;
        notifyDataSetChanged();
    }

    public boolean isEnableFooter() {
        return isFooterEnabled();
    }

    public void setShowFooter(boolean show) {
        setEnableFooter(show);
    }

    public void setNoMoreTip(String tip) {
        noMoreTip = tip;
    }

    public void setNoMoreTipVisible(boolean visible) {
        noMoreTipVisible = visible;
        // When the footer exists it is the last position, so only that row is redrawn.
        if (isFooterEnabled() && !isEmpty()) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public void setLastAnimPosition(int position) {
        lastAnimPosition = position;
    }

    public void setLoadState(LoadState state, String tip) {
        loadState = state;
        // The tip is used only for ERROR, where it replaces errorTip even when null; LOADING and
        // NO_MORE ignore it.
        footerState = FooterState.valueOf(state.name());
        if (state == LoadState.ERROR) {
            errorTip = tip;
        }
        if (isFooterEnabled() && !isEmpty()) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public void setHeaderView(View view) {
        // A null view removes the header; a non-null view is wrapped once, and that same holder
        // object serves every header bind.
        setHeaderViewHolder(view == null ? null : new HMBaseViewHolder(view));
    }

    public void setHeaderViewHolder(HMBaseViewHolder holder) {
        headerViewHolder = holder;
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headerViewHolder == null ? 0 : 1;
    }

    public boolean isHeader(int position) {
        return headerViewHolder != null && position == 0;
    }

    public boolean isFooter(int position) {
        // The footer exists only when the list is non-empty; it sits at size plus header count,
        // e.g. 3 items with a header put it at position 4.
        return isFooterEnabled() && !mItems.isEmpty() && position == mItems.size() + getHeaderCount();
    }

    public boolean isLastItem(int position) {
        // With a header and 3 items, position 3 maps to index 2 and counts as last.
        return position - getHeaderCount() == mItems.size() - 1;
    }

    public boolean isRightPaddingVisible(int position) {
        return isLastItem(position);
    }

    public boolean hasRechargeGame(String packageName) {
        return TextUtils.isEmpty(packageName);
    }

    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public boolean isEmpty() {
        return mItems.isEmpty();
    }

    public boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public boolean isTextEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public boolean isEmptyText(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public boolean isEmptyUrl(CharSequence url) {
        return TextUtils.isEmpty(url);
    }

    public boolean isClickTooFast() {
        // Only accepted clicks update lastClickTime, so rapid taps do not extend the window;
        // elapsedRealtime ignores changes to the wall clock.
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(mActivity).inflate(layoutId, parent, false);
    }

    public View inflateView(ViewGroup parent, int layoutId) {
        return inflate(parent, layoutId);
    }

    public <B extends ViewDataBinding> B getBinding(ViewGroup parent, int layoutId) {
        return DataBindingUtil.inflate(LayoutInflater.from(mActivity), layoutId, parent, false);
    }

    public <B extends ViewDataBinding> B getBinding(int layoutId) {
        return getBinding(null, layoutId);
    }

    public T getItem(int position) {
        // Converts an adapter position to a list index; header, footer and out-of-range positions
        // give null rather than throwing.
        int index = position - getHeaderCount();
        if (index < 0 || index >= mItems.size()) {
            return null;
        }
        return mItems.get(index);
    }

    public T getLastItem(int position) {
        // The item one position earlier; null for the first item.
        return getItem(position - 1);
    }

    public List<T> getItems() {
        return mItems;
    }

    public void setItems(List<T> list) {
        mItems.clear();
        if (list != null) {
            mItems.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addItems(List<T> list, boolean clear) {
        // Only a clearing call resets lastAnimPosition, so an appended page animates only its new
        // rows.
        if (clear) {
            mItems.clear();
            lastAnimPosition = -1;
        }
        if (list != null) {
            mItems.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        mItems.add(item);
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        // Does not notify the adapter; the caller must refresh the view.
        mItems.remove(item);
    }

    public void removeItemAndNotify(T item) {
        int index = mItems.indexOf(item);
        if (index < 0) {
            return;
        }
        mItems.remove(index);
        // Removing the last item also drops the footer, so a full refresh replaces the single-row
        // removal.
        if (mItems.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(index + getHeaderCount());
        }
    }

    public int getItemRealityCount() {
        return mItems.size();
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        attachedView = recyclerView;
        // The layout manager is read at attach time, and the grid's existing lookup is wrapped
        // rather than replaced: header and footer take the full span count, and other positions
        // keep their sizes.
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            GridLayoutManager.SpanSizeLookup itemLookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == TYPE_FOOTER || type == TYPE_HEADER) {
                        return grid.getSpanCount();
                    }
                    return itemLookup.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(HMBaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Staggered grids have no span lookup, so header and footer are marked full-span as they
        // attach.
        if ((type == TYPE_FOOTER || type == TYPE_HEADER) && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    @Override
    public int getItemCount() {
        int count = mItems.size();
        // E.g. 5 items with footer and header give 7; an empty list gives only the header count,
        // with no footer.
        return (count > 0 && isFooterEnabled() ? count + 1 : count) + getHeaderCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return TYPE_HEADER;
        }
        if (isFooter(position)) {
            return TYPE_FOOTER;
        }
        return getItemViewType(position, getItem(position));
    }

    @Override
    public HMBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FooterHolder(parent.getContext());
        }
        if (viewType == TYPE_HEADER) {
            // The single header holder is reused, so its view is first detached from any earlier
            // parent, since a view can have only one parent.
            View header = headerViewHolder.itemView;
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            return headerViewHolder;
        }
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(HMBaseViewHolder holder, int position) {
        holder.onBind(position);
        int type = holder.getItemViewType();
        // Only positions past lastAnimPosition animate, and it advances only when animators were
        // returned, so a null list lets that position try again on its next bind.
        if (type == TYPE_HEADER || type == TYPE_FOOTER || position <= lastAnimPosition) {
            return;
        }
        List<Animator> animators = getAnimators(holder.itemView, position);
        if (animators != null) {
            for (Animator animator : animators) {
                animator.start();
            }
            lastAnimPosition = position;
        }
    }

    /**
     * Binding holder whose onBind casts getItem(position) to D without a check; D must match the
     * adapter's item type or the cast fails where the item is used.
     */
    public abstract class BaseViewHolder<B extends ViewBinding, D> extends HMBaseViewHolder {

        public final B binding;

        public BaseViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBind(int position) {
            onBindNew(position, (D) getItem(position));
        }

        public abstract void onBindNew(int pos, D item);
    }

    public class FooterHolder extends HMBaseViewHolder {

        public final LinearLayout layout;
        public final ProgressBar progressBar;
        public final TextView tvTip;

        /**
         * Footer built in code: a centred row with 12dp padding, a 20dp progress bar, and a tip
         * text inset by half the padding.
         */
        public FooterHolder(Context context) {
            super(new LinearLayout(context));
            layout = (LinearLayout) itemView;
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setGravity(Gravity.CENTER);
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            progressBar = new ProgressBar(context);
            int size = (int) (20 * context.getResources().getDisplayMetrics().density);
            layout.addView(progressBar, new LinearLayout.LayoutParams(size, size));
            tvTip = new TextView(context);
            tvTip.setPadding(padding / 2, 0, 0, 0);
            layout.addView(tvTip);
            // On error with a paged list, the tap starts loadMore before onFooterClick runs;
            // onFooterClick runs on every tap.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadState == LoadState.ERROR && attachedView instanceof HMRecyclerView) {
                        ((HMRecyclerView) attachedView).loadMore();
                    }
                    onFooterClick();
                }
            });
        }

        @Override
        public void onBind(int position) {
            // only the paged list (HMRecyclerView) loads more and sets the state: on a plain list the footer takes no room
            layout.getLayoutParams().height = attachedView instanceof HMRecyclerView ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            // NO_MORE hides the tip when noMoreTipVisible is false or the text is empty, so
            // setNoMoreTip("") gives a blank footer; ERROR falls back to a retry text when
            // errorTip is empty.
            switch (loadState) {
                case NO_MORE:
                    progressBar.setVisibility(View.GONE);
                    tvTip.setText(noMoreTip == null ? "没有更多了" : noMoreTip);
                    tvTip.setVisibility(!noMoreTipVisible || TextUtils.isEmpty(tvTip.getText()) ? View.GONE : View.VISIBLE);
                    break;
                case ERROR:
                    progressBar.setVisibility(View.GONE);
                    tvTip.setVisibility(View.VISIBLE);
                    tvTip.setText(TextUtils.isEmpty(errorTip) ? "加载失败，点击重试" : errorTip);
                    break;
                default:
                    progressBar.setVisibility(View.VISIBLE);
                    tvTip.setVisibility(View.VISIBLE);
                    tvTip.setText("正在加载…");
                    break;
            }
            // Subclass hook run after the default state is applied, so it can restyle or override
            // these settings.
            updateFooter(layout, tvTip, progressBar);
        }
    }
}
