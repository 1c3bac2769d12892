/*
 * Downloads a cheat list over HTTP and pulls cheat names out of the text, through one shared
 * lazily created instance that holds a single OkHttpClient. loadCheatFile sends the request
 * asynchronously, parses a successful body with parseCheatBlocks on OkHttp's callback thread, and
 * hands the outcome to the caller on the main thread. parseCheatLines is a looser line-by-line
 * extractor that needs only the word cheat and a quoted name on the same line.
 */
package app.adpopup

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import util.ToastUtils

import java.io.IOException
import java.util.regex.Pattern

import okhttp3.OkHttpClient
import okhttp3.Request

class OnlineTextManager private constructor() {
    private val client = OkHttpClient()
    private val tag: String = OnlineTextManager::class.java.simpleName



    companion object {
        val instance: OnlineTextManager
            get() = Holder.manager
    }

    // 内部类，用于实现线程安全的懒汉单例模式。
    object Holder {
        // 首次访问 Holder 时才会创建实例，并保证是线程安全的。
        val manager = OnlineTextManager()
    }


    /**
     * Each line is trimmed of characters up to and including space, and a line counts only if it
     * contains "cheat"; the first non-empty quoted text is taken, so `cheat "Inf HP" "x"` gives
     * Inf HP and `cheat ""` gives nothing.
     */
    fun parseCheatLines(input: String): List<String> {
        val result = mutableListOf<String>()
        // 以 \n 或 \r\n 换行符切分
        val lines = input.split(Regex("\\r?\\n"))
        // Empty input still splits into one empty line, so the index is -1 and the result is an
        // empty list.
        val lastNonEmptyIndex =
            lines.indexOfLast { it.isNotEmpty() }  // 找到最后一个不为空的行的索引

        // 从第一行到最后一个非空行之间的所有行（包括空行）
        val validLines = if (lastNonEmptyIndex < 0) {
            emptyList() // 全部是空行或空字符串
        } else {
            lines.take(lastNonEmptyIndex + 1)
        }
        val pattern = Pattern.compile("\"([^\"]+)\"") // 匹配引号内容

        for (line in validLines) {
            val trimmed = line.trim { it <= ' ' }
            if ("cheat" in trimmed) {
                val matcher = pattern.matcher(trimmed)
                if (matcher.find()) {
                    matcher.group(1)?.let { result.add(it) } // 提取第一个引号里的内容 【此处取第一个双引号内的所有内容】
                }
            }
        }

        return result
    }

    /**
     * An empty URL shows a toast and returns without calling the callback. Otherwise the callback
     * runs on the main thread with (false, null) on a network error or non-success status, and
     * with (true, names) on success, where names is null only if the body is null.
     */
    fun loadCheatFile(
        context: Context?,
        fileUrl: String,
        callback: ((Boolean, List<String>?) -> Unit)?
    ) {

        if (TextUtils.isEmpty(fileUrl)) {
            ToastUtils.show(context, "未获取到金手指文件链接")
            return
        }

        val request = Request.Builder()
            .url(fileUrl)
            .build()

        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                Handler(Looper.getMainLooper()).post {
                    Log.e(tag, "===>网络错误  ${e.message}")
                    callback?.invoke(false, null)
                }

            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                if (response.isSuccessful) {

                    // The body is read here on the background thread, because reading it on the
                    // main thread would block the UI.
                    val body = response.body?.string()
                    var cheatNames: List<String>? = null
                    if (body != null) {
                        cheatNames = parseCheatBlocks(body)



                    }

                    Handler(Looper.getMainLooper()).post {
                        Log.e(tag, "===>onResponse  ${cheatNames?.size}")
                        callback?.invoke(true, cheatNames)

                    }
                } else {

                    Handler(Looper.getMainLooper()).post {
                        callback?.invoke(false, null)
                        Log.e(tag, "===>请求失败  ${response.code}")
                    }
                }
            }
        })
    }

    /**
     * A name counts only when its quoted line is followed by a line break and then a `default
     * <digits>` line; `cheat "Max Gold"` then `default 0` gives Max Gold. Null text gives an empty
     * list.
     */
    fun parseCheatBlocks(text: String?): List<String> {
        val result = mutableListOf<String>()

        val pattern = Pattern.compile(
            "cheat\\s+\"([^\"]+)\"\\s*\\R\\s*default\\s+\\d+",
            Pattern.MULTILINE
        )
        val matcher = text?.let { pattern.matcher(it) }

        while (matcher != null && matcher.find()) {
            matcher.group(1)?.let { result.add(it) } // 提取 cheat 后面的文字
        }

        return result
    }

}
