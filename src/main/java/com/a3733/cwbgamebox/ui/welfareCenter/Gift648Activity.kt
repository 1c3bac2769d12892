/*
 * Shows a promotional screen with a collapsing header, a scrolling ticker of recent claims, a
 * rules dialog and two tabbed fragment pages. onCreate wires the views, builds the tabs through
 * setupTabs and requests header data through loadRuleData. That request's callback fills the
 * ticker, the claim count, the header image, the background color and the rule text. Scrolling the
 * app bar fades the toolbar in from transparent and flips its text, back icon and status bar
 * between white and black at the halfway point. The rule text is shared with showRuleDialog, which
 * builds its dialog once and then reuses it.
 */
package com.a3733.cwbgamebox.ui.welfareCenter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.api.ApiCallback
import app.api.ApiManager
import cn.luhaoming.libraries.base.HMFragmentPagerAdapter
import com.a3733.cwbgamebox.bean.BeanGift648Log
import com.a3733.cwbgamebox.ui.base.BaseVBTabActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ActivityGift648Binding
import com.a3733.gamebox.widget.dialog.CommonDialog
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding2.view.RxView
import util.DensityUtil
import image.ImageLoader
import util.ActivityNavigator
import util.ScreenUtils
import util.ViewUtils
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt

class Gift648Activity : BaseVBTabActivity<ActivityGift648Binding>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, Gift648Activity::class.java)
            context.startActivity(intent)
        }
    }

    private var ruleText: String? = null
    private var ruleDialog: CommonDialog? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_gift_648
    }

    override fun initData() {
    }

    /**
     * The status bar starts light because the header begins transparent over the image;
     * onAppBarOffsetChanged switches it once the toolbar fills in.
     */
    override fun isStatusBarDark(): Boolean {
        return false
    }

    override fun initToolbar() {
        super.initToolbar()
        setTitleText(getString(R.string.gift_648))
        setToolbarLineViewVisibility(View.GONE)
        // The transparent background lets the header image show through, and the top padding keeps
        // the toolbar's contents clear of the status bar.
        toolbar?.let {
            it.setBackgroundResource(R.color.transparent)
            ViewUtils.setPaddingTop(it, ScreenUtils.getStatusBarHeight(resources))
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mAdapter has to exist before setupTabs adds pages to it.
        mAdapter = HMFragmentPagerAdapter(supportFragmentManager)
        binding.vst.setTextStyle(10.0f, 0, getColor(R.color.white))
        // mutate() gives this toolbar its own drawable state, so the alpha change does not spread
        // to other views that share the same background; alpha 0 starts it fully transparent.
        binding.mToolbar.background.mutate().alpha = 0
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(appBarLayout, verticalOffset)
        })
        RxView.clicks(binding.llRule)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { any ->
                onRuleClicked(any)
            }
        setupTabs()
        loadRuleData()
    }

    override fun onDestroy() {
        // Dismissing here keeps the dialog window from outliving the activity.
        ruleDialog?.dismiss()
        super.onDestroy()
    }

    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        val scrollRange = appBarLayout.totalScrollRange
        // This is the fraction of the header scrolled away; the offset is zero or negative, so
        // with a range of 400 an offset of -300 gives 0.75 and an alpha of 191.
        val alphaPercent = abs(offset.toFloat()) / scrollRange.toFloat()
        binding.mToolbar.background.mutate().alpha = (255 * alphaPercent).roundToInt()
        toolbar?.let {
            // Past halfway the toolbar is mostly opaque, so dark text and a dark icon are used; at
            // 0.5 or below they stay white over the image.
            if (alphaPercent > 0.5f) {
                it.tv_right_title?.setTextColor(Color.BLACK)
                it.tv_title?.setTextColor(Color.BLACK)
                it.setTitleNavigationIcon(R.mipmap.ic_detail_toolbar_back_black)
            } else {
                it.tv_right_title?.setTextColor(Color.WHITE)
                it.tv_title?.setTextColor(Color.WHITE)
                it.setTitleNavigationIcon(R.mipmap.ic_detail_toolbar_back_white)
            }
        }
        ActivityNavigator.setStatusBarDark(mContext, alphaPercent > 0.5f)
    }

    private fun onRuleClicked(any: Any) {
        showRuleDialog()
    }

    fun loadRuleData() {
        ApiManager.getInstance().getGift648Log(mContext, object : ApiCallback<BeanGift648Log>() {
            override fun onOk(beanGift648Log: BeanGift648Log?) {
                // Kept for showRuleDialog; it stays null until this request succeeds.
                ruleText = beanGift648Log?.data?.rule_text
                binding.tvNumber.text = "今日已有${beanGift648Log?.data?.num}人领"
                val strings = arrayListOf<String>()
                val gameColor = beanGift648Log?.data?.configs?.get_game_color
                val timeColor = beanGift648Log?.data?.configs?.get_time_color
                beanGift648Log?.data?.list?.forEach {
                    // Each claim becomes one HTML-style line: the nickname and game title take the
                    // game color, and the joining words and the fixed card name take the time
                    // color.
                    val format = "<font color=$gameColor>%s</font><font color=$timeColor> 领取了 </font><font color=$gameColor>%s</font> <font color=$timeColor>%s</font>"
                    strings.add(String.format(format, it.nickname, it.game_title, "648充值卡"))
                }
                binding.vst.setTextList(strings)
                beanGift648Log?.data?.configs?.titleimg?.let {
                    ImageLoader.load(mContext, it, binding.ivTopBg)
                }
                beanGift648Log?.data?.configs?.bg_color?.let {
                    // bg_color must be a string that Color.parseColor accepts, such as "#RRGGBB".
                    binding.coordinatorLayout.setBackgroundColor(Color.parseColor(it))
                }
            }

            // Failures are ignored, which leaves the ticker empty, the header at its layout
            // defaults and ruleText null.
            override fun onNg(code: Int, e: String?) {}
        })
    }

    fun setupTabs() {
        tabLayout?.removeAllTabs()
        mAdapter.addItem(Gift648Fragment.newInstance(), "游戏列表")
        mAdapter.addItem(My648WelfareFragment.newInstance(), "我的领取")
        mAdapter.notifyDataSetChanged()
        // Pages must be added before setupViewPager so the tab layout gets one tab per page; the
        // loop below then decorates those tabs.
        setupViewPager()
        val tabCount = mAdapter.count
        for (i in 0 until tabCount) {
            val tab = tabLayout.getTabAt(i)
            // Match-parent params make the custom view fill its tab, and the 4dp side padding set
            // below spaces neighbouring tabs apart.
            val customView = View.inflate(this, R.layout.layout_tab_648, null).also {
                it.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            tab?.customView = customView
            customView.let {
                ViewUtils.setPadding(it, DensityUtil.dp2px(4f), 0, DensityUtil.dp2px(4f), 0)
                val ivTitle = it.findViewById<ImageView>(R.id.ivTitle)
                // The page titles pick each tab's icon; the tab also writes them over it.
                when (mAdapter.getPageTitle(i)) {
                    "游戏列表" -> ivTitle?.setImageResource(R.drawable.ic_648_tab_game_list)
                    "我的领取" -> ivTitle?.setImageResource(R.drawable.ic_648_tab_my_claim)
                }
            }
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { updateTabStyle(it, true) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { updateTabStyle(it, false) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Adding the listener does not report the tab that is already selected, so the first tab
        // is styled by hand.
        tabLayout?.getTabAt(0)?.let { updateTabStyle(it, true) }
    }

    fun updateTabStyle(tab: TabLayout.Tab, isSelect: Boolean) {
        val customView = tab.customView
        val background = customView?.findViewById<FrameLayout>(R.id.flTab)
        val ivTitle = customView?.findViewById<ImageView>(R.id.ivTitle)
        // A selected tab's icon is tinted with the accent color and gets the highlight background;
        // an unselected icon turns white, and resource 0 clears its background.
        ivTitle?.setColorFilter(if (isSelect) Color.parseColor("#FF556D") else Color.WHITE)
        background?.setBackgroundResource(if (isSelect) R.drawable.ic_648_welfare_tab_bg else 0)
    }

    fun showRuleDialog() {
        // The dialog is built on first open with the ruleText held at that moment; later opens
        // reuse it, so its message does not change after that.
        if (ruleDialog == null) {
            ruleDialog = CommonDialog(mContext).apply {
                setMsg(ruleText)
                setCancelable(true)
                setCanceledOnTouchOutside(true)
                setTitle(getString(R.string.activity_rules))
                setMsgGravity(Gravity.START)
                setPositiveBtnBg(R.drawable.shape_orange_radius16)
            }
        }
        ruleDialog?.show()
    }
}
