/*
 * Shows a fixed number of user avatar slots inside a TagGroup; slots beyond the given user list
 * stay as empty placeholders. The constructors inflate the layout into this view and bind
 * rootLayout and tagGroup. initData then sizes every slot to an equal share of 260dp and installs
 * an adapter that builds one item view per slot.
 */
package com.a3733.gamebox.widget;

import image.ImageLoader;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import util.DensityUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.widget.TagGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUser;

import java.util.List;

public class HelpShareUserList extends LinearLayout {

    public Activity activity;
    /**
     * Only ever lowered by initData, so a later call with a larger count keeps the smaller column
     * number.
     */
    public int maxColumns = 3;
    public int itemWidth;

    public HelpShareUserList(Context context) {
        super(context);
        initViews();
    }

    public HelpShareUserList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HelpShareUserList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        View rootView = View.inflate(getContext(), R.layout.item_help_share_user, this);
        ButterKnife.bind(this, rootView);
    }

    public void initData(Activity activity, final List<BeanUser> users, final int count) {
        if (maxColumns > count) {
            maxColumns = count;
        }
        // With count 2, maxColumns becomes 2 and each slot is 260dp / 2, i.e. 130dp in pixels.
        itemWidth = DensityUtil.dp2px(260.0F) / maxColumns;
        this.activity = activity;

        setVisibility(VISIBLE);
        tagGroup.setTagAdapter(new TagGroup.TagAdapter() {
            @Override
            public int getCount() {
                // The slot count comes from count, not from users.size(), so it can exceed the
                // list.
                return count;
            }

            @Override
            public View getView(String prompt, int position) {
                // Positions past the end of users get null, which leaves the avatar unloaded.
                final BeanUser beanUser = position >= users.size() ? null : users.get(position);
                return buildItemView(beanUser);
            }

        });
    }

    public final View buildItemView(BeanUser beanUser) {
        View itemView = View.inflate(getContext(), R.layout.item_help_share_user_child, null);
        ImageView ivAvatar = itemView.findViewById(R.id.ivAvatar);
        if (beanUser != null) {
            // Uses the activity stored by initData, so buildItemView must run after it.
            ImageLoader.loadAvatar(activity, beanUser.getAvatar(), ivAvatar);
        }

        // Fixed width gives every slot the same share of the row.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        return itemView;
    }

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.tagGroup)
    TagGroup tagGroup;

}
