/*
 * Wraps InputTextMsgDialog as a comment box. The constructor picks the hint from whoever is being
 * answered and wires the send listener, and each sent text goes straight to ApiManager.sendComment
 * with the ids of the comment and of the reply target. Callers can only get an instance through
 * create, because the constructor is private.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.text.TextUtils
import android.widget.Toast
import app.api.ApiCallback
import app.api.ApiManager
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.bean.cy.BeanComment
import com.a3733.gamebox.widget.dialog.InputTextMsgDialog

/**
 * The comment box for a comment's page: it replies to the comment, or to replyTarget among its
 * replies, and posts the text to the server.
 */
class CommentNewDialog private constructor(
    private val activity: Activity,
    private val classId: Int,
    private val comment: BeanComment?,
    private val replyTarget: BeanComment?
) : InputTextMsgDialog(activity, R.style.recommendDialog) {

    init {
        // The hint names replyTarget when one is set, otherwise the comment's author. If neither
        // has a nickname (for example, both are null), the generic write-comment prompt shows
        // instead.
        val target = replyTarget ?: comment
        val name = target?.user?.nickname
        setHint(if (TextUtils.isEmpty(name)) "写评论..." else "回复 $name：")
        setmOnTextSendListener(object : OnTextSendListener {
            override fun onTextSend(msg: String) {
                send(msg)
            }

            // The listener's dismiss hook is left empty, so closing the input triggers nothing
            // extra here.
            override fun dismiss() {}
        })
    }

    /**
     * Sends the comment's source id and comment id plus replyTarget's id, which is null when
     * answering the comment itself. On success the toast shows the server's msg, or the default
     * success text when msg is empty.
     */
    private fun send(content: String) {
        ApiManager.getInstance().sendComment(
            classId.toString(), 0, comment?.sourceId, comment?.commentId, replyTarget?.commentId,
            content, null, false, false, activity,
            object : ApiCallback<JBeanBase>() {
                override fun onOk(bean: JBeanBase) {
                    Toast.makeText(activity, if (TextUtils.isEmpty(bean.msg)) "评论成功" else bean.msg, Toast.LENGTH_SHORT).show()
                }
            })
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity, classId: Int, comment: BeanComment?, replyTarget: BeanComment?): CommentNewDialog {
            return CommentNewDialog(activity, classId, comment, replyTarget)
        }
    }
}
