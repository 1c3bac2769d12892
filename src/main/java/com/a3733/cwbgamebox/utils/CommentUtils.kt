/*
 * Renders game comments as colored text in TextViews and starts the post and reply flows for a
 * game. The three text builders assemble one SpannableStringBuilder from the commenter name, a
 * reply prefix with the replied-to name, a colon and the comment body. They then append a
 * customer-service label when the comment's kefuType is non-zero, and SpanUtils writes the result
 * into the view and ties the label to handleKefuClick. The post and reply entry points show a
 * loading dialog and ask ApiManager for comment permission. A private ApiCallback then dismisses
 * the dialog and either hands the game to AdManager or opens PostCommentNewActivity.
 */
package com.a3733.cwbgamebox.utils

import android.app.Activity
import android.content.res.Resources
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import app.adpopup.AppUtils
import util.LoadingDialogUtil
import app.adpopup.AdManager
import app.adpopup.ContactHelper2
import app.api.ApiCallback
import app.api.ApiManager
import binder.CommentBinder
import manager.SdkLifecycle
import manager.UserManager
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.BeanUser
import com.a3733.gamebox.bean.JBeanClickCommentData
import com.a3733.gamebox.bean.cy.BeanComment
import com.a3733.gamebox.ui.account.LoginActivity
import com.a3733.gamebox.ui.etc.ServiceCenterActivity
import com.a3733.gamebox.ui.user.PostCommentNewActivity
import com.a3733.gamebox.widget.EmojiTextView
import com.blankj.utilcode.util.SpanUtils

object CommentUtils {

    // Returns true when there is no game or the game has to be downloaded first
    fun handleGameDownload(activity: Activity, game: BeanGame?, isFromAlbum: Boolean = false): Boolean {
        if (game == null) return true

        // Mini games skip the install check entirely and fall through to false.
        if (!SdkLifecycle.isMiniGame(game)) {
            val downUrl = game.downA
            // An empty or null download URL counts as nothing to download, so an uninstalled game
            // with no URL still returns false.
            if (!downUrl.isNullOrEmpty() && !AppUtils.isAppInstalled(activity, game.packageName)) {
                AdManager.getInstance().handleDownload(activity, game, 1)
                return true
            }
        }
        return false
    }

    fun handleKefuClick(activity: Activity, comment: BeanComment, view: View) {
        // A logged-out user is sent to login, and this click ends there without opening any
        // contact channel.
        if (!UserManager.getInstance().isLogin) {
            LoginActivity.startForResult(activity)
            return
        }
        // Only kefuType 1 and 2 lead anywhere; any other value, including 0, does nothing here.
        if (comment.kefuType == 1) {
            ServiceCenterActivity.start(activity)
        } else if (comment.kefuType == 2) {
            ContactHelper2.openUrl(activity, "https://www.gamebox.example/", "评论页")
        }
    }

    /**
     * Example: a second-level comment by A replying to B with body hi yields A, a space, the reply
     * prefix, B, a colon and hi, each in its own color. A first-level comment with no reply user
     * yields only the colored body.
     */
    fun applyContentSpans(isFirstLevel: Boolean, content: BeanComment, activity: Activity, tvExContent: EmojiTextView?, needSetSpanClick: Boolean, tvContent: TextView) {
        val nameSpan = SpannableStringBuilder()
        val creatorSpan = SpannableStringBuilder()

        if (!isFirstLevel) {
            nameSpan.append(createColoredText(content.user.nickname, CommentBinder.getNicknameColorAlt(activity.resources, content.user)))
            nameSpan.append(" ")
        }
        if (content.replyUser != null) {
            nameSpan.append("回复 ")
            nameSpan.append(createColoredText(content.replyUser.nickname, getDefaultNameColor(activity.resources, content.replyUser, isFirstLevel)))
        }
        // The colon is added whenever a name comes before the body, so a first-level comment
        // without a reply target starts directly with its text.
        if (!isFirstLevel || content.replyUser != null) {
            nameSpan.append(createColoredText("：", activity.resources.getColor(R.color.color_9a)))
        }

        // toString drops any spans getDisplayStr produced, so the body is recolored as one block.
        val contentStr = CommentBinder.getDisplayStr(activity, content.content).toString()
        nameSpan.append(createColoredText(contentStr, CommentBinder.getContentColorAlt(activity, content.user)))
        if (content.kefuType != 0) {
            creatorSpan.append(activity.getString(R.string.click_to_contact_customer_service))
        }

        // The emoji view gets a plain string, because concatenating with + turns both builders
        // into text and their color spans are lost.
        tvExContent?.setContent(nameSpan.toString() + creatorSpan)

        // In SpanUtils, setters after an append apply to the last appended segment, so the 11sp
        // size and the click color act on the customer-service label, not on the name or body.
        val builder = if (needSetSpanClick) {
            SpanUtils.with(tvContent)
                .append(nameSpan)
                .append(creatorSpan)
                .setFontSize(11, true)
                .setClickSpan(activity.resources.getColor(R.color.color_199CD5), true, getKefuClickListener(activity, content))
        } else {
            SpanUtils.with(tvContent)
                .append(nameSpan)
                .append(creatorSpan)
                .setFontSize(11, true)
        }
        // create() writes the built text into tvContent; without this call the view shows nothing
        // new.
        builder.create()
    }

    /**
     * Each call makes a new listener that captures the activity and comment, so the click always
     * acts on the comment it was built for.
     */
    fun getKefuClickListener(activity: Activity, content: BeanComment): View.OnClickListener {
        return View.OnClickListener { v -> handleKefuClick(activity, content, v) }
    }

    /**
     * Priority is official, then SVIP, then level. An official user is red even in a first-level
     * comment, and a plain user gets colorPrimary only when isFirstLevel is true.
     */
    fun getNameColor(resources: Resources, user: BeanUser, isFirstLevel: Boolean): Int {
        return resources.getColor(
            when {
                user.isOfficial -> R.color.red_normal
                user.isSvip -> R.color.index_orange
                isFirstLevel -> com.mobile.auth.R.color.colorPrimary
                else -> R.color.color_FE6600
            }
        )
    }

    fun getDefaultNameColor(resources: Resources, user: BeanUser, isFirstLevel: Boolean): Int {
        return resources.getColor(R.color.color_9a)
    }

    /**
     * The span covers the whole string, from 0 to its length, and the override sets the paint
     * color directly at draw time.
     */
    fun createColoredText(text: String, color: Int): SpannableString? {
        return SpannableString(text).apply {
            setSpan(object : ForegroundColorSpan(color) {
                override fun updateDrawState(textPaint: TextPaint) {
                    textPaint.color = color
                }
            }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Same layout as applyContentSpans but with the primary color set. Nickname and reply-name
     * colors come from getNicknameColor and getNameColor, the colon color follows the level, and
     * the label is always clickable.
     */
    fun setCommentText(activity: Activity, content: BeanComment, tvContent: TextView?, isFirstLevel: Boolean) {
        val nameSpan = SpannableStringBuilder()
        val creatorSpan = SpannableStringBuilder()

        if (!isFirstLevel) {
            nameSpan.append(createColoredText(content.user.nickname, CommentBinder.getNicknameColor(activity.resources, content.user)))
            nameSpan.append(" ")
        }
        if (content.replyUser != null) {
            nameSpan.append("回复 ")
            nameSpan.append(createColoredText(content.replyUser.nickname, getNameColor(activity.resources, content.replyUser, isFirstLevel)))
        }
        if (!isFirstLevel || content.replyUser != null) {
            // The colon takes the same color getNameColor gives an ordinary user at this level.
            nameSpan.append(createColoredText("：", activity.resources.getColor(if (isFirstLevel) com.mobile.auth.R.color.colorPrimary else R.color.color_FE6600)))
        }

        val contentStr = CommentBinder.getDisplayStr(activity, content.content).toString()
        nameSpan.append(createColoredText(contentStr, CommentBinder.getContentColor(activity, content.user)))
        if (content.kefuType != 0) {
            creatorSpan.append(activity.getString(R.string.click_to_contact_customer_service))
        }

        SpanUtils.with(tvContent)
            .append(nameSpan)
            .append(creatorSpan)
            .setFontSize(11, true)
            .setClickSpan(activity.resources.getColor(R.color.color_199CD5), true, getKefuClickListener(activity, content))
            .create()
    }

    /**
     * Posting defers the build until the view's message queue runs it on the UI thread. With a
     * null tvContent nothing is built, and tvExContent stays untouched too.
     */
    fun setCommentTextAsync(activity: Activity, content: BeanComment, tvContent: TextView?, tvExContent: EmojiTextView?, isFirstLevel: Boolean, needSetSpanClick: Boolean = true) {
        tvContent?.post {
            applyContentSpans(isFirstLevel, content, activity, tvExContent, needSetSpanClick, tvContent)
        }
    }

    fun startPostComment(activity: Activity, beanGame: BeanGame?) {
        if (beanGame == null) return

        // Unlike handleGameDownload, whale and PC cloud games are also exempt from the install
        // check here.
        if (!SdkLifecycle.isMiniGame(beanGame) && !beanGame.isWhaleGame && !beanGame.isPcCloudGame) {
            val downUrl = beanGame.downA
            if (!downUrl.isNullOrEmpty() && !AppUtils.isAppInstalled(activity, beanGame.packageName)) {
                AdManager.getInstance().handleDownload(activity, beanGame, 1)
                return
            }
        }

        // The dialog is shown before the request, and each callback path dismisses it, so every
        // outcome closes it.
        LoadingDialogUtil.show(activity)
        ApiManager.getInstance().getCommentPermission(
            activity,
            beanGame.id,
            PostCommentCallback(activity, beanGame)
        )
    }

    private class PostCommentCallback(
        private val activity: Activity,
        private val game: BeanGame
    ) : ApiCallback<JBeanClickCommentData>() {

        override fun onOk(bean: JBeanClickCommentData?) {
            LoadingDialogUtil.dismiss()
            // A response code of 0 hands the game to AdManager with mode 2 instead of opening the
            // editor; any other code, or a null bean, opens the editor.
            if (bean != null && bean.code == 0) {
                AdManager.getInstance().handleDownload(activity, game, 2)
            } else {
                // A missing rating defaults to 0, so the editor always receives a number.
                val rating = (game.rating?.myRating ?: 0)
                PostCommentNewActivity.start(
                    activity,
                    game.id,
                    game.packageName,
                    rating,
                    game.state != "2",
                    bean
                )
            }
        }

        /**
         * Failures close the dialog and are passed to AdManager with the error code and message.
         */
        override fun onNg(errCode: Int, errMsg: String) {
            LoadingDialogUtil.dismiss()
            AdManager.getInstance().reportFailure(activity, game, 3, errCode, errMsg)
        }
    }

    /**
     * Replies skip the install check that startPostComment does. The target comment may be null
     * and is passed through unchanged to the editor.
     */
    fun startReplyComment(activity: Activity, beanGame: BeanGame?, beanComment: BeanComment?) {
        if (beanGame == null) return

        LoadingDialogUtil.show(activity)
        ApiManager.getInstance().getCommentPermission(
            activity,
            beanGame.id,
            PostReplyCallback(activity, beanGame, beanComment)
        )
    }

    private class PostReplyCallback(
        private val activity: Activity,
        private val game: BeanGame,
        private val comment: BeanComment?
    ) : ApiCallback<JBeanClickCommentData>() {

        override fun onOk(bean: JBeanClickCommentData?) {
            LoadingDialogUtil.dismiss()
            if (bean != null && bean.code == 0) {
                AdManager.getInstance().handleDownload(activity, game, 2)
            } else {
                val rating = (game.rating?.myRating ?: 0)
                PostCommentNewActivity.start(
                    activity,
                    game.id,
                    game.packageName,
                    rating,
                    comment,
                    bean
                )
            }
        }

        override fun onNg(errCode: Int, errMsg: String) {
            LoadingDialogUtil.dismiss()
            AdManager.getInstance().reportFailure(activity, game, 3, errCode, errMsg)
        }
    }

    /**
     * Matches applyContentSpans with click handling always on and no emoji-view copy, so keeping
     * the two in step keeps both displays alike.
     */
    fun setCommentTextSimple(activity: Activity, content: BeanComment, tvContent: TextView?, isFirstLevel: Boolean) {
        val nameSpan = SpannableStringBuilder()
        val creatorSpan = SpannableStringBuilder()

        if (!isFirstLevel) {
            nameSpan.append(createColoredText(content.user.nickname, CommentBinder.getNicknameColorAlt(activity.resources, content.user)))
            nameSpan.append(" ")
        }
        if (content.replyUser != null) {
            nameSpan.append("回复 ")
            nameSpan.append(createColoredText(content.replyUser.nickname, getDefaultNameColor(activity.resources, content.replyUser, isFirstLevel)))
        }
        if (!isFirstLevel || content.replyUser != null) {
            nameSpan.append(createColoredText("：", activity.resources.getColor(R.color.color_9a)))
        }

        val contentStr = CommentBinder.getDisplayStr(activity, content.content).toString()
        nameSpan.append(createColoredText(contentStr, CommentBinder.getContentColorAlt(activity, content.user)))
        if (content.kefuType != 0) {
            creatorSpan.append(activity.getString(R.string.click_to_contact_customer_service))
        }

        SpanUtils.with(tvContent)
            .append(nameSpan)
            .append(creatorSpan)
            .setFontSize(11, true)
            .setClickSpan(activity.resources.getColor(R.color.color_199CD5), true, getKefuClickListener(activity, content))
            .create()
    }
}
