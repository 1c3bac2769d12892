/*
 * Overlay that shows at most one of a loading, empty or error view, and hides itself once content
 * is ready. It builds defaults in code: a progress bar, an icon-and-text empty panel, and an error
 * text. Callers may replace any of them. startLoading, onOk and onNg pick the state. When an
 * empty-top view is set, it and its listener take the place of the plain empty pair. A tap on the
 * error view shows the progress view and then calls the retry listener. Every switch goes through
 * show, which moves the chosen view into this layout.
 */
package cn.luhaoming.libraries.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import core.OnRetryListener;

public class HMEmptyLayout extends FrameLayout {

    public interface StateListener {
        void onEmpty(String msg);

        void onError(String msg);
    }

    public interface OnStateListener extends StateListener {
    }

    public interface EmptyCallback extends StateListener {
    }

    public interface OnEmptyTopListener extends StateListener {
    }

    public static final String DEFAULT_EMPTY_TEXT = "暂无数据";
    public static final String DEFAULT_ERROR_TEXT = "加载失败，点击重试";

    public View progressView;
    public View emptyView;
    public View errorView;
    public View emptyTopView;
    public ImageView emptyIconView;
    public TextView emptyTextView;
    public TextView errorTextView;
    public StateListener emptyListener;
    public StateListener emptyTopListener;
    public OnRetryListener onRetryListener;
    /**
     * When non-empty, this replaces the message passed to onNg.
     */
    public String errorText;

    public HMEmptyLayout(Context context) {
        this(context, null);
    }

    public HMEmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar progressBar = new ProgressBar(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        progressBar.setLayoutParams(lp);
        progressView = progressBar;

        LinearLayout defaultEmpty = new LinearLayout(context);
        defaultEmpty.setOrientation(LinearLayout.VERTICAL);
        defaultEmpty.setGravity(Gravity.CENTER);
        emptyIconView = new ImageView(context);
        defaultEmpty.addView(emptyIconView);
        emptyTextView = new TextView(context);
        emptyTextView.setGravity(Gravity.CENTER);
        emptyTextView.setText(DEFAULT_EMPTY_TEXT);
        defaultEmpty.addView(emptyTextView);
        emptyView = defaultEmpty;

        errorTextView = new TextView(context);
        errorTextView.setGravity(Gravity.CENTER);
        errorTextView.setText(DEFAULT_ERROR_TEXT);
        errorView = errorTextView;
        // Starts hidden; only the state methods make it visible.
        setVisibility(GONE);
    }

    public ImageView getEmptyIconView() {
        return emptyIconView;
    }

    public TextView getEmptyTextView() {
        return emptyTextView;
    }

    public void setProgressView(View view) {
        progressView = view;
    }

    public void setEmptyView(View view) {
        setEmptyView(view, null);
    }

    public void setEmptyView(View view, StateListener listener) {
        emptyView = view;
        emptyListener = listener;
    }

    public void setEmptyTopView(View view, StateListener listener) {
        emptyTopView = view;
        emptyTopListener = listener;
    }

    public void setErrorView(View view) {
        errorView = view;
    }

    public void setErrorText(String text) {
        errorText = text;
    }

    public void setEmptyTextNoBack(String text) {
        emptyTextView.setText(text);
        // Also sets the layout background to color 0, which is fully transparent.
        setBackgroundColor(0);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        onRetryListener = listener;
    }

    public void startLoading(boolean showProgress) {
        if (showProgress) {
            show(progressView);
        } else {
            // Without progress, the layout is emptied but still made visible.
            removeAllViews();
        }
        setVisibility(VISIBLE);
    }

    public void onOk() {
        removeAllViews();
        setVisibility(GONE);
    }

    public void onOk(boolean isEmpty, String msg) {
        // Non-empty data counts as success: children are removed and the layout is hidden.
        if (!isEmpty) {
            onOk();
            return;
        }
        // The empty-top pair wins whenever an empty-top view is set, even if its listener is null.
        View view = emptyTopView != null ? emptyTopView : emptyView;
        StateListener listener = emptyTopView != null ? emptyTopListener : emptyListener;
        if (listener != null) {
            listener.onEmpty(msg);
        } else if (view == emptyTextView.getParent()) {
            emptyTextView.setText(TextUtils.isEmpty(msg) ? DEFAULT_EMPTY_TEXT : msg);
        }
        show(view);
        setVisibility(VISIBLE);
    }

    public void onNg(boolean isEmpty, String msg) {
        // If data is present, an error still hides the overlay instead of covering that data.
        if (!isEmpty) {
            onOk();
            return;
        }
        // Precedence is errorText, then msg, then DEFAULT_ERROR_TEXT for the built-in view.
        // Example: errorText null and msg empty give the default text.
        String text = !TextUtils.isEmpty(errorText) ? errorText : msg;
        StateListener listener = emptyTopView != null ? emptyTopListener : emptyListener;
        if (listener != null) {
            // Unlike onOk, a listener here does not stop the built-in error text from being
            // updated as well.
            listener.onError(text);
        }
        if (errorView == errorTextView) {
            errorTextView.setText(TextUtils.isEmpty(text) ? DEFAULT_ERROR_TEXT : text);
        }
        // A new click handler is set on every onNg call. With no retry listener a tap does
        // nothing; otherwise the progress view appears before onRetry runs.
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRetryListener != null) {
                    startLoading(true);
                    onRetryListener.onRetry();
                }
            }
        });
        show(errorView);
        setVisibility(VISIBLE);
    }

    private void show(View view) {
        // A null view just clears the layout.
        if (view == null) {
            removeAllViews();
            return;
        }
        // If the view is already the only child, nothing is done, so repeated calls leave it in
        // place.
        if (view.getParent() == this && getChildCount() == 1) {
            return;
        }
        removeAllViews();
        // The view must leave its current parent before addView, which throws for a view that
        // already has a parent.
        if (view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        // The progress view is centered at its own size; the other views fill the layout.
        LayoutParams lp = view == progressView
                ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(view, lp);
    }
}
