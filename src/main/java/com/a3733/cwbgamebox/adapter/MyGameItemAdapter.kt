/*
 * Renders a list of "my game" sections as a RecyclerView adapter, choosing a row layout for each
 * section from its view type and nesting a per-section list inside most rows. getItemViewType
 * swaps some section types for placeholder types (10000, 10003) when the section has no entries or
 * the user is logged out, and onCreate maps each resulting type to one of the inner holders,
 * falling back to the parent adapter for any other type. Placeholder rows take their text, icon
 * and button from buildEmptyData, which checks login and app-list permission before it uses the
 * optional empty template. The host supplies behaviour through the nullable callback fields, which
 * holders invoke directly or forward to nested adapters at bind time. firstId and secondId select
 * wording, padding and data source variants throughout.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import manager.UserManager
import manager.UserManager2
import util.ScreenUtils
import util.ToastUtils
import util.ViewUtils
import click.ClickBinder
import app.adpopup.CacheManager
import cn.luhaoming.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.bean.BeanMyGameEmpty
import com.a3733.cwbgamebox.ui.gameLibrary.AddSandBoxGameActivity
import com.a3733.cwbgamebox.ui.mine.cloudOnHook.CloudGameViewFragment2
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration
import com.a3733.cwbgamebox.widget.dialog.NewCommonDialog
import com.a3733.gamebox.R
import com.a3733.gamebox.adapter.homepage.BannerImageAdapter
import com.a3733.gamebox.bean.JBeanIndexIndex
import com.a3733.gamebox.bean.UpHomeSelectIndex
import com.a3733.gamebox.databinding.ItemMyGameEmptyBinding
import com.a3733.gamebox.databinding.ItemMyGameInstructionsSpBinding
import com.a3733.gamebox.databinding.ItemMyGameOnHookSpBinding
import com.a3733.gamebox.databinding.ItemMyGamePlaySpBinding
import com.a3733.gamebox.databinding.ItemMyGameRecommendSpBinding
import com.a3733.gamebox.databinding.ItemMyGameSandboxEmptyBinding
import com.a3733.gamebox.databinding.ItemMyGameSubscrubeTipsBinding
import com.a3733.gamebox.databinding.ItemUpBannerBinding
import com.a3733.gamebox.download.DownloadManager
import com.a3733.gamebox.ui.account.LoginActivity
import com.a3733.gamebox.widget.AutoHeightBanner
import com.jakewharton.rxbinding2.view.RxView
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils
import util.DensityUtil
import java.util.concurrent.TimeUnit

class MyGameItemAdapter(mActivity: FragmentActivity, val firstId: Int, val secondId: Int) :
    HomePcCloudGameAdapter(mActivity) {

    /**
     * Template for the placeholder row. When it is null, buildEmptyData returns a generic no-data
     * bean. Otherwise its isNeedLogin and isApplyPermission flags decide whether a login or
     * permission prompt replaces it.
     */
    var empty: BeanMyGameEmpty? = null

    /**
     * Callbacks supplied by the host. Every call site uses ?.invoke(), so a callback left null
     * just makes the related action do nothing.
     */
    var applyPermission: (() -> Unit)? = null
    var showApplyPermission: (() -> Unit)? = null
    var onRecommendChange: (() -> Unit)? = null
    var onRefreshData: (() -> Unit)? = null
    /**
     * Together with onRefreshData, this is handed unchanged to each NewMyGameListAdapter in
     * PlayGameHolder. This adapter never calls it itself.
     */
    var onOperateResult: ((Int) -> Unit)? = null

    // Sections with nothing to show fall back to the empty placeholder types
    override fun getItemViewType(position: Int, item: UpHomeSelectIndex.DataBean) =
        when (item.getViewType()) {
            // Example: with firstId 2, a type-75 section whose sandbox list is null or empty
            // becomes 10003 (EmptySandboxHolder). With any other firstId the game list is checked
            // instead, and an empty one becomes 10000 (EmptyGameHolder).
            75 -> {
                if (firstId == 2) {
                    if (item.getSandboxList().isNullOrEmpty()) 10003 else item.getViewType()
                } else {
                    if (item.getGameList().isNullOrEmpty()) 10000 else item.getViewType()
                }
            }

            // Type 79 rows are shown only to logged-in users. Logged-out users get the 10000
            // placeholder whatever the section holds.
            79 -> if (!UserManager.getInstance().isLogin()) 10000 else item.getViewType()
            else -> item.getViewType()
        }

    /**
     * Builds the content for an EmptyGameHolder row. Checks run in order: a missing template gives
     * a generic bean, then a missing login, then a missing app-list permission. The first that
     * applies wins, so a logged-out user never sees the permission prompt. Otherwise the template
     * is returned as it is.
     */
    fun buildEmptyData(): BeanMyGameEmpty {
        val value = empty
        if (value == null) {
            return BeanMyGameEmpty(0, "暂无数据", R.mipmap.ic_my_game_empty, "", false, false, null)
        }

        if (value.isNeedLogin && !UserManager.getInstance().isLogin()) {
            // Example: firstId 1 with secondId 4 gets the reserved-games wording, firstId 3 gets
            // the cloud on-hook wording, and every other combination gets the playing-games
            // wording.
            val msg = if (firstId == 1 && secondId == 4) {
                "你还未登录，登录查看预约游戏"
            } else if (firstId == 3) {
                "你还未登录，登录查看云挂机"
            } else {
                "你还未登录，登录查看在玩游戏"
            }
            // The button opens the login screen. The template's firstId is kept so EmptyGameHolder
            // can still choose the button drawable from it.
            return BeanMyGameEmpty(value.firstId, msg, R.mipmap.ic_my_game_unlogin, "立即登录", true, false) {
                LoginActivity.start(mActivity)
            }
        }

        if (value.isApplyPermission && !UserManager2.getInstance().isAppListPermissionGranted()) {
            // Side effect: the host is notified each time this prompt is built, which happens on
            // every bind of a placeholder row while the permission is missing.
            showApplyPermission?.invoke()
            return BeanMyGameEmpty(
                value.firstId,
                "未获取到应用列表\n开启权限，可享更多游戏服务",
                R.mipmap.ic_my_game_unpermission,
                "前往开启",
                false,
                true
            ) {
                applyPermission?.invoke()
            }
        }

        return value
    }

    /**
     * 10001 and 10002 share the type-75 play layout but go to DownloadGameHolder, which adds
     * download controls. Any type not listed here is left to the parent adapter.
     */
    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return when (viewType) {
            79 -> OnHookHolder(getBinding(parent, R.layout.item_my_game_on_hook_sp))
            77 -> BannerHolder(getBinding(parent, R.layout.item_up_banner))
            10000 -> EmptyGameHolder(getBinding(parent, R.layout.item_my_game_empty))
            75 -> PlayGameHolder(getBinding(parent, R.layout.item_my_game_play_sp))
            10001, 10002 -> DownloadGameHolder(
                getBinding(parent, R.layout.item_my_game_play_sp)
            )

            76 -> RecommendGameHolder(getBinding(parent, R.layout.item_my_game_recommend_sp))
            10003 -> EmptySandboxHolder(getBinding(parent, R.layout.item_my_game_sandbox_empty))

            78 -> InstructionsHolder(getBinding(parent, R.layout.item_my_game_instructions_sp))
            80 -> SubscribeTipsHolder(getBinding(parent, R.layout.item_my_game_subscrube_tips))

            else -> super.onCreate(parent, viewType)
        }
    }

    /**
     * Empty override: whatever the parent adapter does in this hook is skipped for every row of
     * this adapter.
     */
    override fun setInFirstBg(itemView: View?, position: Int) {}

    inner class BannerHolder(val binding: ItemUpBannerBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val data: UpHomeSelectIndex.DataBean = getItem(position)
            // bindBanner does nothing when bannerList is empty, which leaves the banner view
            // unconfigured.
            bindBanner(mActivity, binding.banner, data.bannerList)
        }
    }

    /**
     * Open so that DownloadGameHolder can reuse the same binding and list setup and add its header
     * controls on top.
     */
    open inner class PlayGameHolder(val binding: ItemMyGamePlaySpBinding) :
        HMBaseViewHolder(binding.root) {
        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            val bean: UpHomeSelectIndex.DataBean = getItem(position)
            // With firstId 2 the nested list shows the sandbox entries, otherwise the game list.
            // This is the same switch getItemViewType uses to test for emptiness, so a type-75 row
            // bound here has a non-empty list.
            val beans: List<Any>? = if (firstId == 2) {
                bean.getSandboxList()
            } else {
                bean.getGameList()
            }
            // Hidden by default. Only DownloadGameHolder turns the operate bar back on, after
            // calling this method.
            binding.llOperate.setVisibility(View.GONE)
            if (bean.headerTitle.isNullOrEmpty()) {
                binding.tvTitle.visibility = View.GONE
            } else {
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvTitle.text = bean.headerTitle
            }

            // A new nested adapter is built on every bind, carrying the section's own view type
            // and both ids. The host callbacks are forwarded so that actions inside the nested
            // list can trigger a refresh or report a result.
            val adapter = NewMyGameListAdapter(
                mActivity,
                bean.getViewType(),
                firstId,
                secondId
            )
            adapter.onRefreshData = onRefreshData
            adapter.onOperateResult = onOperateResult
            adapter.setEnableFooter(false)
            val rvGame = binding.rvGame
            rvGame.layoutManager = LinearLayoutManager(mActivity)
            rvGame.isNestedScrollingEnabled = false

            rvGame.itemAnimator = null
            // Recycled holders keep their decorations, so the previous spacing decoration is
            // removed before a new one is added. Without this, each rebind would stack another
            // 10dp gap.
            if (rvGame.itemDecorationCount > 0) {
                rvGame.removeItemDecorationAt(0)
            }
            val space = DensityUtil.dp2px(10f)
            rvGame.addItemDecoration(RecycleViewItemDecoration(space, 0, false))
            // Only the firstId 1 / secondId 3 combination gets 10dp of bottom padding. Horizontal
            // padding is 18dp on each side and top padding is 10dp in every case.
            val paddingBottom = if (firstId == 1 && secondId == 3) DensityUtil.dp2px(10f) else 0
            ViewUtils.setPadding(
                rvGame,
                DensityUtil.dp2px(18f),
                DensityUtil.dp2px(10f),
                DensityUtil.dp2px(18f),
                paddingBottom
            )
            rvGame.adapter = adapter
            adapter.addItems(beans, true)
        }
    }

    /**
     * Extends the play row with an operate bar for the 10001 and 10002 section types: a count
     * label, a pause/resume toggle and a delete-all action, all backed by DownloadManager.
     */
    inner class DownloadGameHolder(mBinding: ItemMyGamePlaySpBinding) :
        PlayGameHolder(mBinding) {
        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            super.onBind(position)
            val bean: UpHomeSelectIndex.DataBean = getItem(position)
            val beans = bean.getGameList()
            // Example: a 10001 section with 3 games shows the downloading label with ·3 and the
            // toggle. A 10002 section shows the waiting-to-install label with its count and hides
            // the toggle. Any other type keeps the bar hidden, as the parent bind left it.
            if (bean.getViewType() == 10001) {
                // The toggle offers pause-all while any task is downloading and continue-all
                // otherwise.
                if (DownloadManager.getInstance().getDownloadingCount() > 0) {
                    binding.tvPause.text = activity.getString(R.string.pause_all)
                } else {
                    binding.tvPause.text = activity.getString(R.string.continue_all)
                }
                binding.tvOperate.text = "下载中·${beans?.size}"
                binding.llOperate.visibility = View.VISIBLE
                binding.tvPause.visibility = View.VISIBLE
            } else if (bean.getViewType() == 10002) {
                binding.tvOperate.text = "待安装·${beans?.size}"
                binding.tvPause.visibility = View.GONE
                binding.llOperate.visibility = View.VISIBLE
            } else {
                binding.llOperate.visibility = View.GONE
            }
            RxView.clicks(binding.tvPause)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // With no tasks at all there is nothing to pause or resume, so only a toast is
                    // shown.
                    if (DownloadManager.getInstance().getTaskCount() < 1) {
                        ToastUtils.show(mActivity, "下载列表为空")
                        return@subscribe
                    }

                    // Each press flips the state and updates the label in place without rebinding.
                    // If the manager throws, the label is left as it was and onRefreshData is
                    // called.
                    try {
                        //这里分为两种状态：全部暂停	全部继续
                        if (DownloadManager.getInstance().getDownloadingCount() > 0) {
                            DownloadManager.getInstance().pauseAll() // 全部暂停
                            binding.tvPause.text = activity.getString(R.string.continue_all)
                        } else {
                            DownloadManager.getInstance().resumeAll(mActivity, null, null) // 全部继续
                            binding.tvPause.text = activity.getString(R.string.pause_all)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        onRefreshData?.invoke()
                    }
                }

            RxView.clicks(binding.tvDelete)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    if (DownloadManager.getInstance().getTaskCount() < 1) {
                        ToastUtils.show(mActivity, "下载列表为空")
                        return@subscribe
                    }

                    // Deletion goes through a confirmation dialog. Cancel only dismisses it, and
                    // nothing is removed until confirm is pressed.
                    val dialog = NewCommonDialog.create(
                        activity, "删除提示", "删除将清空列表所有的下载任务和安装包",
                        { dialog, tvCancel ->
                            tvCancel.text = mActivity.getString(R.string.cancel)
                            RxView.clicks(tvCancel).throttleFirst(500, TimeUnit.MILLISECONDS)
                                .subscribe { dialog.dismiss() }
                        }) { dialog, tvConfirm ->
                        RxView.clicks(tvConfirm)
                            .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                                try {
                                    // The row is removed from this adapter before the download
                                    // tasks are deleted, and afterwards the host is asked to
                                    // refresh. The section's type selects the delete call, so a
                                    // type other than 10001 or 10002 loses its row without any
                                    // tasks being deleted.
                                    removeItem(bean)
                                    notifyItemRemoved(position)
                                    if (bean.viewType == 10001) {
                                        DownloadManager.getInstance().deleteAllDownloading(true)
                                    } else if (bean.viewType == 10002) {
                                        DownloadManager.getInstance().deleteAllWaitInstall(true)
                                    }
                                    onRefreshData?.invoke()
                                    ToastUtils.show(mActivity, "删除成功")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    onRefreshData?.invoke()
                                }
                                // The dialog is dismissed whether or not the deletion succeeded.
                                dialog.dismiss()
                            }
                    }
                    // create may return null, in which case no dialog is shown.
                    dialog?.show()
                }
        }
    }

    /**
     * Recommendation row: a header with a change-it control above a nested list of games.
     */
    inner class RecommendGameHolder(val binding: ItemMyGameRecommendSpBinding) :
        HMBaseViewHolder(binding.root) {
        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            val bean: UpHomeSelectIndex.DataBean = getItem(position)

            if (bean.headerTitle.isNullOrEmpty()) {
                binding.llTop.visibility = View.GONE
            } else {
                binding.llTop.visibility = View.VISIBLE
                binding.tvTitle.text = bean.headerTitle
            }

            // Throttled to one press per second. Each press starts a 500ms rotation of the icon
            // and asks the host for a new set of recommendations.
            RxView.clicks(binding.llChangeIt)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    CacheManager.getInstance().rotate(binding.ivRotate, 500L)
                    onRecommendChange?.invoke()
                }

            val adapter = UpGameSearchListAdapter(mActivity)
            // isShowBtn true passes status 0 to the nested adapter; false passes 1.
            adapter.setBtnStatus(if (bean.isShowBtn) 0 else 1)
            binding.rvGame.isNestedScrollingEnabled = false
            binding.rvGame.itemAnimator = null
            val rvGame = binding.rvGame
            rvGame.layoutManager = LinearLayoutManager(mActivity)
            rvGame.adapter = adapter
            adapter.setEnableFooter(false)
            adapter.addItems(bean.getGameList(), true)
        }
    }

    /**
     * Placeholder row. Its content comes from buildEmptyData, not from the item at this position.
     */
    inner class EmptyGameHolder(val binding: ItemMyGameEmptyBinding) :
        HMBaseViewHolder(binding.root) {
        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            val empty = buildEmptyData()

            binding.tvEmpty.text = empty.msg
            binding.ivEmpty.setImageResource(empty.icon)
            // The button appears only when the bean has both text and an action. The generic bean
            // built for a null template has neither, so its button stays hidden.
            if (!empty.btnText.isNullOrEmpty() && empty.onBtnClick != null) {
                // Beans with firstId 2 get a leading add icon on the button. The drawables are
                // cleared otherwise because this view may have been recycled from a firstId 2 row.
                if (empty.firstId == 2) {
                    val drawable = mActivity.resources.getDrawable(R.mipmap.ic_my_game_sandbox_add)
                    binding.tvBtn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                } else {
                    binding.tvBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
                binding.tvBtn.text = empty.btnText
                binding.tvBtn.visibility = View.VISIBLE
                RxView.clicks(binding.tvBtn)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe { empty.onBtnClick?.invoke() }
            } else {
                binding.tvBtn.visibility = View.GONE
                binding.tvBtn.setOnClickListener(null)
            }
        }
    }

    inner class InstructionsHolder(val binding: ItemMyGameInstructionsSpBinding) :
        HMBaseViewHolder(binding.root) {
        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            // Click handling and exposure reporting for this row go to ClickBinder, keyed by the
            // item's click_id.
            val data = getItem(position)
            ClickBinder.bind(binding.root, data.click_id,
                false, null, InstructionsClickAction(data,this@MyGameItemAdapter))
        }
    }

    inner class EmptySandboxHolder(val binding: ItemMyGameSandboxEmptyBinding) :
        HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val data: UpHomeSelectIndex.DataBean = getItem(position)

            // The note is rendered as HTML. It is hidden when null or empty, and its text is set
            // only when it is non-null.
            binding.tvNote.visibility = if (data.getNote().isNullOrEmpty()) View.GONE else View.VISIBLE
            if (data.getNote() != null) {
                binding.tvNote.text = Html.fromHtml(data.getNote())
            }
            RxView.clicks(binding.tvBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The button opens the screen for adding sandbox games.
                    AddSandBoxGameActivity.start(mActivity)
                }
        }
    }

    inner class SubscribeTipsHolder(val binding: ItemMyGameSubscrubeTipsBinding) :
        HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val data = getItem(position)
            // Shows the section's headerTitle as the tip text. No other field of the item is read.
            binding.tvTip.text = data.headerTitle
        }
    }

    inner class OnHookHolder(val binding: ItemMyGameOnHookSpBinding) :
        HMBaseViewHolder(binding.root) {
        /**
         * Hosts the on-hook fragment inside this row. On every bind, an existing
         * CloudGameViewFragment2 in the activity's fragment manager is removed and a new instance
         * is added to R.id.frameLayout in the same transaction, so a rebind replaces the fragment
         * rather than keeping the old one.
         */
        override fun onBind(position: Int) {
            val activity = mActivity as FragmentActivity
            val list = activity.supportFragmentManager.fragments
            var onHookFragment: Fragment? = null
            // If several instances are present, the loop keeps the last match, and only that one
            // is removed.
            for (fragment in list) {
                if (fragment is CloudGameViewFragment2) {
                    onHookFragment = fragment
                }
            }
            val ft = (mActivity as FragmentActivity)
                .supportFragmentManager.beginTransaction()
            if (onHookFragment != null) {
                ft.remove(onHookFragment)
            }
            onHookFragment = CloudGameViewFragment2.newInstance()!!
            ft.add(R.id.frameLayout, onHookFragment)
            ft.show(onHookFragment)
            // commit only schedules the transaction, so the fragment is attached after this bind
            // returns.
            ft.commit()
        }
    }

    /**
     * Nested rather than inner, so it holds the adapter through an explicit reference. Clicks go
     * to ClickBinder.onItemClick, and exposures go to onItemExpose together with the adapter's
     * firstId and secondId.
     */
    private class InstructionsClickAction(
        val data: UpHomeSelectIndex.DataBean,
        val adapter: MyGameItemAdapter
    ) : ClickBinder.ClickAction {
        override fun onClick(position: Int) {
            ClickBinder.onItemClick(adapter.activity, data)
        }

        override fun onExpose(position: Int) {
            ClickBinder.onItemExpose(
                adapter.activity,
                data,
                adapter.firstId,
                adapter.secondId
            )
        }
    }

    companion object {
        /**
         * Configures a banner for a list of banner beans; an empty list leaves the banner
         * untouched. Radius, height scale and indicator margin all come from the first bean, and
         * the radius, scale and padding of later beans are never read.
         */
        fun bindBanner(mActivity: Activity, banner: AutoHeightBanner, list: List<JBeanIndexIndex.BannerBean>) {
            if (list.isNotEmpty()) {
                // The activity is cast to LifecycleOwner, so callers must pass an activity that
                // implements it, such as a FragmentActivity.
                banner.addBannerLifecycleObserver(mActivity as LifecycleOwner)
                banner.setIntercept(false)
                banner.setAdapter(
                    BannerImageAdapter(mActivity, list)
                        .setRadius(list[0].radius)
                )
                // Sizes the banner from the first value that ScreenUtils.getScreenSize returns and
                // the first bean's scale.
                banner.setHeight(
                    ScreenUtils.getScreenSize(mActivity)[0],
                    list[0].scale.toFloat()
                )
                // Pages change every 5000ms.
                banner.setLoopTime(5000)
                banner.setIndicator(RectangleIndicator(mActivity))
                // -0x1 is 0xFFFFFFFF, opaque white, for the selected indicator. The other
                // indicators use white at alpha 0x66.
                banner.setIndicatorSelectedColor(-0x1)
                banner.setIndicatorNormalColor(Color.parseColor("#66ffffff"))
                // Each indicator is 4dp wide when normal and 10dp when selected, 4dp tall, with
                // 6dp between them.
                banner.setIndicatorWidth(BannerUtils.dp2px(4f), BannerUtils.dp2px(10f))
                banner.setIndicatorHeight(BannerUtils.dp2px(4f))
                banner.setIndicatorSpace(BannerUtils.dp2px(6f))
                banner.setIndicatorGravity(2)
                // The right margin is the first bean's padding plus 14dp, and the bottom margin is
                // 10dp. Example: a padding of 4 gives an 18dp right margin.
                banner.setIndicatorMargins(
                    IndicatorConfig.Margins(
                        0, 0,
                        DensityUtil.dp2px(list[0].padding + 14f),
                        DensityUtil.dp2px(10f)
                    )
                )
            }
        }
    }
}
