/*
 * Declares the typed view fields for the up comment details layout and the static factories that
 * create a binding for it. The inflate overloads without a component pass DataBindingUtil's
 * default component to the overloads that take one. Those overloads inflate
 * R.layout.activity_up_comment_details2 through ViewDataBinding.inflateInternal, while bind wraps
 * a view that is already inflated. The class is abstract, so a subclass supplies every view
 * through the constructor. The fields are final and fixed once the binding exists.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.cwbgamebox.widget.ListHorizontalScrollView;
import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadButton;

public abstract class ActivityUpCommentDetails2Binding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final CoordinatorLayout cl;

    @NonNull
    public final ConstraintLayout clGame;

    @NonNull
    public final DownloadButton downloadBtn;

    @NonNull
    public final ListHorizontalScrollView hsvBottom;

    @NonNull
    public final LinearLayout imageLayout;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivGameIcon;

    @NonNull
    public final LinearLayout layoutTag;

    /**
     * llBottom is the binding of an included layout rather than a view, so its views are reached
     * through that binding's own fields.
     */
    @NonNull
    public final ViewCommentBinding llBottom;

    @NonNull
    public final TextView tvBottomComment;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDescribe;

    @NonNull
    public final TextView tvDevice;

    @NonNull
    public final TextView tvGameTitle;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvPlayTime;

    @NonNull
    public final TextView tvPositiveOrder;

    @NonNull
    public final TextView tvReplyNum;

    @NonNull
    public final TextView tvReverseOrder;

    @NonNull
    public final TextView tvTabCommentNum;

    @NonNull
    public final TextView tvTime;

    /**
     * _localFieldCount tells the base class how many observable fields a subclass may register.
     * The views must arrive in this parameter order to land in the matching fields.
     */
    public ActivityUpCommentDetails2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout bottomLayout
        , CoordinatorLayout cl
        , ConstraintLayout clGame
        , DownloadButton downloadBtn
        , ListHorizontalScrollView hsvBottom
        , LinearLayout imageLayout
        , ImageView ivAvatar
        , ImageView ivGameIcon
        , LinearLayout layoutTag
        , ViewCommentBinding llBottom
        , TextView tvBottomComment
        , TextView tvContent
        , TextView tvDescribe
        , TextView tvDevice
        , TextView tvGameTitle
        , TextView tvLike
        , TextView tvNickname
        , TextView tvPlayTime
        , TextView tvPositiveOrder
        , TextView tvReplyNum
        , TextView tvReverseOrder
        , TextView tvTabCommentNum
        , TextView tvTime
    ) {
        // The base constructor must run first, before any final view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.cl = cl;
        this.clGame = clGame;
        this.downloadBtn = downloadBtn;
        this.hsvBottom = hsvBottom;
        this.imageLayout = imageLayout;
        this.ivAvatar = ivAvatar;
        this.ivGameIcon = ivGameIcon;
        this.layoutTag = layoutTag;
        this.llBottom = llBottom;
        this.tvBottomComment = tvBottomComment;
        this.tvContent = tvContent;
        this.tvDescribe = tvDescribe;
        this.tvDevice = tvDevice;
        this.tvGameTitle = tvGameTitle;
        this.tvLike = tvLike;
        this.tvNickname = tvNickname;
        this.tvPlayTime = tvPlayTime;
        this.tvPositiveOrder = tvPositiveOrder;
        this.tvReplyNum = tvReplyNum;
        this.tvReverseOrder = tvReverseOrder;
        this.tvTabCommentNum = tvTabCommentNum;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ActivityUpCommentDetails2Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, which stays null unless the app has set one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpCommentDetails2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUpCommentDetails2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, a non-null root only supplies layout parameters, and the
        // inflated view is not added to it.
        return ViewDataBinding.<ActivityUpCommentDetails2Binding>inflateInternal(inflater, R.layout.activity_up_comment_details2, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityUpCommentDetails2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the new root view has no parent and gets no
        // parent-derived layout parameters.
        return ViewDataBinding.<ActivityUpCommentDetails2Binding>inflateInternal(inflater, R.layout.activity_up_comment_details2, null, false, component);
    }

    public static ActivityUpCommentDetails2Binding bind(@NonNull View view) {
        // For a view already inflated from activity_up_comment_details2, this binds it with the
        // default component instead of inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUpCommentDetails2Binding bind(@NonNull View view, @Nullable Object component) {
        // The general bind call returns a base ViewDataBinding for this layout id, and this method
        // casts it to the concrete type.
        return (ActivityUpCommentDetails2Binding)bind(component, view, R.layout.activity_up_comment_details2);
    }
}
