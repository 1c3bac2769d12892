/*
 * Shows a game's comments in a bottom sheet built in code: a title that later carries the comment
 * total, and a list 60% of the screen tall. The constructor loads page 1, and the list's load-more
 * hook asks for the page after the last one loaded. Each successful reply records its page, hands
 * the data and page number to the adapter, and tells the list whether more may follow.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiCallback;
import app.api.ApiManager;

import cn.luhaoming.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.adapter.video.CommentDialogAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The comments of a video's game in a bottom sheet, loaded page by page as the list scrolls. */
public class VideoBottomSheetDialog extends BottomSheetDialog {
    /**
     * Also the threshold for more: a page with fewer than 20 comments ends the list.
     */
    private static final int PAGE_SIZE = 20;

    private final Activity activity;
    private final BeanGame game;
    private final TextView tvTitle;
    private final HMRecyclerView recyclerView;
    private final CommentDialogAdapter adapter;
    /**
     * The last page that loaded; it changes only in onOk, so after a failed load-more the next
     * attempt asks for the same page again.
     */
    private int page = 1;

    public VideoBottomSheetDialog(Activity activity, BeanGame game, int theme) {
        super(activity, theme);
        this.activity = activity;
        this.game = game;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        tvTitle = new TextView(activity);
        tvTitle.setText("评论");
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        int pad = DialogViews.dp(activity, 14);
        tvTitle.setPadding(0, pad, 0, pad);
        root.addView(tvTitle);
        recyclerView = new HMRecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CommentDialogAdapter(activity, game);
        recyclerView.setAdapter(adapter);
        // Uses the page field at the time of the call, e.g. after page 2 loaded this asks for page
        // 3.
        recyclerView.setOnLoadMoreListener(() -> load(page + 1));
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.6f)));
        setContentView(root);
        load(1);
    }

    private void load(final int page) {
        // Without a game nothing is requested and the list stays empty.
        if (game == null) {
            return;
        }
        ApiManager.getInstance().getCommentList(game.getId(), "", page, PAGE_SIZE, activity, new ApiCallback<JBeanCommentList>() {
            @Override
            public void onOk(JBeanCommentList bean) {
                // Recorded even when data is null, so the next load-more asks for the page after
                // this one.
                VideoBottomSheetDialog.this.page = page;
                JBeanCommentList.DataBean data = bean.getData();
                if (data == null) {
                    recyclerView.onOk(false, bean.getMsg());
                    return;
                }
                tvTitle.setText("评论 (" + data.getCmtSum() + ")");
                adapter.addItems(data, page);
                // More is offered only when this page came back full: 20 comments yes, 19 or a
                // null list no.
                recyclerView.onOk(data.getComments() != null && data.getComments().size() >= PAGE_SIZE, bean.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                // A failure leaves page unchanged and lets the list show the error.
                recyclerView.onNg(code, msg);
            }
        });
    }
}
