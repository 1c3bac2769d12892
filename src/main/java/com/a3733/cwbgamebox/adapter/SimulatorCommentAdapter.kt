/*
 * Shows a list of comments in one of two row layouts, picked by the mutable type field: top-level
 * comment rows that preview at most one reply, or reply rows. onCreate picks the binding for the
 * current type, and each holder's onBind fills it through setComment or setCommentDetail. Those
 * methods wire throttled click streams for liking, replying, reporting and opening the details
 * screen. Likes go through supportComment, which updates the bean only after the server accepts
 * the toggle, then refreshes the row and posts the bean on RxBus. Click handlers read type, game
 * and replyListener when the click happens, not when the row is bound.
 */
package com.a3733.cwbgamebox.adapter

import image.ImageLoader
import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.api.ApiCallback
import app.api.ApiManager
import util.TimeUtils
import util.ToastUtils
import manager.UserManager
import cn.luhaoming.libraries.base.HMBaseViewHolder
import util.TimeUtils as DateFormatUtils
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.cwbgamebox.ui.home.SimulatorCommentDetailsActivity
import com.a3733.cwbgamebox.utils.CommentUtils
import com.a3733.cwbgamebox.widget.dialog.CommentNewDialog
import com.a3733.cwbgamebox.widget.dialog.UpCommentReportDialog
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.JBeanDynamicSupport
import com.a3733.gamebox.bean.cy.BeanComment
import com.a3733.gamebox.databinding.ItemSimulatorCommentReplyBinding
import com.a3733.gamebox.databinding.ItemUpComment2Binding
import com.a3733.gamebox.databinding.ViewCommentReply2Binding
import com.a3733.gamebox.widget.NineImageAdapter
import com.jakewharton.rxbinding2.view.RxView
import expand.ExpandStatus
import bus.RxBus
import java.util.concurrent.TimeUnit

/**
 * classId is passed unchanged to the like request, the report dialog, the reply dialog and the
 * details screen.
 */
class SimulatorCommentAdapter(activity: Activity, val classId: Int) : BaseVBAdapter<BeanComment>(activity) {
    var isPcCloud: Boolean? = false
    /**
     * Copied onto the clicked comment before the reply dialog or details screen opens, and handed
     * to CommentUtils.startReplyComment for the edit action.
     */
    var game: BeanGame? = null
    /**
     * Read both when rows are created and inside every click handler.
     */
    var type = 0 // 0 普通评论，1 二级评论
    /**
     * Gets the clicked comment when type is 1, in place of a dialog or screen; while it is null,
     * those clicks do nothing.
     */
    var replyListener: ((BeanComment) -> Unit)? = null

    /**
     * Every row returns the same view type, so the whole list uses a single layout at a time.
     */
    override fun getItemViewType(position: Int, bean: BeanComment?): Int {
        return type
    }

    /**
     * Any type other than 1 gets the top-level comment layout.
     */
    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        var hmHolder: HMBaseViewHolder
        if (this.type == 1) { // 二级评论
            val binding = getBinding(parent, R.layout.item_simulator_comment_reply) as ItemSimulatorCommentReplyBinding
            hmHolder = ReplyHolder(binding)
        } else { // 普通评论
            val binding = getBinding(parent, R.layout.item_up_comment2) as ItemUpComment2Binding
            hmHolder = CommentHolder(binding)

        }
        return hmHolder
    }

    inner class CommentHolder(val binding: ItemUpComment2Binding) : HMBaseViewHolder(binding.getRoot()) {

        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            val b = getItem(position)
            binding.llCloud.visibility = View.VISIBLE
            binding.tvPlayTime.text = b.playTime.toString()
            // A null or empty play time hides the label, so the text set just above only shows
            // when a value exists.
            val time: String? = b.playTime;
            if (TextUtils.isEmpty(time)) {
                binding.tvPlayTime.visibility = View.GONE;
            } else {
                binding.tvPlayTime.visibility = View.VISIBLE;
            }

            // Only the last row hides its divider; with 5 items, position 4 has no bottom line.
            if (position == itemCount - 1) {
                binding.bottomLine.visibility = View.GONE;
            } else {
                binding.bottomLine.visibility = View.VISIBLE;
            }
            setComment(b, binding, position)
            // Click handlers read this tag when clicked to fetch the item for this row.
            binding.clContent.tag = position

            // The container is cleared on every bind so that a reused view does not keep reply
            // views from an earlier comment.
            binding.llReplys.visibility = if (b.replies.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.llReplys.removeAllViews()

            // Edit shows only when a user is logged in, the author id is non-empty and the two ids
            // match.
            if (TextUtils.isEmpty(UserManager.getInstance().getUserId()) || TextUtils.isEmpty(b.user.userId) || b.user.userId != UserManager.getInstance().getUserId()) {
                binding.tvEdit.visibility = View.GONE
            } else {
                binding.tvEdit.visibility = View.VISIBLE
                RxView.clicks(binding.tvEdit).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe { CommentUtils.startReplyComment(mActivity, game, b) }
            }
            // 只展示第一条回复
            b.replies?.firstOrNull()?.let {
                // Only the first reply is inflated into the preview, and its own "all" link is
                // hidden.
                val viewBinding = getBinding(R.layout.view_comment_reply2) as ViewCommentReply2Binding
                binding.llReplys.addView(viewBinding.root)
                val e = it
                CommentUtils.setCommentTextAsync(mActivity,e,viewBinding.tvContent,null,false,false)
                viewBinding.tvAll.visibility = View.GONE
                viewBinding.tvLike.text = e.supportCount.toString()
                viewBinding.tvLike.isSelected = e.isSupport == 1
                viewBinding.tvReplyNum.text = if (b.replyCount == 0) "回复" else e.replyCount.toString()
                // createTime holds seconds as a string; null or unparsable text becomes 0, and
                // "60" becomes 60000 ms.
                viewBinding.tvDate.text = DateFormatUtils.format((e.createTime?.toLongOrNull() ?: 0L) * 1000L, "yyyy-MM-dd HH:mm")
                // The reply bean is toggled, but the parent row's position is the one refreshed.
                RxView.clicks(viewBinding.tvLike).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
                    supportComment(e,position)
                }
                RxView.clicks(viewBinding.clContent).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
                    // Tapping the preview opens the details of the parent comment, found through
                    // the tag, not of the reply itself.
                    val b = getItem(binding.clContent.tag.toString().toInt())
                    b.game = game
                    SimulatorCommentDetailsActivity.start(mActivity, b, classId);
                }
            }


        }
    }

    /**
     * Fills the top-level row's author, time, text, like state and images, then wires its click
     * actions.
     */
    @SuppressLint("CheckResult")
    fun setComment(bean: BeanComment, binding: ItemUpComment2Binding, position: Int) {
        val user = bean.user
        binding.llReplys.removeAllViews()
        binding.tvNickname.text = user?.nickname
        ImageLoader.loadAvatar(mActivity, user?.avatar, binding.ivAvatar)
        // A preformatted time string wins; createTime is formatted only when it is empty.
        binding.tvTime.text = if (TextUtils.isEmpty(bean.time)) TimeUtils.formatTime(bean.createTime) else bean.time
        binding.tvReplyNum.text = if (bean.replyCount == 0) "回复" else bean.replyCount.toString() + ""
        CommentUtils.setCommentTextAsync(mActivity, bean, binding.tvContent, binding.tvContent, true)
        // Any status other than STATUS_CONTRACT is stored on the bean as expanded.
        binding.tvContent.setExpandOrContractClickListener{
            status ->
            bean.isExpand = status != ExpandStatus.STATUS_CONTRACT
        }

        // The report button is hidden here, but its click handler is still wired below.
        binding.ivMore.visibility = View.GONE;
        RxView.clicks(binding.ivMore).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            val reportDialog = UpCommentReportDialog(mActivity, classId, bean.commentId);
            reportDialog.setReportLister {
                ToastUtils.show(mActivity, "举报成功")
            }
            reportDialog.show();
        }

        binding.tvLike.text = bean.supportCount.toString()
        binding.tvLike.isSelected = bean.isSupport == 1
        RxView.clicks(binding.tvLike).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            supportComment(bean,position)
        }
        binding.nineView.visibility = if (bean.images.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A new image adapter is built on each bind; the grid is hidden when there are no images.
        binding.nineView.setAdapter(NineImageAdapter(mActivity, bean.images))

        // type is checked at click time: 1 hands the bean to replyListener, anything else opens
        // the reply dialog for the tagged item.
        RxView.clicks(binding.tvReplyNum).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            if (type == 1) {  // 二级评论
                replyListener?.invoke(bean)
            } else {
                var clickData = getItem( binding.clContent.tag.toString().toInt())
                clickData.game = game
                CommentNewDialog.create(mActivity, classId, clickData, null).show()
            }
        }

        // Tapping the content does the same type check, but opens the details screen instead of
        // the reply dialog.
        RxView.clicks(binding.clContent).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            if (type == 1) {  // 二级评论
                replyListener?.invoke(bean)
            } else {
                var clickData = getItem( binding.clContent.tag.toString().toInt())
                clickData.game = game
                SimulatorCommentDetailsActivity.start(mActivity, clickData, classId)
            }
        }
    }

    /**
     * Reply rows hand all binding to setCommentDetail.
     */
    inner class ReplyHolder(val binding: ItemSimulatorCommentReplyBinding) : HMBaseViewHolder(binding.getRoot()) {

        override fun onBind(position: Int) {
            val b = getItem(position)
            setCommentDetail(b, binding, position);
        }
    }


    /**
     * Same steps as setComment for the reply layout, except that tvReplyNum gets a click handler
     * but no text here.
     */
    @SuppressLint("CheckResult")
    fun setCommentDetail(bean: BeanComment, binding: ItemSimulatorCommentReplyBinding, position: Int) {
        val user = bean.user
        binding.llReplys.removeAllViews()
        binding.tvNickname.text = user?.nickname
        ImageLoader.loadAvatar(mActivity, user?.avatar, binding.ivAvatar)
        binding.tvTime.text = if (TextUtils.isEmpty(bean.time)) TimeUtils.formatTime(bean.createTime) else bean.time
        CommentUtils.setCommentTextAsync(mActivity, bean, binding.tvContent, binding.tvContent, true)
        binding.tvContent.setExpandOrContractClickListener { status ->
            bean.isExpand = status!= ExpandStatus.STATUS_CONTRACT
        }
        binding.ivMore.visibility = View.GONE;
        RxView.clicks(binding.ivMore).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            val reportDialog = UpCommentReportDialog(mActivity, classId, bean.commentId);
            reportDialog.setReportLister {
                ToastUtils.show(mActivity, "举报成功")
            }
            reportDialog.show();
        }
        binding.tvLike.text = bean.supportCount.toString()
        binding.tvLike.isSelected = bean.isSupport == 1
        RxView.clicks(binding.tvLike).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            supportComment(bean,position);
        }
        binding.nineView.visibility = if (bean.images.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.nineView.setAdapter(NineImageAdapter(mActivity, bean.images))


        RxView.clicks(binding.tvReplyNum).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            if (type == 1) {  // 二级评论
                replyListener?.invoke(bean);
            } else {
                var clickData = getItem( binding.clContent.tag.toString().toInt())
                clickData.game = game
                CommentNewDialog.create(mActivity, classId, clickData, null).show()
            }
        }

        RxView.clicks(binding.clContent).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            if (type == 1) {  // 二级评论
                replyListener?.invoke(bean)
            } else {
                val clickData = getItem( binding.clContent.tag.toString().toInt())
                clickData.game = game
                SimulatorCommentDetailsActivity.start(mActivity, clickData, classId)
            }
        }
    }


    /**
     * Sends -1 when the comment is already liked and 1 otherwise; local state changes only after
     * success. For example, liked with count 3 sends -1, and on success the bean becomes count 2
     * and isSupport 0.
     */
    fun supportComment(comment: BeanComment?,position: Int){
        if (comment == null) return
        val apiManager = ApiManager.getInstance()
        apiManager.commentSupport(classId,Integer.valueOf(comment.commentId),
            if (comment.isSupport == 1) -1 else 1, mActivity,object :  ApiCallback<JBeanDynamicSupport>() {

            override fun onOk(bean: JBeanDynamicSupport?) {
                ToastUtils.show(mActivity,bean?.getMsg());
                comment.supportCount = if (comment.isSupport == 1) comment.supportCount - 1 else comment.supportCount+1

                // The count never drops below 0, even if the server and local counts disagree.
                if( comment.supportCount < 0 ){
                    comment.supportCount = 0;
                }
                // isSupport is flipped after the count, because the count step reads its old
                // value.
                comment.isSupport = if (comment.isSupport == 1) 0 else 1;
                notifyItemChanged(position)
                // Posting the changed bean lets other subscribers match their copy of this
                // comment.
                RxBus.getInstance().post(comment);
            }

            // Failures are ignored, so the like state and count stay as they were.
            override fun onNg(errCode: Int, errMsg: String) {
            }
        })
    }



}
