/*
 * Drives the list on the comment detail screen: one header row for the post, followed by either a
 * single empty placeholder row or one row per comment. addItems rebuilds the whole list and sets
 * listEmpty, and onCreate picks a holder from each item's stored view type. The empty row and
 * every comment row bind the same comment-type radio buttons and time toggle, and read listEmpty
 * and the activity's current comment type. Each change made there is passed back to the activity
 * through its setters rather than handled in the adapter.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;
import cn.luhaoming.libraries.photoviewer.ImageItem;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanZybCircle;
import com.a3733.gamebox.bean.JBeanZybCircleComment;
import com.a3733.gamebox.widget.EmojiTextView;
import com.a3733.gamebox.widget.NineImageAdapter;
import com.a3733.gamebox.widget.NineView;
import com.a3733.gamebox.zyb.circle.CircleZybCommentsDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CircleZybCommentAdapter extends HMBaseAdapter<JBeanZybCircleComment.DataBeanX> {
    /**
     * View types stored on placeholder beans by addItems; any other value returned by
     * getItemViewType is treated as a comment row.
     */
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_EMPTY = 2;

    public CircleZybCommentsDetailActivity activity;
    /**
     * Shared by every holder, and each time-toggle click overwrites it. A click whose time value
     * matches neither case reapplies whatever it last held, which is null before the first switch.
     */
    public Drawable mTimeIcon;
    /**
     * Post shown in the header row. It is read at bind time, so it stays null until setData is
     * called.
     */
    public JBeanZybCircle.DataBeanX circle;
    public boolean listEmpty;//评论list是否为空

    public CircleZybCommentAdapter(CircleZybCommentsDetailActivity context) {
        super(context);
        activity = context;
    }

    /**
     * Replaces the whole list rather than appending. The header item always comes first, then an
     * empty placeholder when beans is null or empty, then the beans. For three comments the list
     * is [head, c1, c2, c3]; for null or an empty list it is [head, empty]. listEmpty is set in
     * the same call, so holders bound after notifyDataSetChanged see a matching value.
     */
    public void addItems(List<JBeanZybCircleComment.DataBeanX> beans) {
        items.clear();

        JBeanZybCircleComment.DataBeanX item = new JBeanZybCircleComment.DataBeanX();
        item.setViewType(TYPE_HEAD);
        items.add(item);


        if (beans == null || beans.isEmpty()){
            JBeanZybCircleComment.DataBeanX emptyItem= new JBeanZybCircleComment.DataBeanX();
            emptyItem.setViewType(TYPE_EMPTY);
            items.add(emptyItem);
        }

        listEmpty = beans == null || beans.isEmpty();

        if (beans != null) {
            items.addAll(beans);
        }
        notifyDataSetChanged();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        switch (viewType){
            case TYPE_HEAD:
                return new HeadsHolder(inflateView(parent, R.layout.item_circle));
            case TYPE_EMPTY:
                return new EmptyHolder(inflateView(parent,R.layout.item_zyb_circle_comment_empty));
            default:
                return new CicleHolder(inflateView(parent, R.layout.item_zyb_circle_comment));
        }
    }

    @Override
    public int getItemViewType(int position, JBeanZybCircleComment.DataBeanX data) {
        return data.getViewType();
    }

    /**
     * Only stores the post and does not notify the list. The header shows it on its next bind, for
     * instance after addItems.
     */
    public void setData(JBeanZybCircle.DataBeanX circle){
        this.circle = circle;
    }

    /**
     * Header row showing the post itself; its data comes from circle, not from the list item at
     * position.
     */
    public class HeadsHolder extends HMBaseViewHolder{

        @BindView(R.id.ivUser)
        ImageView ivUser;

        @BindView(R.id.tvUserNickname)
        TextView tvUserNickname;

        @BindView(R.id.tvTime)
        TextView tvTime;

        @BindView(R.id.tvContent)
        EmojiTextView tvContent;

        @BindView(R.id.nineView)
        NineView nineView;

        @BindView(R.id.tvGoodCount)
        TextView tvGoodCount;

        @BindView(R.id.tvCommentCount)
        TextView tvCommentCount;

        public HeadsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            // With no post or no post data, the method returns before touching the views, so a
            // reused header keeps what it showed before.
            if (circle == null)
                return;

            JBeanZybCircle.DataBeanX.DataBean data = circle.getData();
            if (data == null)
                return;

            String userNickname = data.getUserName();
            String ivUserUrl = data.getAvatarUrl();
            String content = data.getContent();
            long publishTime = data.getPublishTime();
            int likeCount = data.getGoodCount();
            int commentCount = data.getCommentCount();

            String time = TimeUtils.format(publishTime,TimeUtils.DEFAULT_FORMAT);
            // With an empty avatar URL no load is started, and ivUser keeps its current image.
            boolean flag = !isTextEmpty(ivUserUrl);

            tvUserNickname.setText(userNickname);
            tvTime.setText(time);
            if (flag)
                ImageLoader.load(activity, ivUserUrl, ivUser, 50.0F, R.drawable.shape_place_holder);
            tvContent.setText(content);
            tvGoodCount.setText(String.valueOf(likeCount));
            tvCommentCount.setText(String.valueOf(commentCount));

            List<JBeanZybCircle.DataBeanX.DataBean.ResourceListBean> resourceList = data.getResourceList();

            // Builds one grid item per non-null resource, pairing the full image URL with its
            // thumbnail; a null resource list yields an empty grid. A new NineImageAdapter is set
            // on each bind.
            ArrayList<ImageItem> images = new ArrayList<>();
            if (resourceList != null) {
                for (JBeanZybCircle.DataBeanX.DataBean.ResourceListBean resources : resourceList) {
                    if (resources != null) {
                        ImageItem imageItem = new ImageItem();
                        String imageUrl = resources.getImageUrl();
                        String thumbnail = resources.getThumbnailImageUrl();
                        imageItem.setImgUrl(imageUrl);
                        imageItem.setThumbUrl(thumbnail);
                        images.add(imageItem);
                    }
                }
            }
            nineView.setAdapter(new NineImageAdapter(activity, images));
        }
    }

    /**
     * Row shown in place of comments when the list is empty. It binds only the radio buttons and
     * time toggle, so the comment type can still be switched.
     */
    public class EmptyHolder extends HMBaseViewHolder{

        @BindView(R.id.rbAllComments)
        RadioButton rbAllComments;

        @BindView(R.id.rbLZComments)
        RadioButton rbLZComments;

        @BindView(R.id.rgType)
        RadioGroup rgType;

        @BindView(R.id.tvTimeChoose)
        TextView tvTimeChoose;

        public EmptyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {

            // Checks the radio button matching the activity's current type; a type matching
            // neither string leaves both buttons as they were.
            String type = activity.getmCommentType();
            if (type.equals("type_comment_all")) {
                rbAllComments.setChecked(true);
            } else if (type.equals("type_comment_lz")) {
                rbLZComments.setChecked(true);
            }
            // This row exists only when addItems found no comments, which also set listEmpty, so
            // the time toggle is hidden here.
            tvTimeChoose.setVisibility(listEmpty ? View.GONE:View.VISIBLE);

            // Only a button becoming checked calls back, so unchecking the other button in the
            // group sends nothing.
            rbAllComments.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked){
                    activity.setDataCommentType("type_comment_all");
                }
            });

            rbLZComments.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked){
                    activity.setDataCommentType("type_comment_lz");
                }
            });

            // throttleFirst passes the first click and drops any others within the next 500 ms, so
            // a fast double tap runs the toggle once.
            RxView.clicks(tvTimeChoose)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(o -> {
                        // Toggles between the two time values the activity uses: 3 becomes 2 with
                        // the newest icon and label, and 2 becomes 3 with the earliest ones. Any
                        // other value matches no case, so only the icon line below runs.
                        switch (activity.getmCommentTime()){
                            case 3:
                                activity.setDataCommentTime(2);
                                mTimeIcon = activity.getResources().getDrawable(R.mipmap.zyb_circle_comment_new);
                                tvTimeChoose.setText(R.string.newest);
                                break;
                            case 2:
                                activity.setDataCommentTime(3);
                                mTimeIcon = activity.getResources().getDrawable(R.mipmap.zyb_circle_comment_start);
                                tvTimeChoose.setText(R.string.earliest);
                                break;
                        }
                        tvTimeChoose.setCompoundDrawablesWithIntrinsicBounds(mTimeIcon, null, null, null);
                        tvTimeChoose.setCompoundDrawablePadding(5);
                    });
        }
    }

    /**
     * Comment row. Only the item at position 1 shows rlTitle and every other comment row hides it;
     * in [head, c1, c2] only c1 shows it. When the list is empty, that slot holds the empty row
     * instead.
     */
    public class CicleHolder extends HMBaseViewHolder{

        @BindView(R.id.rlTitle)
        RelativeLayout rlTitle;

        @BindView(R.id.rbAllComments)
        RadioButton rbAllComments;

        @BindView(R.id.rbLZComments)
        RadioButton rbLZComments;

        @BindView(R.id.rgType)
        RadioGroup rgType;

        @BindView(R.id.tvTimeChoose)
        TextView tvTimeChoose;

        @BindView(R.id.ivUserAvatar)
        ImageView ivUserAvatar;

        @BindView(R.id.tvUserNickname)
        TextView tvUserNickname;

        @BindView(R.id.tvCreatedAt)
        TextView tvCreatedAt;

        @BindView(R.id.tvPraise)
        TextView tvPraise;

        @BindView(R.id.tvContent)
        EmojiTextView tvContent;

        @BindView(R.id.nineView)
        NineView nineView;

        public CicleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {

            rlTitle.setVisibility(position == 1 ? View.VISIBLE : View.GONE);

            // Same radio and time-toggle setup as EmptyHolder, done on every comment row even
            // where rlTitle is hidden.
            String type = activity.getmCommentType();
            if (type.equals("type_comment_all")) {
                rbAllComments.setChecked(true);
            } else if (type.equals("type_comment_lz")) {
                rbLZComments.setChecked(true);
            }
            tvTimeChoose.setVisibility(listEmpty ? View.GONE:View.VISIBLE);

            // A null item or null data skips filling the text fields, but the listeners below are
            // still attached.
            JBeanZybCircleComment.DataBeanX item = getItem(position);
            if (item != null) {
                JBeanZybCircleComment.DataBeanX.DataBean dataBean = item.getData();
                if (dataBean != null) {
                    String userName = dataBean.getUserName();
                    String avatarUrl = dataBean.getAvatarUrl();
                    String content = dataBean.getContent();
                    long createdTime = dataBean.getPublishTime();
                    List<JBeanZybCircleComment.DataBeanX.DataBean.CommentsListBean> commentsList = dataBean.getComments();

                    // Unlike the header, an empty avatar URL resets the image to the placeholder,
                    // so a reused row does not keep the previous user's avatar.
                    boolean f = !isTextEmpty(avatarUrl);

                    tvUserNickname.setText(userName);
                    if (f)
                        ImageLoader.load(activity, avatarUrl, ivUserAvatar, 50.0F, R.drawable.shape_place_holder);
                    else
                        ivUserAvatar.setImageResource(R.drawable.shape_place_holder);
                    tvContent.setText(content);
                    String time = TimeUtils.format(createdTime,TimeUtils.DEFAULT_FORMAT);
                    tvCreatedAt.setText(time);

                    if (commentsList != null) {
                        for (JBeanZybCircleComment.DataBeanX.DataBean.CommentsListBean comments : commentsList) {
                            if (comments != null) {
                                String uUame = comments.getUserUame();
                                String contents = comments.getContent();
                            }
                        }
                    }
                }
            }

            rbAllComments.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked){
                    activity.setDataCommentType("type_comment_all");
                }
            });

            rbLZComments.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked){
                    activity.setDataCommentType("type_comment_lz");
                }
            });

            // Same throttled toggle as in EmptyHolder: 3 switches to 2 (newest) and 2 to 3
            // (earliest), writing the mTimeIcon shared with other rows.
            RxView.clicks(tvTimeChoose)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(o -> {
                        switch (activity.getmCommentTime()){
                            case 3:
                                activity.setDataCommentTime(2);
                                mTimeIcon = activity.getResources().getDrawable(R.mipmap.zyb_circle_comment_new);
                                tvTimeChoose.setText(R.string.newest);
                                break;
                            case 2:
                                activity.setDataCommentTime(3);
                                mTimeIcon = activity.getResources().getDrawable(R.mipmap.zyb_circle_comment_start);
                                tvTimeChoose.setText(R.string.earliest);
                                break;
                        }
                        tvTimeChoose.setCompoundDrawablesWithIntrinsicBounds(mTimeIcon, null, null, null);
                        tvTimeChoose.setCompoundDrawablePadding(5);
                    });
        }
    }
}
