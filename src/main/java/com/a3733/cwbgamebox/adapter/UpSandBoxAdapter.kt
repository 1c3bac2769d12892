/*
 * Shows the apps installed in the sandbox as a grid and matches them against server game data so
 * that rows with an available game get an update button. Creating the adapter calls refresh, which
 * loads the app list on an IO thread and hands it to the main thread. The main thread adds the
 * items and calls fetchGameInfo, which attaches a beanGame to each matching AppInfo and rebinds
 * every row. PluginHolder binds one app: a tap either launches it or starts an update, and a long
 * press opens an edit popup. When the list is folded, UnfoldHolder fills the eighth slot and
 * toggles isUnfold.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.api.ApiCallback
import app.api.ApiManager
import cn.luhaoming.libraries.base.HMBaseViewHolder
import cn.luhaoming.libraries.bean.BeanApkInfo
import cn.luhaoming.libraries.util.CommonPopupWindowUtils
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.cwbgamebox.ui.gameLibrary.SandBoxSplashActivity
import com.a3733.cwbgamebox.utils.SandboxMagic
import com.a3733.cwbgamebox.widget.dialog.SandboxGameUpdateDialog
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.JBeanGameList
import com.a3733.gamebox.databinding.ItemSandboxMyAppBinding
import com.a3733.gamebox.download.DownloadManager
import com.a3733.gamebox.widget.dialog.PluginAliasSettingDialog
import com.a3733.gamebox.widget.dialog.PluginIconSettingDialog
import com.jakewharton.rxbinding2.view.RxView
import util.ActivityNavigator as ActivityUtils
import util.ToastUtils
import util.ViewUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.adpopup.AppLog
import app.appinfo.AppInfo
import plugin.AppListLoader
import app.cloud.PluginAppLoader
import app.taskdesc.SandboxRepository
import app.adpopup.CollectionUtils
import util.DensityUtil
import manager.UserManager2
import java.util.concurrent.TimeUnit

class UpSandBoxAdapter(activity: Activity) : BaseVBAdapter<AppInfo>(activity) {
    /**
     * When false and there are more than 8 items, only 8 rows are shown and the last of them is
     * the unfold tile.
     */
    var isUnfold = false
    /**
     * Called with the new fold state by setIsUnfold and by the unfold tile.
     */
    var unFoldListener: ((Boolean) -> Unit)? = null

    /**
     * Holds the most recently built edit popup so that each popup action can dismiss it.
     */
    var popup: CommonPopupWindowUtils? = null
    /**
     * Captured once at construction and passed to AppListLoader on every refresh.
     */
    private var packageManager: PackageManager = activity.packageManager
    /**
     * Starts loading at once; the items arrive later on the main thread, so the list is empty
     * until then.
     */
    init {
        refresh()
    }

    /**
     * Example: 12 items give 8 rows when folded and 12 when unfolded, and 5 items give 5 rows.
     * Exactly 8 items give 8 rows with no unfold tile, because the check is strictly greater than
     * 8.
     */
    override fun getItemCount(): Int {
        return if (mItems.size > 8) {
            if (isUnfold) {
                super.getItemCount()
            } else  8
        } else  super.getItemCount()
    }

    override fun getItemViewType(position: Int, item: AppInfo?): Int {
        //未展开且超过 8 项时，第 8 项显示为“展开更多”
        if (!isUnfold && mItems.size > 8) {
            // Position 7 is the last visible row, so with 9 folded items the rows are 7 apps plus
            // the tile, and the eighth app stays hidden until unfolded.
            if (position == 7) {
                return 1
            }
        }
        return 0
    }

    /**
     * Both view types inflate the same layout; UnfoldHolder overwrites the icon and text when it
     * binds.
     */
    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return if (viewType == 1) {
            val binding = getBinding(parent, R.layout.item_sandbox_my_app) as ItemSandboxMyAppBinding
            UnfoldHolder(binding)
        } else {
            val binding = getBinding(parent, R.layout.item_sandbox_my_app) as ItemSandboxMyAppBinding
            PluginHolder(binding)
        }
    }

    inner class PluginHolder (val binding: ItemSandboxMyAppBinding) : HMBaseViewHolder(binding.root) {
        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            val bean = getItem(position)

            PluginAppLoader.loadIcon(mActivity, bean.packageName, bean.userId, binding.ivIcon, bean.appIcon)
            PluginAppLoader.loadName(bean.packageName, bean.userId, binding.tvName, bean.appName)
            // The button is visible only when fetchGameInfo matched a server game to this package.
            binding.sBoxUpdateBtn.visibility = if (bean.beanGame == null) View.GONE else View.VISIBLE
            //数据赋值
            if (bean.beanGame != null) {
                //标记下载来源
                bean.beanGame.downloadFrom = 1
                binding.sBoxUpdateBtn.init(
                    mActivity,
                    bean.beanGame, binding.sBoxUpdateBtn.getTag(binding.sBoxUpdateBtn.id) == false
                )
                binding.sBoxUpdateBtn.setOnLongPressListener {
                    showEditPopup(bean, binding, position)
                }
                // Marks this button view as initialized; the tag is read by the comparison passed
                // to init above when the view is bound again.
                binding.sBoxUpdateBtn.setTag(binding.sBoxUpdateBtn.id, true)
            } else {
                // A recycled view may still hold a button set up for another app, so it is
                // released when this item has no game.
                binding.sBoxUpdateBtn.release()
            }
            // The 1 s throttle drops repeated taps so the app is not launched twice.
            RxView.clicks(binding.clContent)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    if (bean.beanGame != null) {
                        // While the update tag is hidden, a tap calls startUpdate instead of
                        // launching. The edit popup reads the same flag to offer cancelling
                        // instead of updating.
                        if (!binding.sBoxUpdateBtn.isUpdateTagVisible) {
                            binding.sBoxUpdateBtn.startUpdate()
                            return@subscribe
                        }
                        // If the dialog setting is on, the user chooses between updating (the
                        // button is re-initialized with true and then started) and launching. If
                        // it is off, the code falls through and launches even when an update
                        // exists.
                        if (UserManager2.getInstance().isSandboxUpdateDialogEnabled()) {
                            val dialog = SandboxGameUpdateDialog(mActivity)
                            dialog.setSimpleLister { isUpdate ->
                                if (isUpdate) {
                                    ToastUtils.show(mActivity, "开始更新")
                                    binding.sBoxUpdateBtn.init(mActivity, bean.beanGame, true)
                                    binding.sBoxUpdateBtn.startUpdate()
                                } else {
                                    startApp(bean)
                                }
                            }
                            dialog.show()
                            return@subscribe
                        }
                    }
                    // Reached when no game is matched, or when the update tag is visible and the
                    // update dialog is disabled.
                    startApp(bean)
                }
            binding.clContent.setOnLongClickListener {
                // Returning true consumes the long press, so no click fires after it; isFastClick
                // drops rapid repeats.
                if (!ViewUtils.isFastClick()) {
                    showEditPopup(bean, binding, position)
                }
                true
            }
        }

        /**
         * Fixes the update label from the button state before the popup is built, so the label
         * does not change while the popup is open.
         */
        fun showEditPopup(bean: AppInfo, binding: ItemSandboxMyAppBinding, position: Int) {
            var isShowUpdateText = "更新"
            var isShowVisible = false
            if (bean.beanGame != null) {
                isShowVisible = true
                isShowUpdateText = if (!binding.sBoxUpdateBtn.isUpdateTagVisible) "取消更新" else "更新"
            }

            popup = CommonPopupWindowUtils
                .Builder(mActivity)
                .setView(R.layout.popup_up_sandbox_app_edit)
                .setWidthAndHeight(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                .setBackGroundLevel(1.0f)
                .setAnimationStyle(R.style.AnimDown)
                .setViewOnclickListener { view, _ ->
                    view.findViewById<View>(R.id.ll_top)?.let { llTop ->
                        RxView.clicks(llTop)
                            .throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe {
                                // Move to top: the item is removed and reinserted at index 0, all
                                // rows are rebound, and then SandboxMagic persists the new order.
                                popup?.dismiss()
                                removeItem(bean)
                                items.add(0, bean)
                                notifyItemRangeChanged(0, items.size)
                                SandboxMagic.moveToTop(bean.packageName, bean.userId)
                            }
                    }

                    view.findViewById<View>(R.id.ll_del)?.let { llDel ->
                        RxView.clicks(llDel)
                            .throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe {
                                popup?.dismiss()
                                // The app is deleted from the sandbox before it leaves the list;
                                // adapterPosition is read when the click happens.
                                SandboxMagic.deleteApp(bean)
                                removeItem(bean)
                                notifyItemRemoved(adapterPosition)
                            }
                    }

                    // Unlike the other entries, this view is used without a null check, so the
                    // popup layout must contain ll_update.
                    val llUpdate = view.findViewById<View>(R.id.ll_update)
                    if (isShowVisible) {
                        llUpdate.visibility = View.VISIBLE
                        val tvUpdate = view.findViewById<TextView>(R.id.tv_update)
                        val ivUpdate = view.findViewById<ImageView>(R.id.iv_update)
                        tvUpdate.text = isShowUpdateText
                        ivUpdate.setImageResource(
                            if (isShowUpdateText == "更新") R.mipmap.ic_sandbox_app_update
                            else R.mipmap.ic_sandbox_app_no_update
                        )
                        RxView.clicks(llUpdate)
                            .throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe {
                                // The branch is chosen by the label text. "更新" starts the update;
                                // otherwise the download task keyed by the button's download info
                                // is cancelled, unless the activity is finishing, and all rows are
                                // rebound to refresh the button states.
                                if (isShowUpdateText == "更新") {
                                    ToastUtils.show(mActivity, "开始更新")
                                    binding.sBoxUpdateBtn.startUpdate()
                                } else if (!ActivityUtils.isFinishing(mActivity)) {
                                    val mDownloadInfo = binding.sBoxUpdateBtn.mDownloadInfo
                                    DownloadManager.getInstance().cancelTask(mDownloadInfo?.taskKey)
                                    notifyDataSetChanged()
                                }
                                popup?.dismiss()
                            }
                    } else {
                        llUpdate.visibility = View.GONE
                    }

                    view.findViewById<View>(R.id.ll_rename)?.let { renamePlugin ->
                        RxView.clicks(renamePlugin)
                            .throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe {
                                popup?.dismiss()
                                // The rename dialog starts from the current alias, and its
                                // callback rebinds only this row.
                                PluginAliasSettingDialog(
                                    mActivity,
                                    bean.packageName,
                                    bean.userId,
                                    PluginAppLoader.getAlias(bean.appName, bean.userId, bean.packageName)
                                ) { notifyItemChanged(position) }.show()
                            }
                    }

                    view.findViewById<View>(R.id.ll_icon_mod)?.let { modIcon ->
                        RxView.clicks(modIcon)
                            .throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe {
                                popup?.dismiss()
                                // The cast requires the adapter's activity to be an
                                // AppCompatActivity; any other activity throws ClassCastException
                                // here.
                                PluginIconSettingDialog(
                                    mActivity as AppCompatActivity,
                                    object : PluginIconSettingDialog.IconSelectListener {
                                        override fun onSelected(path: String?) {
                                            AppLog.d("UpSandBoxAdapter", "onIconCallback $path")
                                            // Saves the chosen icon path for this package and user
                                            // pair, then rebinds the row.
                                            PluginAppLoader.saveIcon(bean.packageName, bean.userId, path)
                                            notifyItemChanged(position)
                                        }
                                    }
                                ).show()
                            }
                    }
                }
                .setOutsideTouchable(true)
                .create()

            // The negative y offset pulls the popup up by 8 dp so that it overlaps the item's
            // bottom edge.
            popup?.showAsDropDown(binding.clContent, 0, -DensityUtil.dp2px(8f))
        }

        fun startApp(bean: AppInfo) {
            // Opens the app through the splash screen, keyed by package name and user id.
            SandBoxSplashActivity.startFromAd(
                mActivity,
                bean.packageName,
                bean.userId,
                bean.appName,
                bean.versionCode,
            )
        }

    }

    inner class UnfoldHolder(val binding: ItemSandboxMyAppBinding) :
        HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            binding.ivIcon.setImageResource(R.drawable.ic_my_app_unfold)
            binding.tvName.text = mActivity.getString(R.string.unfold_more)

            RxView.clicks(binding.root)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // After the toggle, refresh reloads the list from the sandbox, so the item
                    // count changes as soon as the new items are added.
                    isUnfold = !isUnfold
                    refresh()
                    unFoldListener?.invoke(isUnfold)
                }
        }
    }

    /**
     * Sends every current item's package name and version to the server in one request; an empty
     * list returns early without a request.
     */
    fun fetchGameInfo() {
        if (mItems.isNullOrEmpty()) return

        val apkInfos: MutableList<BeanApkInfo> = ArrayList<BeanApkInfo>()
        for (appInfo in mItems) {
            apkInfos.add(
                BeanApkInfo(
                    appInfo.packageName,
                    appInfo.version,
                    appInfo.versionCode
                )
            )
        }

        ApiManager.getInstance().requestGamesByApks(apkInfos, mActivity, object : ApiCallback<JBeanGameList?>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onOk(bean: JBeanGameList?) {
                val gameList = bean?.data?.list
                if (gameList.isNullOrEmpty()) {
                    //没有游戏数据
                    for (appInfo in mItems) {
                        // With no games returned, every item loses its game and its update button.
                        if (appInfo.beanGame != null) appInfo.beanGame = null
                    }
                } else {
                    //有游戏数据
                    for (appInfo in mItems) {
                        if (appInfo.beanGame != null) {
                            // Each item is cleared before matching, so apps the server no longer
                            // lists lose their update button.
                            appInfo.beanGame = null
                        }
                        // The loop does not stop at the first match; if two games share a package
                        // name, the later one in the list is kept.
                        for (beanGame in gameList) {
                            if (appInfo.packageName == beanGame.packageName) {
                                appInfo.beanGame = beanGame
                            }
                        }
                    }
                }

                notifyDataSetChanged()
            }

            // Failures are ignored, so existing beanGame values and buttons stay as they were.
            override fun onNg(errCode: Int, errMsg: String) {}
        })
    }

    /**
     * Unlike the unfold tile, this only stores the state and notifies the listener; it neither
     * reloads nor rebinds rows.
     */
    fun setIsUnfold(isUnfold: Boolean) {
        this.isUnfold = isUnfold
        unFoldListener?.invoke(isUnfold)
    }

    @SuppressLint("CheckResult")
    fun refresh() {
        // The last argument to loadApps is true only when the repository returns no records,
        // either null or empty.
        Observable.create<List<AppInfo>> { emitter ->
            val records = SandboxRepository.getInstance().queryRecords(mActivity)
            emitter.onNext(
                AppListLoader.loadApps(
                    packageManager,
                    SandboxMagic.getInstalledPackages(),
                    records == null || records.size <= 0
                )
            )
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list ->
                if (CollectionUtils.isEmpty(list)) {
                    // An empty result folds the list and tells the listener, so no unfold state
                    // remains for an empty grid.
                    setIsUnfold(false)
                }
                addItems(list, true)
                // Runs on the main thread after the items are added; the game lookup then triggers
                // a second full rebind when its response arrives.
                fetchGameInfo()
            }
    }
}
