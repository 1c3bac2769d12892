/*
 * Shows three tabs, reply me, my comments and my feedback, added in the order of TITLES.
 * MessageCountEvent objects arriving on RxBus add an unread count to the title of the tab whose
 * index equals the event type. The toolbar's right title switches edit mode on and off and reports
 * each change to the single registered OnEditListener. Opened with check_login while logged out,
 * the screen opens login and finishes before building tabs or subscribing.
 */
package com.a3733.gamebox.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import util.ActivityNavigator;
import util.ClickUtils;

import bus.RxBus;

import manager.UserManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.account.LoginActivity;

import io.reactivex.disposables.Disposable;

public class MessageCenterActivity extends BaseTabActivity {

    public static final String EXTRA_CHECK_LOGIN = "check_login";

    /**
     * Index order must match the order tabs are added in onCreate, since an event's type is used
     * both as a TITLES index and as a tab index.
     */
    private static final int[] TITLES = {R.string.reply_me, R.string.my_comments, R.string.my_feedback};

    public boolean checkLogin;
    public boolean editMode;
    /**
     * Only one listener is held; setting another replaces it.
     */
    public OnEditListener mListener;
    public Disposable countDisposable;

    public static void start(Context context, boolean checkLogin) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        intent.putExtra(EXTRA_CHECK_LOGIN, checkLogin);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_tab;
    }

    @Override
    public void handleIntent() {
        checkLogin = getIntent().getBooleanExtra(EXTRA_CHECK_LOGIN, false);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.message_center));
        mToolbar.setTextRightTitle(getString(R.string.edit));
        mToolbar.setRightTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps are ignored so a double tap cannot switch edit mode twice.
                if (!ClickUtils.isFastClick()) {
                    editMode = !editMode;
                    mToolbar.setTextRightTitle(getString(editMode ? R.string.complete : R.string.edit));
                    if (mListener != null) {
                        mListener.callback(editMode);
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The early return skips the tabs and the subscription entirely.
        if (checkLogin && !UserManager.getInstance().isLogin()) {
            LoginActivity.start(this);
            finish();
            return;
        }
        mPagerAdapter.addItem(new MyCommentsReListFragment(), getString(TITLES[0]));
        mPagerAdapter.addItem(new MyCommentsListFragment(), getString(TITLES[1]));
        mPagerAdapter.addItem(new MyFeedbackFragment(), getString(TITLES[2]));
        setupViewPager();
        // The subscription is kept so onDestroy can end it.
        countDisposable = RxBus.getDefault().toObservable(MessageCountEvent.class).subscribe(event -> {
            // Events whose type is not a tab index are dropped, e.g. type 3 with three titles.
            if (event.type < 0 || event.type >= TITLES.length || mTabLayout == null || mTabLayout.getTabAt(event.type) == null) {
                return;
            }
            String title = getString(TITLES[event.type]);
            // A count of 5 shows the title followed by "(5)"; a count of 0 or less puts back the
            // plain title.
            mTabLayout.getTabAt(event.type).setText(event.count > 0 ? title + "(" + event.count + ")" : title);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the RxBus subscription so events stop reaching this finished screen.
        RxBus.unsubscribe(countDisposable);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setOnEditListener(OnEditListener listener) {
        this.mListener = listener;
    }

    public interface OnEditListener {
        void callback(boolean isEditMode);
    }

    /**
     * Posted on RxBus to set a tab's count: type is the tab index into TITLES, count the number
     * shown after its title.
     */
    public static class MessageCountEvent {
        public final int type;
        public final int count;

        public MessageCountEvent(int type, int count) {
            this.type = type;
            this.count = count;
        }
    }
}
