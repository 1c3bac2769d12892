/*
 * Shows one comment in detail (author, text, images, like and reply counts, and the linked game
 * card) above a paged list of its replies. start() packs the comment and class id into the Intent,
 * and initIntent() reads them back. onCreate() then styles the sort tabs, subscribes to RxBus,
 * wires the empty view, adapter, keyboard handling and click listeners, and binds the game and the
 * comment. Reply pages come from loadComments(): onRefresh resets page to 1, each success advances
 * it, and the first non-empty page installs a header. Likes are posted on RxBus so matching reply
 * rows refresh their counts.
 */
package com.a3733.cwbgamebox.ui.home

import manager.UserManager
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.api.ApiCallback
import app.api.ApiManager
import cn.luhaoming.libraries.base.HMBaseViewHolder
import cn.luhaoming.libraries.photoviewer.ImageItem
import cn.luhaoming.libraries.widget.HMEmptyLayout
import com.a3733.cwbgamebox.adapter.SimulatorCommentAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerActivity
import com.a3733.cwbgamebox.utils.CommentUtils
import com.a3733.cwbgamebox.widget.CommonEmptyTopLayout
import com.a3733.cwbgamebox.widget.dialog.CommentNewDialog
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.bean.JBeanDynamicSupport
import com.a3733.gamebox.bean.cy.BeanComment
import com.a3733.gamebox.bean.cy.JBeanComment
import com.a3733.gamebox.databinding.ActivityUpCommentDetails2Binding
import com.a3733.gamebox.ui.etc.ImageViewerActivity
import com.a3733.gamebox.ui.game.GameDetailActivity
import com.jakewharton.rxbinding2.view.RxView
import app.adpopup.CollectionUtils
import util.DensityUtil
import com.blankj.utilcode.util.KeyboardUtils
import image.ImageLoader
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import keyboard.KeyboardHeightProvider
import bus.RxBus
import app.adpopup.AppUtils
import display.DisplayUtil
import util.LoadingDialogUtil
import util.TimeUtils
import util.ToastUtils
import util.ViewUtils

/**
 * CheckResult is suppressed because the Disposables returned by the RxView click subscriptions are
 * not stored; ClickableViewAccessibility covers the touch listener set on binding.cl in
 * initListener.
 */
@SuppressLint("CheckResult", "ClickableViewAccessibility")
class SimulatorCommentDetailsActivity : BaseVBRecyclerActivity<ActivityUpCommentDetails2Binding>() {

    companion object {
        /**
         * The extra keys "item" and "class_id" must match the ones initIntent reads; the comment
         * travels as a Serializable extra.
         */
        fun start(context: Context, comment: BeanComment, classId: Int) {
            val starter = Intent(context, SimulatorCommentDetailsActivity::class.java)
                .putExtra("item", comment)
                .putExtra("class_id", classId)
            context.startActivity(starter)
        }
    }

    /**
     * The comment whose replies are listed. It stays null when the Intent has no "item" extra;
     * bindComment then does nothing and bindGame hides the game card.
     */
    private var comment: BeanComment? = null
    /**
     * Passed to every API call and to CommentNewDialog; it stays 0 when the extra is absent.
     */
    private var classId = 0
    private lateinit var adapter: SimulatorCommentAdapter
    /**
     * The reply currently being answered, set by the adapter's replyListener and cleared by
     * resetReplyTarget; sendReply sends its commentId, so null means the reply goes to the main
     * comment.
     */
    private var replyTarget: BeanComment? = null
    /**
     * Created at most once by addHeaderView; the null check there keeps later pages from inflating
     * a second header.
     */
    private var headerView: View? = null
    /**
     * Assigned in subscribeRxBus during onCreate and released in onDestroy, so onDestroy relies on
     * onCreate having reached subscribeRxBus.
     */
    private lateinit var rxSubscription: Disposable

    /**
     * Sends -1 when the comment is already liked (to undo the like) and 1 otherwise. On success
     * the local state is flipped: for example supportCount 5 with isSupport 1 becomes 4 with
     * isSupport 0. The count is computed from the old isSupport before isSupport itself is
     * flipped. On failure nothing changes.
     */
    private fun supportComment(b: BeanComment?) {
        b?:return
        ApiManager.getInstance().supportComment(classId, Integer.valueOf(b.commentId),
            if (b.isSupport == 1) -1 else 1, mActivity,
            object : ApiCallback<JBeanDynamicSupport>() {
                override fun onOk(bean: JBeanDynamicSupport?) {
                    ToastUtils.show(mActivity, bean?.msg)
                    b.apply {
                        supportCount = if (isSupport == 1) supportCount - 1 else supportCount + 1
                        // Keeps the shown count from dropping below zero if the server-side count
                        // was already 0.
                        if (supportCount < 0) {
                            supportCount = 0
                        }
                        isSupport = if (isSupport == 1) 0 else 1
                    }
                    binding.tvLike.apply {
                        text = b.supportCount.toString()
                        isSelected = b.isSupport == 1
                    }
                    // Broadcasts the updated comment so subscribeRxBus, and any other subscriber
                    // to BeanComment, can sync its like state.
                    RxBus.getDefault().post(b)
                }

                override fun onNg(errCode: Int, errMsg: String) {}
            }
        )
    }

    /**
     * Empty input only shows a toast. Whitespace-only text still counts as content because isEmpty
     * is used. The installed flag is false when the comment has no game.
     */
    private fun sendReply() {
        val content = binding.llBottom.etReply.text.toString()
        if (content.isEmpty()) {
            ToastUtils.show(this, getString(R.string.please_enter_comments))
            return
        }
        KeyboardUtils.hideSoftInput(binding.llBottom.etReply)

        val game = comment?.game
        val isGameInstalled = game != null && AppUtils.isAppInstalled(mActivity, game.packageName)
        ApiManager.getInstance().sendComment(
            classId.toString(), 0, comment?.sourceId, comment?.commentId,
            replyTarget?.commentId, content, null, false, isGameInstalled, mActivity,
            object : ApiCallback<JBeanBase>() {
                // This is set once onPoints runs for this request. After that, onOk shows the
                // message and clears the typed reply and the reply target, since onPoints has
                // already closed the loading dialog.
                private var pointsAwarded = false

                override fun onOk(bean: JBeanBase) {
                    ToastUtils.show(mActivity, bean.msg)
                    if (pointsAwarded) {
                        resetReplyTarget()
                        return
                    }
                    LoadingDialogUtil.dismiss()
                    resetReplyTarget()
                }

                override fun onPoints(activity: Activity, points: List<com.a3733.gamebox.bean.BeanPoints>) {
                    pointsAwarded = true
                    LoadingDialogUtil.dismiss()
                }

                // On failure only the dialog is closed; the typed text and replyTarget are kept,
                // so the user can send again.
                override fun onNg(errCode: Int, errMsg: String) {
                    LoadingDialogUtil.dismiss()
                }
            }
        )
    }

    /**
     * Also runs once at startup from setupKeyboardListener, which sets the initial hint, and from
     * finish(), which hides the keyboard before leaving.
     */
    private fun resetReplyTarget() {
        replyTarget = null
        binding.llBottom.etReply.apply {
            clearFocus()
            hint = getString(R.string.reply_comment)
            setText("")
        }
        KeyboardUtils.hideSoftInput(binding.llBottom.etReply)
    }

    /**
     * Rebuilds the image column from scratch on each call. Every image is full width with wrapped
     * height, and adjustViewBounds keeps its aspect ratio. Images are spaced 10dp apart.
     */
    private fun showImages(dataList: ArrayList<ImageItem>) {
        binding.imageLayout.removeAllViews()
        dataList.forEachIndexed { index, item ->
            val imageView = ImageView(mActivity).apply {
                adjustViewBounds = true
            }
            val layoutParam = LinearLayout.LayoutParams(-1, -2)
            layoutParam.topMargin = DisplayUtil.dp2px(10f)
            binding.imageLayout.addView(imageView, layoutParam)
            ImageLoader.load(mActivity, item.imgUrl, imageView, 0)

            // Captured per image, so tapping the third image opens the viewer on the whole list
            // starting at index 2; throttleFirst drops repeat taps within 500 ms.
            val position = index
            RxView.clicks(imageView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                ImageViewerActivity.start(mActivity, dataList, position)
            }
        }
    }

    /**
     * Order 2 selects the positive tab and any other value selects the reverse tab (initListener
     * uses 1). The value is stored for loadComments. With isLoading false, as in onCreate, only
     * the tabs are restyled; with true, the spinner shows and replies reload from page 1.
     */
    private fun setOrder(order: Int, isLoading: Boolean) {
        val positiveSelected = order == 2
        binding.apply {
            tvPositiveOrder.isSelected = positiveSelected
            tvReverseOrder.isSelected = !positiveSelected

            tvPositiveOrder.paint.isFakeBoldText = positiveSelected
            tvReverseOrder.paint.isFakeBoldText = !positiveSelected
        }
        this.order = order

        if (isLoading) {
            refreshLayout.isRefreshing = true
            onRefresh()
        }
    }

    /**
     * Runs after each non-empty page, but the null check limits it to one inflation. The header
     * shows the current user's avatar, or hides it when there is no user or avatar. Tapping its
     * input opens the comment dialog with no reply target. Because the header occupies adapter
     * position 0, subscribeRxBus adds one to item indexes.
     */
    private fun addHeaderView() {
        if (headerView == null) {
            headerView = View.inflate(mActivity, R.layout.header_fc_comment_detail_list_top, null)
            val imageView = headerView?.findViewById<ImageView>(R.id.user_ivAvatar)
            val etReply = headerView?.findViewById<TextView>(R.id.tv_input)
            val user = UserManager.getInstance().user
            if (user != null && !TextUtils.isEmpty(user.avatar)) {
                imageView?.visibility = View.VISIBLE
                ImageLoader.loadAvatar(mActivity, user.avatar, imageView)
            } else {
                imageView?.visibility = View.GONE
            }

            etReply?.apply {
                RxView.clicks(this).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                    CommentNewDialog.create(mActivity, classId, comment, null).show()
                }
            }
            headerView?.layoutParams = ViewGroup.LayoutParams(-1, -2)
            adapter.setHeaderViewHolder(object : HMBaseViewHolder(headerView) {})
        }
    }

    /**
     * After focusing the reply box and opening the keyboard, the keyboard listener sees etReply
     * focused and lifts the bottom bar by the keyboard height.
     */
    private fun setReplyHint(bean: BeanComment) {
        binding.llBottom.etReply.hint =
            String.format(getString(R.string.reply_a), bean.user?.nickname)
        binding.llBottom.etReply.requestFocus()
        KeyboardUtils.showSoftInput(binding.llBottom.etReply)
    }

    /**
     * Sort order sent to getComments as a string; 2 is the default, matching setOrder(2, false) in
     * onCreate.
     */
    private var order = 2

    /**
     * An unset classId of 0 is sent as an empty string. The request uses the current page and
     * order. Example: onRefresh sets page 1; success adds the items and sets page 2; the next
     * onLoadMore fetches page 2 and leaves page at 3.
     */
    private fun loadComments() {
        ApiManager.getInstance().getComments(
            if (classId == 0) "" else classId.toString(), comment?.sourceId, comment?.commentId, page,
            order.toString(), mActivity,
            object : ApiCallback<JBeanComment>() {
                override fun onOk(bean: JBeanComment) {
                    adapter.setNoMoreTipVisible(false)
                    // A response without data ends loading with the server message and leaves page
                    // unchanged.
                    val data = bean.data ?: run {
                        recyclerView.onOk(false, bean.msg)
                        return
                    }
                    val list = data.replies
                    // The second argument is true only for page 1, the request issued after
                    // onRefresh.
                    adapter.addItems(list, page == 1)

                    if (!CollectionUtils.isEmpty(list)) {
                        addHeaderView()
                    }
                    page++
                    recyclerView.onOk(!list.isNullOrEmpty(),
                        getString(R.string.forward_you_first_comment))
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    recyclerView.onNg(errCode, errMsg)
                }
            }
        )
    }

    /**
     * Called once from onCreate; each call would add another set of click subscriptions to the
     * same views.
     */
    private fun bindComment() {
        comment?.let { commentItem ->
            val user = commentItem.user
            ImageLoader.loadAvatar(mActivity, user?.avatar, binding.ivAvatar)
            binding.tvNickname.text = user?.nickname
            binding.tvPlayTime.text = commentItem.playTime.toString()
            if (TextUtils.isEmpty(commentItem.playTime)) {
                binding.tvPlayTime.visibility = View.GONE
            } else {
                binding.tvPlayTime.visibility = View.VISIBLE
            }
            CommentUtils.setCommentTextSimple(mActivity, commentItem, binding.tvContent, true)
            // Prefers the server-supplied time string and falls back to formatting createTime when
            // it is empty.
            binding.tvTime.text = if (TextUtils.isEmpty(commentItem.time)) {
                TimeUtils.formatTime(commentItem.createTime)
            } else {
                commentItem.time
            }
            binding.tvDevice.text = commentItem.model
            binding.tvTabCommentNum.text = if (commentItem.replyCount == 0) {
                "共0条评论"
            } else {
                "共" + commentItem.replyCount + "条评论"
            }
            // 图片
            if (CollectionUtils.isEmpty(commentItem.images)) {
                binding.imageLayout.visibility = View.GONE
            } else {
                binding.imageLayout.visibility = View.VISIBLE
                showImages(commentItem.images)
            }

            binding.tvLike.apply {
                text = commentItem.supportCount.toString()
                isSelected = commentItem.isSupport == 1
                RxView.clicks(this).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                    supportComment(commentItem)
                }
            }
            binding.tvReplyNum.apply {
                // With zero replies the button shows the "回复" label instead of a count.
                text = if (commentItem.replyCount == 0) {
                    "回复"
                } else {
                    commentItem.replyCount.toString()
                }
                RxView.clicks(this).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                    CommentNewDialog.create(mActivity, classId, commentItem, null).show()
                }
            }
            RxView.clicks(binding.tvBottomComment).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                CommentNewDialog.create(mActivity, classId, commentItem, null).show()
            }
        }
    }

    /**
     * When the keyboard opens while the reply box has focus, the bottom bar's bottom margin
     * becomes the keyboard height so it sits above the keyboard. A keyboard opened while anything
     * else has focus is hidden again. When the keyboard hides, the margin returns to 0.
     */
    private fun setupKeyboardListener() {
        KeyboardHeightProvider(mActivity, object : KeyboardHeightProvider.KeyboardHeightListener {
            override fun onKeyboardHidden(height: Int) {
                ViewUtils.setBottomMargin(binding.llBottom.root, 0)
            }

            override fun onKeyboardShown(height: Int) {
                if (binding.llBottom.etReply.isFocused) {
                    ViewUtils.setBottomMargin(binding.llBottom.root, height)
                } else {
                    KeyboardUtils.hideSoftInput(binding.llBottom.etReply)
                }
            }
        })
        resetReplyTarget()
    }

    /**
     * Empty and error states use two separate CommonEmptyTopLayout instances. The empty state
     * offers a button that opens the comment dialog. Retry shows the loading view and reloads from
     * page 1.
     */
    private fun setupEmptyView() {
        val emptyTopView = CommonEmptyTopLayout(mActivity)
        val errorView = CommonEmptyTopLayout(mActivity)

        emptyLayout.setErrorView(errorView)
        emptyLayout.setEmptyTopView(emptyTopView, object : HMEmptyLayout.OnEmptyTopListener {
            override fun onEmpty(msg: String?) {
                emptyTopView.showCommentEmpty(msg) {
                    CommentNewDialog.create(mActivity, classId, comment, null).show()
                }
            }

            override fun onError(msg: String?) {
                errorView.showError(msg)
            }
        })
        errorView.setMOnRetryListener {
            emptyLayout.startLoading(true)
            onRefresh()
        }
    }

    private fun bindGame() {
        // Uses plain let rather than ?.let, so the block runs even when game is null: the card is
        // hidden first, then the return exits bindGame.
        comment?.game.let { game ->
            binding.clGame.visibility = if (game == null) View.GONE else View.VISIBLE
            game ?: return
            ImageLoader.loadRounded(
                this@SimulatorCommentDetailsActivity,
                game.titlepic,
                binding.ivGameIcon,
                14f,
                R.drawable.shape_place_holder
            )

            binding.tvGameTitle.text = game.title
            binding.tvDescribe.text = game.newstext
            binding.downloadBtn.init(this@SimulatorCommentDetailsActivity, game)

            if (CollectionUtils.isEmpty(game.newCateList)) {
                binding.hsvBottom.visibility = View.GONE
                binding.tvDescribe.visibility = View.VISIBLE
            } else {
                binding.hsvBottom.visibility = View.VISIBLE
                binding.tvDescribe.visibility = View.GONE

                val layoutTag: LinearLayout = binding.layoutTag
                layoutTag.removeAllViews()
                // One tag view per category. The first tag has no left margin, later tags get 6dp,
                // and the last also gets a 6dp right margin. Three tags give left margins 0, 6 and
                // 6 and a right margin of 6 on the third; a single tag has index 0 and gets no
                // right margin.
                game.newCateList?.forEachIndexed { index, appCateBean ->
                    TextView(mActivity).apply {
                        text = appCateBean.title
                        gravity = Gravity.CENTER
                        setTextSize(11f)
                        setTextColor(mActivity.resources.getColor(R.color.color_86))
                        setBackgroundResource(R.drawable.shape_ededed_co4)
                        setPadding(
                            DensityUtil.dp2px(3f), DensityUtil.dp2px(3f),
                            DensityUtil.dp2px(3f), DensityUtil.dp2px(2f)
                        )
                        layoutTag.addView(this)
                        if (index > 0) {
                            ViewUtils.setLeftMargin(this, DensityUtil.dp2px(6f))
                            if (index == game.newCateList.size - 1) {
                                ViewUtils.setRightMargin(this, DensityUtil.dp2px(6f))
                            }
                        } else {
                            ViewUtils.setLeftMargin(this, 0)
                        }
                    }
                }
                // Forwards taps on the tag strip to the card, whose click listener in initListener
                // opens GameDetailActivity.
                binding.hsvBottom.setOnClickListener { binding.clGame.performClick() }
            }
        }
    }

    /**
     * Must run before any page loads, because loadComments, addHeaderView and the RxBus handler
     * all use the lateinit adapter. The replyListener stores the tapped reply as replyTarget and
     * opens the dialog aimed at it.
     */
    private fun setupAdapter() {
        refreshLayout.setBackgroundResource(R.color.transparent)
        adapter = SimulatorCommentAdapter(this, classId)
        adapter.type = 1
        adapter.replyListener = { replyItem ->
            replyTarget = replyItem
            CommentNewDialog.create(mActivity, classId, comment, replyTarget).show()
        }
        recyclerView.adapter = adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_up_comment_details2
    }

    override fun initIntent() {
        val intent = intent
        if (intent != null) {
            // A missing extra yields a null comment, and classId defaults to 0.
            comment = intent.getSerializableExtra("item") as BeanComment?
            classId = intent.getIntExtra("class_id", 0)
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        toolbar?.setTextTitle("评价详情")
    }

    override fun finish() {
        // Clears the reply state and hides the keyboard before the activity closes.
        resetReplyTarget()
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBaseViews()
        setToolbarLineViewVisibility(View.GONE)
        // Only styles the tabs and sets order; no request is issued here, because loading goes
        // through onRefresh and onLoadMore.
        setOrder(2, false)
        subscribeRxBus()
        setupEmptyView()
        setupAdapter()
        setupKeyboardListener()
        initListener()
        bindGame()
        bindComment()
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.unregister(rxSubscription)
    }

    private fun subscribeRxBus() {
        // Receives every BeanComment posted on the bus, including those from supportComment. Only
        // the like state is copied into rows with the same commentId.
        rxSubscription = RxBus.getDefault().toObservable(BeanComment::class.java)
            .subscribe { fcComment ->
                adapter.items?.forEachIndexed { index, fcCommentPos ->
                    if (fcCommentPos.commentId == fcComment.commentId) {
                        fcCommentPos.isSupport = fcComment.isSupport
                        fcCommentPos.supportCount = fcComment.supportCount
                        // position shifted by the header view
                        adapter.notifyItemChanged(index + 1)
                    }
                }
            }
    }

    override fun onRefresh() {
        // Resets paging so loadComments fetches the first page.
        page = 1
        loadComments()
    }

    override fun onLoadMore() {
        // Uses page as advanced by the last successful load.
        loadComments()
    }

    private fun initListener() {
        // Positive order is 2 and reverse is 1, matching the test in setOrder.
        RxView.clicks(binding.tvPositiveOrder).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            setOrder(2, true)
        }
        RxView.clicks(binding.tvReverseOrder).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            setOrder(1, true)
        }
        RxView.clicks(
            binding.llBottom.tvReply
        ).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            sendReply()
        }
        RxView.clicks(
            binding.clGame
        ).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            comment?.game?.let { game ->
                GameDetailActivity.start(
                    this, game, binding.ivGameIcon
                )
            }
        }
        // A touch-down while the keyboard is visible hides it. The event is always handed to the
        // activity's onTouchEvent, and that result is returned.
        binding.cl.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (!KeyboardUtils.isSoftInputVisible(this)) {
                    return@setOnTouchListener super.onTouchEvent(event)
                }
                KeyboardUtils.hideSoftInput(binding.llBottom.etReply)
            }
            super.onTouchEvent(event)
        }
    }
}
