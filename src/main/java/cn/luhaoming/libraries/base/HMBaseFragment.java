/*
 * Base fragment that maps the Fragment lifecycle onto overridable hooks. onCreate runs six
 * argument hooks in a fixed order. onCreateView resolves a layout id through a chain of delegating
 * getters, inflates it and binds ButterKnife views. It then runs onBeforeInitView, the initView
 * chain that ends in onViewReady, and onViewInitialized. Resume, pause and hidden changes feed
 * setShown, which tracks visibility and calls onFirstShown (and by default onLazyLoad) on the
 * first show only. Many public fields are aliases that are always assigned the same value, so
 * subclasses may read any of them.
 */
package cn.luhaoming.libraries.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

public abstract class HMBaseFragment extends Fragment {

    /**
     * The six Activity fields are aliases that onAttach sets to the same host; they stay null
     * until then.
     */
    public Activity mActivity;
    public Activity activity;
    public Activity mContext;
    public Activity context;
    public Activity hostActivity;
    public Activity mHostActivity;
    public BasicActivity basicActivity;

    public View rootView;
    public View mRootView;
    public View contentView;
    public View rootLayout;
    public View mRootLayout;
    public String tag;
    public Unbinder unbinder;

    /**
     * These four flags move together: cleared in onCreateView once a layout is inflated, and set
     * in onDestroyView and onDestroy.
     */
    public boolean destroyed;
    public boolean mDestroyed;
    public boolean finished;
    public boolean closed;
    public boolean detached;

    /**
     * shown mirrors the last value passed to setShown. everShown latches true on the first show
     * and is never reset, which limits onFirstShown to one call per instance.
     */
    public boolean shown;
    public boolean everShown;

    /**
     * Throttle window in milliseconds used by addClickListener.
     */
    public static final long CLICK_INTERVAL = 500;

    public boolean active;
    public boolean pendingUpdate;
    public boolean needRefresh;
    public boolean loading;
    public boolean loadingDisabled;

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        Activity host = getActivity();
        mActivity = activity = mContext = context = hostActivity = mHostActivity = host;
        // basicActivity is null unless the host is a BasicActivity, so callers must check it.
        basicActivity = host instanceof BasicActivity ? (BasicActivity) host : null;
        // Cleared on each attach and set in onDetach, so it reflects the current attachment after
        // a re-attach.
        detached = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument hooks are empty by default and run after super.onCreate in this order, so a
        // subclass overriding several can rely on the earlier ones having run.
        initArguments();
        readArguments();
        initArgs();
        initBundle();
        handleArguments();
        loadArguments();
    }

    public void loadArguments() {
    }

    public void initArguments() {
    }

    public void readArguments() {
    }

    public void initArgs() {
    }

    public void initBundle() {
    }

    public void handleArguments() {
    }

    /**
     * The layout id is found by delegating getLayoutId to getLayout to getLayoutRes to
     * getLayoutResId. Overriding any link supplies the layout, and the default 0 means no layout.
     */
    public int getLayoutId() {
        return getLayout();
    }

    public int getLayout() {
        return getLayoutRes();
    }

    public int getLayoutRes() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // With id 0 the Fragment default result is returned, and the view aliases, tag,
        // ButterKnife binding, flag reset and init hooks are all skipped.
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = createContentView(inflater, container, layoutId);
        rootView = mRootView = contentView = rootLayout = mRootLayout = view;
        tag = getClass().getSimpleName();
        // ButterKnife binds this fragment's annotated fields to the new view; the Unbinder is kept
        // so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        // The flags are reset because a fragment can create a new view after an earlier
        // onDestroyView set them.
        destroyed = mDestroyed = finished = closed = false;
        // The three init phases run in this order before the view is returned, with the view
        // aliases and bindings already in place.
        onBeforeInitView();
        initView(view, container, savedInstanceState);
        onViewInitialized();
        return view;
    }

    public View createContentView(LayoutInflater inflater, ViewGroup container, int layoutId) {
        return inflater.inflate(layoutId, container, false);
    }

    /**
     * initView delegates through initViews, init, onInitView, onCreateContent, onViewCreated and
     * onViewInflated down to the empty onViewReady. Overriding a link without calling super cuts
     * off everything below it. This onViewCreated takes a container and is a separate overload
     * from Fragment.onViewCreated(View, Bundle).
     */
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        initViews(view, container, savedInstanceState);
    }

    public void initViews(View view, ViewGroup container, Bundle savedInstanceState) {
        init(view, container, savedInstanceState);
    }

    public void init(View view, ViewGroup container, Bundle savedInstanceState) {
        onInitView(view, container, savedInstanceState);
    }

    public void onInitView(View view, ViewGroup container, Bundle savedInstanceState) {
        onCreateContent(view, container, savedInstanceState);
    }

    public void onCreateContent(View view, ViewGroup container, Bundle savedInstanceState) {
        onViewCreated(view, container, savedInstanceState);
    }

    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        onViewInflated(view, container, savedInstanceState);
    }

    public void onViewInflated(View view, ViewGroup container, Bundle savedInstanceState) {
        onViewReady(view, container, savedInstanceState);
    }

    public void onViewReady(View view, ViewGroup container, Bundle savedInstanceState) {
    }

    public void onBeforeInitView() {
    }

    public void onViewInitialized() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment that resumes while hidden is not marked shown; onHiddenChanged marks it when
        // it is unhidden.
        if (!isHidden()) {
            setShown(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        setShown(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden changes only count while resumed, so a paused fragment that is unhidden waits for
        // onResume to become shown.
        if (isResumed()) {
            setShown(!hidden);
        }
    }

    public void setShown(boolean isShown) {
        // Repeated calls with the same value return early, so the hooks fire only on real
        // transitions.
        if (shown == isShown) {
            return;
        }
        shown = isShown;
        // first is true only on the very first transition to shown. Example: show, hide, show
        // gives first true, then a hidden callback with false, then first false.
        boolean first = isShown && !everShown;
        if (isShown) {
            everShown = true;
        }
        // onShownChanged fires in both directions, onFragmentShown only when shown, and
        // onFirstShown last.
        onShownChanged(isShown, first);
        if (isShown) {
            onFragmentShown(first);
        }
        if (first) {
            onFirstShown();
        }
    }

    public boolean isShown() {
        return shown;
    }

    public void onShownChanged(boolean shown, boolean isFirstShown) {
    }

    public void onFragmentShown(boolean isFirstShown) {
    }

    public void onFirstShown() {
        onLazyLoad();
    }

    public void onLazyLoad() {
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

    public boolean isEmptyCharSequence(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * Null and empty collections both count as empty.
     */
    public boolean isEmptyList(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public boolean isListEmpty(Collection<?> list) {
        return isEmptyList(list);
    }

    @Override
    public void onDestroyView() {
        destroyed = mDestroyed = finished = closed = true;
        // Nulling the Unbinder after use matters because ButterKnife throws if the same Unbinder
        // is unbound twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        destroyed = mDestroyed = finished = closed = true;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        detached = true;
        super.onDetach();
    }

    @SuppressWarnings("CheckResult")
    public void addClickListener(View view, Consumer<Object> consumer) {
        // throttleFirst passes the first click and drops the others inside CLICK_INTERVAL.
        // Example: clicks at 0, 300 and 600 ms deliver those at 0 and 600. The returned Disposable
        // is not kept, so this code never disposes the stream.
        RxView.clicks(view)
                .throttleFirst(CLICK_INTERVAL, TimeUnit.MILLISECONDS)
                .subscribe(consumer);
    }

    public void bindClick(View view, Consumer<Object> consumer) {
        addClickListener(view, consumer);
    }
}
