/*
 * Backs a list of the user's games, where each row is either a BeanGame from the server or an
 * AppInfo entry from the sandbox. getItemViewType chooses a row style from the constructor ids,
 * and onCreate builds the matching holder on the shared item_my_game_list_new layout. Most holders
 * first call renderByBeanGame, which fills the common views, benefit strips, tabs and download
 * button; subclasses then override the visibilities they need. Row actions come back as integer
 * click codes from MyGameMoreOperateDialog into each holder's callback, which edits the item list
 * and notifies the adapter. The cloud-play path goes fetchCloudEquipment, then an optional
 * selection dialog, then startCloudPlay.
 */
package com.a3733.cwbgamebox.adapter

import util.FormatUtils
import util.LoadingDialogUtil
import util.ToastUtils
import util.ViewUtils
import a5.bindClick as bindClickStat
import image.ImageLoader
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.adpopup.ActionRouter2
import app.adpopup.GiftCardHelper
import app.api.ApiCallback
import app.api.ApiManager
import app.appinfo.AppInfo
import manager.UserManager
import cn.luhaoming.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.bean.BeanCloudEquipment
import com.a3733.cwbgamebox.bean.BeanCloudOnHook
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.cwbgamebox.ui.gameLibrary.SandBoxSplashActivity
import com.a3733.cwbgamebox.ui.mine.cloudOnHook.CloudPlayActivity
import com.a3733.cwbgamebox.utils.SandboxMagic
import com.a3733.cwbgamebox.widget.dialog.GameAccountDefaultLoginDialog
import com.a3733.cwbgamebox.widget.dialog.GameOpenServerDateDialog
import com.a3733.cwbgamebox.widget.dialog.GameRecycleAccountDialog
import com.a3733.cwbgamebox.widget.dialog.MyGameFanliDialog
import com.a3733.cwbgamebox.widget.dialog.MyGameMoreOperateDialog
import com.a3733.cwbgamebox.widget.dialog.MyGameWelfareDialog
import com.a3733.cwbgamebox.widget.dialog.NewCommonDialog
import com.a3733.cwbgamebox.widget.dialog.PlayCloudEquipmentSelectDialog
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.databinding.ItemMyGameListNewBinding
import com.a3733.gamebox.databinding.ItemNewMyGameExclusiveBinding
import com.a3733.gamebox.databinding.ItemNewMyGameTabBinding
import com.a3733.gamebox.okserver.download.DownloadInfo
import com.a3733.gamebox.ui.account.LoginActivity
import com.a3733.gamebox.ui.coupon.mine.CouponListActivity
import com.a3733.gamebox.ui.etc.WebViewActivity
import com.a3733.gamebox.ui.game.GameDetailActivity
import com.a3733.gamebox.ui.game.GameDetailMoreActivity
import com.jakewharton.rxbinding2.view.RxView
import util.DensityUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * firstId and secondId are fixed for the adapter's lifetime and drive both the row type and
 * several per-row visibility rules, such as tvSize and ivMore when secondId is 2.
 */
class NewMyGameListAdapter(val activity: Activity, val viewType: Int, val firstId: Int, val secondId: Int) : BaseVBAdapter<Any>(activity) {

    /**
     * This is computed once at construction from the constructor arguments. Because
     * getItemViewType reads it on every call, reassigning it changes the holder type chosen for
     * rows created afterwards.
     */
    var isShowDownloadingStyle = (viewType == 10001 || viewType == 10002 || secondId == 2)

    /**
     * Called when a removal leaves the item list null or empty, so the owner can reload or show an
     * empty state.
     */
    var onRefreshData: (() -> Unit)? = null
    /**
     * Receives every click code handled by ItemHolder and its subclasses, including codes this
     * adapter does not act on itself. SandboxHolder never calls it.
     */
    var onOperateResult: ((click: Int) -> Unit)? = null

    /**
     * The checks run in priority order. firstId 7 wins over everything, then the downloading
     * style, then secondId 1 or 4, then the item's class. For example, viewType 10001 with
     * secondId 1 gives type 1 (DownloadHolder), not 3, because isShowDownloadingStyle is checked
     * first.
     */
    override fun getItemViewType(position: Int, item: Any?): Int {
        return if (firstId == 7) 4 else if (isShowDownloadingStyle) 1 else if (secondId == 1) 3 else if (secondId == 4) 5 else if (item is AppInfo) 2 else 0
    }

    /**
     * The viewType parameter shadows the adapter property of the same name. Types 0 and 4 have no
     * case of their own and both fall to ItemHolder.
     */
    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return when (viewType) {
            1 -> DownloadHolder(getBinding(parent, R.layout.item_my_game_list_new))
            2 -> SandboxHolder(getBinding(parent, R.layout.item_my_game_list_new))
            3 -> InstalledHolder(getBinding(parent, R.layout.item_my_game_list_new))
            5 -> SubscribeHolder(getBinding(parent, R.layout.item_my_game_list_new))
            else -> ItemHolder(getBinding(parent, R.layout.item_my_game_list_new))
        }
    }

    /**
     * The base holder for BeanGame rows. It is open so the download, subscribe and installed
     * holders can call its onBind first and then adjust the same binding.
     */
    open inner class ItemHolder(val binding: ItemMyGameListNewBinding) : HMBaseViewHolder(binding.root) {
        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            // Assumes that rows of this type hold BeanGame (or null); an AppInfo here would fail
            // the cast.
            val item = getItem(position) as BeanGame?

            renderByBeanGame(binding, item) { click ->
                try {
                    when (click) {
                        // Code 2 starts the cloud-play flow for this game.
                        2 -> {
                            fetchCloudEquipment(item)
                        }

                        // Codes 4, 7 and 8 all remove the row locally. Only code 8 gets the
                        // "ignored this update" toast; the other two show the deletion toast.
                        4, 7, 8 -> {
                            removeItem(item)
                            // adapterPosition is read after removeItem but still refers to the
                            // holder's bound position, so the removal animation targets the right
                            // row.
                            notifyItemRemoved(adapterPosition)
                            ToastUtils.show(activity, if (click == 8) "已忽略此游戏更新" else "删除成功")
                            if (items.isNullOrEmpty()) onRefreshData?.invoke()
                        }
                    }
                    // This runs after the local handling, so a listener that refreshes data sees
                    // the list already shortened.
                    onOperateResult?.invoke(click)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Binds AppInfo rows from the sandbox. It uses the game's server data when the app is linked
     * to a BeanGame and falls back to the app's own name, version and icon when it is not.
     */
    inner class SandboxHolder(val binding: ItemMyGameListNewBinding) : HMBaseViewHolder(binding.root) {
        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            val item = getItem(position) as AppInfo?
            var adapter = this@NewMyGameListAdapter

            // Unlike ItemHolder, this callback handles codes 5, 9 and 6 and never forwards them to
            // onOperateResult.
            val onResult: ((Int) -> Unit) = { click ->
                try {
                    when (click) {
                        2 -> {
                            fetchCloudEquipment(item?.beanGame)
                        }

                        // Code 5 removes the app from the list and from SandboxMagic. Code 9 keeps
                        // the row and clears its data and cache in the background.
                        5, 9 -> {
                            try {
                                if (click == 5) {
                                    adapter.removeItem(item)
                                    notifyItemRemoved(adapterPosition)
                                    item?.let { SandboxMagic.removeApp(it) }
                                    if (adapter.items.isNullOrEmpty()) adapter.onRefreshData?.invoke()
                                    ToastUtils.show(adapter.activity, "删除成功")
                                } else if (click == 9) {
                                    LoadingDialogUtil.show(adapter.mActivity)
                                    val observable = Observable
                                        .create<String> { emitter ->
                                            val magic = SandboxMagic
                                            // A missing item or user id falls back to -1 as the
                                            // user id passed to SandboxMagic.
                                            magic.clearAppData(item?.packageName, item?.userId ?: -1)
                                            magic.clearAppCache(item?.packageName, item?.userId ?: -1)
                                            emitter.onNext("OK.")
                                            emitter.onComplete()
                                        }
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                    // If the clear throws, the error callback dismisses the
                                    // loading dialog and reports the failure.
                                    observable.subscribe({ ret: String? ->
                                        LoadingDialogUtil.dismiss()
                                        // The emitter only produces "OK." after both clears
                                        // return, so the failure text here is reached only if some
                                        // other value arrives.
                                        ToastUtils.show(adapter.mActivity, if ("OK." == ret) "清除成功" else "清除失败")
                                    }, { e: Throwable ->
                                        e.printStackTrace()
                                        LoadingDialogUtil.dismiss()
                                        ToastUtils.show(adapter.mActivity, "清除失败")
                                    })
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // Code 6 pins the app. It removes the item and reinserts it at index 0,
                        // then notifies the whole range because every row between the old and new
                        // positions has shifted.
                        6 -> {
                            adapter.removeItem(item)
                            adapter.items.add(0, item)
                            adapter.notifyItemRangeChanged(0, adapter.items.size)
                            // setTop records the pin in the sandbox, separately from the in-memory
                            // reorder just above.
                            SandboxMagic.setTop(item?.packageName, item?.userId ?: -1, true)
                            ToastUtils.show(adapter.activity, "置顶成功")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // When a BeanGame is attached, the row looks like a server game, but the sandbox
            // callback still handles the more-menu results.
            if (item?.beanGame != null) {
                renderByBeanGame(binding, item.beanGame, onResult)
            } else {
                binding.tvTitle.text = item?.appName
                binding.tvVersion.visibility = if (item?.version.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.tvVersion.text = item?.version

                item?.appIcon?.let { icon ->
                    ImageLoader.loadRoundedDrawable(activity, icon, binding.ivIcon, 12f, R.drawable.shape_place_holder)
                }
                // The dynamic strip follows the version label, since that is the only dynamic
                // field this branch may show.
                binding.llDynamic.visibility = binding.tvVersion.visibility
                binding.tvSubtitle.visibility = View.GONE
                binding.tvTime.visibility = View.GONE
                binding.tvSize.visibility = View.GONE
                binding.tvSubscribe.visibility = View.GONE
                binding.tvDProgress.visibility = View.GONE
                binding.tvServerTime.visibility = View.GONE
                binding.tvStatus.visibility = View.GONE

                val moreClick = RxView.clicks(binding.ivMore).throttleFirst(500, TimeUnit.MILLISECONDS)
                moreClick.subscribe {
                    // The more-menu dialog expects a BeanGame, so one is built carrying only the
                    // package name.
                    val bean = BeanGame().apply { packageName = item?.packageName }
                    showMoreOperateDialog(bean, onResult)
                }
            }

            // Sandbox rows always launch through the start button. The external listener hides the
            // download button again whenever it reports download info, so it cannot reappear.
            binding.startBtn.visibility = View.VISIBLE
            binding.downloadBtn.setExternalListener { info: DownloadInfo? ->
                binding.downloadBtn.visibility = View.GONE
            }
            binding.downloadBtn.visibility = View.GONE

            RxView.clicks(binding.startBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    if (item != null) {
                        // Opens the sandbox splash with the package, sandbox user id, name and
                        // version code. A null item only shows a launch-failure toast.
                        SandBoxSplashActivity.startFromAd(adapter.mActivity, item.packageName, item.userId, item.appName, item.versionCode)
                    } else {
                        ToastUtils.show(adapter.mActivity, "启动失败")
                    }
                }
        }
    }

    /**
     * Shows a game that is being or has been downloaded. It reuses ItemHolder's binding and
     * actions, then swaps the time, server and subscribe fields for size, progress and status.
     */
    inner class DownloadHolder(binding: ItemMyGameListNewBinding) : ItemHolder(binding) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = getItem(position) as BeanGame?

            binding.tvTime.visibility = View.GONE
            binding.tvServerTime.visibility = View.GONE
            binding.tvSubscribe.visibility = View.GONE

            // tvStatus starts visible but empty; updateDownloadInfo fills it from each download
            // state callback.
            binding.tvStatus.visibility = View.VISIBLE
            binding.tvSize.text = item?.sizeA
            binding.tvVersion.visibility = if (item?.version.isNullOrEmpty()) View.GONE else View.VISIBLE

            binding.llDynamic.visibility = View.VISIBLE
            // This replaces the pause-color listener that renderByBeanGame installed, so progress
            // and status follow the live DownloadInfo.
            binding.downloadBtn.setExternalListener { info ->
                updateDownloadInfo(info)
            }

            updateSizeVisibility()

            // Recomputes the strip after the visibilities above have changed. It also corrects the
            // forced VISIBLE from a few lines earlier when no child is visible.
            showDynamicView(binding.llDynamic)
        }

        /**
         * A null DownloadInfo leaves the row unchanged. Any exception while formatting is printed
         * and swallowed, so one bad update cannot crash the list.
         */
        fun updateDownloadInfo(downloadInfo: DownloadInfo?) {
            downloadInfo?.let {
                try {
                    val downloadedSize = downloadInfo.downloadLength
                    val totalSize = downloadInfo.totalLength
                    val curSize = FormatUtils.formatSize(downloadedSize)
                    val sumSize = FormatUtils.formatSize(totalSize)

                    // The progress text appears only once the total is known. For example, a total
                    // of 0 hides it and clears its text instead of showing something like "x/0".
                    if (totalSize > 0) {
                        binding.tvDProgress.visibility = View.VISIBLE
                        binding.tvDProgress.text = String.format("%s/%s", curSize, sumSize)
                    } else {
                        binding.tvDProgress.visibility = View.GONE
                        binding.tvDProgress.text = ""
                    }
                    updateSizeVisibility()

                    // State 3 shows the speed, 5 shows the downloaded label and hides progress,
                    // and 0 or 4 show the paused label with white button text. State 7 hides
                    // progress and clears the status, and any other state just clears the status.
                    when (downloadInfo.state) {
                        0, 4 -> {
                            binding.downloadBtn.setDBTextColor(Color.WHITE)
                            binding.tvStatus.text = "已暂停"
                        }

                        7 -> {
                            binding.tvDProgress.visibility = View.GONE
                            updateSizeVisibility()
                            binding.tvStatus.text = ""
                        }

                        3 -> {
                            binding.tvStatus.text = "下载速度 ${binding.downloadBtn.getSpeedStr2(downloadInfo)}"
                        }

                        5 -> {
                            binding.tvStatus.text = "已下载"
                            binding.tvDProgress.visibility = View.GONE
                            updateSizeVisibility()
                        }

                        else -> {
                            binding.tvStatus.text = ""
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Size shows only when secondId is 2, its text is non-empty and progress is hidden. For
         * example, a row with sizeA "1.2G" hides its size while progress is visible, and shows it
         * after state 5 hides the progress.
         */
        private fun updateSizeVisibility() {
            binding.tvSize.visibility = if (secondId == 2) {
                if (binding.tvSize.text.isNullOrEmpty() || binding.tvDProgress.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * For non-null items, this replaces the version, time and server date with the subscriber
     * count, formatted into the subscribe_number string.
     */
    inner class SubscribeHolder(binding: ItemMyGameListNewBinding) : ItemHolder(binding) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = getItem(position) as BeanGame?
            if (item != null) {
                val adapter = this@NewMyGameListAdapter
                binding.tvVersion.visibility = View.GONE
                binding.tvDProgress.visibility = View.GONE
                binding.tvTime.visibility = View.GONE
                binding.tvServerTime.visibility = View.GONE
                binding.tvSubscribe.visibility = View.VISIBLE
                binding.tvSubscribe.text = String.format(adapter.mActivity.getString(R.string.subscribe_number), item.subscribeNum.toString())
                // The dynamic strip takes the subscribe label's visibility, which is always
                // VISIBLE here, so the count cannot be hidden by an empty strip.
                binding.llDynamic.visibility = binding.tvSubscribe.visibility
            }
        }
    }

    /**
     * Installed games hide the download button and show the start button. renderByBeanGame has
     * already bound the start button to ActionRouter2.launchGame.
     */
    inner class InstalledHolder(binding: ItemMyGameListNewBinding) : ItemHolder(binding) {
        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            super.onBind(position)
            binding.downloadBtn.visibility = View.GONE
            binding.downloadBtn.setExternalListener { info ->
                binding.downloadBtn.visibility = View.GONE
            }
            binding.startBtn.visibility = View.VISIBLE
        }
    }

    /**
     * The strip becomes visible at the first visible child; otherwise each non-visible child sets
     * it to GONE. With zero children, the loop never runs and the strip keeps its current
     * visibility.
     */
    fun showDynamicView(llDynamic: ViewGroup) {
        for (i in 0 until llDynamic.childCount) {
            if (llDynamic.getChildAt(i).visibility == View.VISIBLE) {
                llDynamic.visibility = View.VISIBLE
                break
            }
            llDynamic.visibility = View.GONE
        }
    }

    /**
     * Resets and fills every shared view of a BeanGame row, so reused holders don't keep state
     * from an earlier item. onResult is handed to the more-menu dialog and receives its click
     * codes.
     */
    @SuppressLint("CheckResult")
    fun renderByBeanGame(binding: ItemMyGameListNewBinding, item: BeanGame?, onResult: (Int) -> Unit) {
        ImageLoader.loadRounded(activity, item?.titlepic, binding.ivIcon, 12f, R.drawable.shape_place_holder)
        // mainTitle wins when present; otherwise the plain title is used.
        binding.tvTitle.text = if (item?.mainTitle.isNullOrEmpty()) item?.title else item?.mainTitle

        if (item?.subtitle.isNullOrEmpty()) {
            binding.tvSubtitle.visibility = View.GONE
        } else {
            binding.tvSubtitle.visibility = View.GONE
            binding.tvSubtitle.text = item?.subtitle
        }

        // Play time and version share the space: a non-empty play_time shows the time and hides
        // the version. Otherwise the version appears with a "V" prefix, for example "V1.0".
        if (item?.play_time.isNullOrEmpty()) {
            binding.tvTime.visibility = View.GONE
            if (item?.version.isNullOrEmpty()) {
                binding.tvVersion.visibility = View.GONE
            } else {
                binding.tvVersion.visibility = View.VISIBLE
                binding.tvVersion.text = "V${item?.version}"
            }
        } else {
            binding.tvTime.visibility = View.VISIBLE
            binding.tvTime.text = item?.play_time
            binding.tvVersion.visibility = View.GONE
        }

        if (item?.serviceDate.isNullOrEmpty()) {
            binding.tvServerTime.visibility = View.GONE
        } else {
            binding.tvServerTime.visibility = View.VISIBLE
            // A trailing ">" marks the server date as tappable; the tap opens the open-server
            // dialog bound further down.
            binding.tvServerTime.text = "${item?.serviceDate}>"
        }

        // These fields belong to specific holder styles and are hidden here so each subclass can
        // turn on only the ones it uses.
        binding.tvSize.visibility = View.GONE
        binding.tvSubscribe.visibility = View.GONE
        binding.tvDProgress.visibility = View.GONE

        // 动态区域
        val llDynamic = binding.llDynamic
        showDynamicView(llDynamic)

        // 福利区域
        bindBenefits(binding, item)

        // 专属区域
        addExclusiveView(binding.llExclusive, item)

        // tab
        addTabView(binding.llTab, item?.tabList, item)

        // The button texts, drawables, bold 12sp text and listener are set before init binds the
        // button to this item.
        binding.downloadBtn.setOpenText("启动")
        binding.downloadBtn.setDownloadText("下载")
        binding.downloadBtn.setDownloadingText("下载中")
        binding.downloadBtn.setPauseText("继续下载")
        binding.downloadBtn.setStartPlayText("启动")
        binding.downloadBtn.setButtonColor(
            null,
            mActivity.getDrawable(R.drawable.layer_list_my_game_download_downing),
            mActivity.getDrawable(R.drawable.shape_gradient_6ddc8c_21b98a_co29),
            mActivity.getDrawable(R.drawable.shape_gradient_6ddc8c_21b98a_co29),
            mActivity.getDrawable(R.drawable.shape_gradient_6ddc8c_21b98a_co29),
            null, null, null,
            mActivity.getDrawable(R.drawable.shape_gradient_6ddc8c_21b98a_co29),
            mActivity.getDrawable(R.drawable.shape_gradient_6ddc8c_21b98a_co29)
        )
        binding.downloadBtn.setTextBold(true)
        binding.downloadBtn.setTextSize(12f)
        binding.downloadBtn.setOnClickListener(binding.downloadBtn)
        // This default listener only whitens the text in states 0 and 4. DownloadHolder and the
        // sandbox and installed holders replace it afterwards.
        binding.downloadBtn.setExternalListener { info ->
            if (info?.state == 0 || info?.state == 4) {
                binding.downloadBtn.setDBTextColor(Color.WHITE)
            }
        }
        binding.downloadBtn.init(activity, item)
        // INVISIBLE keeps the start button's space in the layout; InstalledHolder and
        // SandboxHolder make it visible.
        binding.startBtn.visibility = View.INVISIBLE
        // With secondId 2 the more menu is hidden but keeps its space, so the row layout does not
        // shift.
        binding.ivMore.visibility = if (secondId == 2) View.INVISIBLE else View.VISIBLE
        binding.tvStatus.visibility = View.GONE

        RxView.clicks(binding.tvServerTime).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            showOpenServerDateDialog(item)
        }

        RxView.clicks(binding.ivMore).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            showMoreOperateDialog(item, onResult)
        }

        RxView.clicks(binding.startBtn)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { ActionRouter2.launchGame(mActivity, item) }

        // 点击统计区域
        binding.root.bindClickStat(item?.click_id) {
            // Tapping anywhere else on the row records click_id through bindClickStat and opens
            // game detail.
            GameDetailActivity.start(mActivity, item)
        }
    }

    @SuppressLint("CheckResult")
    fun addTabView(llTab: LinearLayout?, tabList: List<BeanGame.BeanBtTab>?, item: BeanGame?) {
        // Tabs are rebuilt on every bind because holders are reused, and the old views would
        // otherwise pile up.
        llTab?.removeAllViews()
        if (tabList.isNullOrEmpty()) {
            // The parent container is hidden along with the tab row, so an empty tab list leaves
            // no blank gap.
            llTab?.visibility = View.GONE
            (llTab?.parent as View).visibility = View.GONE
        } else {
            llTab?.visibility = View.VISIBLE
            (llTab?.parent as View).visibility = View.VISIBLE
            tabList.forEach { beanSub ->
                val binding = getBinding(llTab, R.layout.item_new_my_game_tab) as ItemNewMyGameTabBinding
                binding.tvTitle.text = beanSub.title
                RxView.clicks(binding.root).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                    if (item == null) {
                        return@subscribe
                    }
                    // Actions 1 to 4 each open a different game dialog; any other value does
                    // nothing on tap. A null item ignores the tap entirely.
                    when (beanSub.action) {
                        1 -> GameAccountDefaultLoginDialog(activity, item).show()
                        2 -> GameRecycleAccountDialog(activity, item).show()
                        3 -> GameOpenServerDateDialog(activity, item).show()
                        4 -> MyGameFanliDialog(activity, item).show()
                    }
                }
                llTab?.addView(binding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                // Each tab gets a 6dp end margin to space it from the next one.
                ViewUtils.setMarginEnd(binding.root, DensityUtil.dp2px(6f))
            }
        }
    }

    @SuppressLint("CheckResult")
    fun addExclusiveView(llExclusive: LinearLayout?, item: BeanGame?) {
        // The same rebuild-on-bind rule as addTabView applies: old benefit views are cleared
        // before the list is checked.
        llExclusive?.removeAllViews()
        if (item?.exBenefits.isNullOrEmpty()) {
            llExclusive?.visibility = View.GONE
            return
        }
        llExclusive?.visibility = View.VISIBLE
        // Every benefit gets width 0 with weight 1, so n benefits split the row into n equal
        // columns.
        item?.exBenefits?.forEach { benefits ->
            val binding = getBinding(llExclusive, R.layout.item_new_my_game_exclusive) as ItemNewMyGameExclusiveBinding
            binding.tvTitle.text = benefits.title
            ImageLoader.load(mActivity, benefits.icon, binding.ivIcon)

            binding.tvDesc.visibility = View.GONE

            RxView.clicks(binding.root).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                // Benefit actions require login; a logged-out tap opens the login screen and goes
                // no further.
                if (!UserManager.getInstance().isLogin()) {
                    LoginActivity.start(mActivity)
                    return@subscribe
                }

                // The action carries the benefit's URL, code and title plus this game's id as
                // extraId, and ActionRouter2 decides where it leads.
                val action = BeanAction()
                action.webUrl = benefits.web_url
                action.actionCode = benefits.action_code
                action.text1 = benefits.title
                action.extraId = item?.id
                ActionRouter2.dispatchAction(mActivity, action)
            }
            val param = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            param.weight = 1f
            llExclusive?.addView(binding.root, param)

            // A single benefit fills the whole row, so it shows its description when there is one,
            // aligns to the start and gets 14dp side padding. With more than one, titles are
            // centered without padding.
            if (item?.exBenefits?.size == 1) {
                binding.tvDesc.text = benefits.desc
                binding.tvDesc.visibility = if (benefits.desc.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.llTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                binding.root.setPadding(DensityUtil.dp2px(14f), 0, DensityUtil.dp2px(14f), 0)
            } else {
                binding.llTitle.gravity = Gravity.CENTER
                binding.root.setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * The show counter counts the sections made visible so far. A divider line is drawn only
     * before a section that follows a visible one, and the whole strip hides when the count stays
     * 0.
     */
    @SuppressLint("CheckResult")
    private fun bindBenefits(binding: ItemMyGameListNewBinding, item: BeanGame?) {
        if (item?.benefits == null) {
            binding.llBenefits.visibility = View.GONE

        } else {
            var show = 0

            // The 648 card section has no divider because nothing comes before it. When it is
            // present, later sections get their leading line.
            if (item.benefits.card648 == null) {
                binding.cl648Gift.visibility = View.GONE
            } else {
                binding.cl648Gift.visibility = View.VISIBLE
                binding.tv648Take.setGetCardText("去领取")
                binding.tv648Take.setCard(item.benefits.card648) {}
                binding.tv648Take.background = null
                binding.tv648Take.setTextColor(mActivity.getColor(R.color.color_BE8E77))
                show++
            }

            // For example, with no 648 card, cardCount 3, an empty couponSum and actCount "5": the
            // gift section shows without a line, coupons hide, and rebate shows with its line.
            // show ends at 2, so the strip is visible.
            if (item.benefits.cardCount == 0) {
                binding.clGift.visibility = View.GONE
            } else {
                binding.clGift.visibility = View.VISIBLE
                binding.vGiftLine.visibility = if (show > 0) View.VISIBLE else View.GONE
                binding.tvGift.text = item.benefits.cardCount.toString()
                show++
            }

            if (item.benefits.couponSum.isNullOrEmpty()) {
                binding.clCoupon.visibility = View.GONE
            } else {
                binding.clCoupon.visibility = View.VISIBLE
                binding.vCouponLine.visibility = if (show > 0) View.VISIBLE else View.GONE
                binding.tvCouponSum.text = item.benefits.couponSum
                show++
            }

            if (item.benefits.actCount.isNullOrEmpty()) {
                binding.clFanli.visibility = View.GONE
            } else {
                binding.clFanli.visibility = View.VISIBLE
                binding.vFanliLine.visibility = if (show > 0) View.VISIBLE else View.GONE
                binding.tvFanli.text = item.benefits.actCount
                show++
            }

            // These taps are bound whether or not each section is visible; hidden sections simply
            // cannot receive them.
            RxView.clicks(binding.clGift)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    GiftCardHelper.openCardList(mActivity, item)
                }

            RxView.clicks(binding.clCoupon)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    CouponListActivity.start(mActivity, item.id)
                }

            RxView.clicks(binding.clFanli)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    GameDetailMoreActivity.start(mActivity, item, true)
                }

            binding.llBenefits.visibility = if (show > 0) View.VISIBLE else View.GONE
        }
    }

    private fun showOpenServerDateDialog(item: BeanGame?) {
        GameOpenServerDateDialog(activity, item).show()
    }

    /**
     * A null game returns before any loading dialog appears. Both server callbacks dismiss the
     * dialog, whether or not it was shown.
     */
    private fun fetchCloudEquipment(game: BeanGame?, isShowProgress: Boolean = true) {
        if (game == null) {
            return
        }

        if (isShowProgress) LoadingDialogUtil.show(activity)
        ApiManager.getInstance().getCloudOnHook(activity, game.id, object : ApiCallback<BeanCloudOnHook?>() {
            @SuppressLint("CheckResult")
            override fun onOk(bean: BeanCloudOnHook?) {
                LoadingDialogUtil.dismiss()

                var activeList: MutableList<BeanCloudEquipment.EquipmentBean>? = bean?.data?.list

                // No active equipment means no cloud hang-up purchase. The purchase page opens
                // after a 500ms delay, and only when the response reports available devices and a
                // pay URL.
                if (activeList.isNullOrEmpty()) {
                    ToastUtils.show(activity, "尚未购买云挂机，请先购买")
                    // 引导去购买
                    bean?.data?.apply {
                        if (available_devices > 0 && pay_url != null) {
                            Handler().postDelayed({
                                WebViewActivity.startNoToolBar(activity, pay_url)
                            }, 500)
                        }
                    }

                } else if (activeList.size == 1) {
                    val equipment = activeList[0]
                    when (equipment.expire_code) {
                        0 -> {
                            CloudPlayActivity.start(mActivity, equipment.id, game)
                        }

                        1 -> { // 设备挂机中
                            startCloudPlay(equipment, game)
                        }
                    }

                } else {
                    // Two or more devices let the user choose; the choice goes through
                    // startCloudPlay.
                    showCloudEquipmentSelect(game, activeList)
                }
            }

            override fun onNg(errCode: Int, errMsg: String?) {
                LoadingDialogUtil.dismiss()
            }
        })
    }

    /**
     * The callback copies the chosen device's cloud_status onto the game before continuing, so
     * later screens see that device's state.
     */
    private fun showCloudEquipmentSelect(game: BeanGame?, equipmentList: MutableList<BeanCloudEquipment.EquipmentBean>) {
        val callback: (BeanGame?, BeanCloudEquipment.EquipmentBean) -> Unit = { beanGame, equipmentBean ->
            beanGame?.cloudStatus = equipmentBean.cloud_status
            startCloudPlay(equipmentBean, beanGame)
        }
        PlayCloudEquipmentSelectDialog(activity, game, equipmentList, callback).show()
    }

    @SuppressLint("CheckResult")
    private fun startCloudPlay(equipment: BeanCloudEquipment.EquipmentBean?, game: BeanGame?) {
        val equipmentGameId = equipment?.game?.id
        // Play starts at once when the device already runs this game or its expire code is 0. For
        // example, a device running game 5 with code 1, asked for game 9, gets a confirm dialog
        // instead.
        if (equipmentGameId == game?.id || (equipment != null && equipment.expire_code == 0)) {
            CloudPlayActivity.start(mActivity, equipment?.id, game)
        } else {
            val initCancelButton: (NewCommonDialog, TextView) -> Unit = { dialog, tvCancel ->
                tvCancel.text = mActivity.getString(R.string.cancel)
                RxView.clicks(tvCancel).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                    dialog.dismiss()
                }
            }
            val initSureButton: (NewCommonDialog, TextView) -> Unit = { dialog, tvSure ->
                tvSure.text = mActivity.getString(R.string.sure)
                RxView.clicks(tvSure).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                    LoadingDialogUtil.show(activity)
                    // The switch request passes the device id and the id and package of the game
                    // the device currently holds. On success, cloud play opens with the requested
                    // game.
                    ApiManager.getInstance().switchCloudGame(activity, equipment?.id, equipment?.game?.id, equipment?.game?.packageName, object : ApiCallback<JBeanBase?>() {
                        override fun onOk(bean: JBeanBase?) {
                            CloudPlayActivity.start(mActivity, equipment?.id, game)
                        }

                        override fun onNg(errCode: Int, errMsg: String?) {
                            LoadingDialogUtil.dismiss()
                        }
                    })
                    // The confirm dialog closes as soon as the request is sent, without waiting
                    // for its callback.
                    dialog.dismiss()
                }
            }

            val createDialog = NewCommonDialog.create(
                mActivity,
                "设备挂机中",
                "当前设备挂机中，是否退出并且加载新游戏",
                initCancelButton, initSureButton
            )
            createDialog?.show()
        }
    }

    private fun showMoreOperateDialog(item: BeanGame?, onResult: (Int) -> Unit) {
        // firstId and secondId let the dialog pick which operations to offer. It reports the
        // chosen operation as an int code through onResult, which the holders handle.
        MyGameMoreOperateDialog(activity, item, firstId, secondId, onResult).show()
    }

    /**
     * Opens the welfare dialog for one game.
     */
    private fun showWelfareDialog(item: BeanGame?) {
        MyGameWelfareDialog(activity, item).show()
    }

}
