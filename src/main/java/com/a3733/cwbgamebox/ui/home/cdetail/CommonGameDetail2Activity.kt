/*
 * Game detail screen that reads a game and display options from the launching intent, fetches the
 * full detail and puts one of two fragments into flContainer. initData fills the fields.
 * loadDetail runs after creation, again from onNewIntent once the new intent is stored and
 * re-read, and again from the retry listener. The simple fragment is used only when checkPlatform
 * returns a valid string and the fetched game has no big pictures; otherwise the album fragment is
 * used. Both fragments receive the same response, download status and tab index.
 */
package com.a3733.cwbgamebox.ui.home.cdetail

import android.content.Intent
import android.os.Bundle
import app.api.ApiCallback
import app.api.ApiManager
import app.adpopup.CollectionUtils
import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.cwbgamebox.ui.base.BaseVBTabFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.JBeanGameDetail
import com.a3733.gamebox.databinding.ActivityCommonGameDetail2Binding
import util.FragmentUtils
import app.cloud.CommonUtils2
import common.StringUtils

class CommonGameDetail2Activity : BaseVBActivity<ActivityCommonGameDetail2Binding>() {


    /**
     * Read from the "index" extra, default 0, and passed to the fragment as mTabIndex.
     */
    @JvmField
    var tabIndex = 0

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_common_game_detail2
    }

    /**
     * Starts as the intent's "item" and is replaced by the server's detail on success, which may
     * be null.
     */
    @JvmField
    var game: BeanGame? = null
    @JvmField
    var downloadStatus: String? = null
    @JvmField
    var isMod: Boolean = false

    override fun initData() {
        game = intent.getSerializableExtra("item") as BeanGame?
        tabIndex = intent.getIntExtra("index", 0)
        downloadStatus = intent.getStringExtra("IS_DOWNLOAD")
        isMod = intent.getBooleanExtra("is_mod", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupRetryListener()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent must be stored before initData, or initData would read the old extras
        // again.
        setIntent(intent)
        initData()
        loadDetail()

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        loadDetail()
    }

    fun loadDetail() {

        // With no game there is no id or package to ask for, so no request is made and the load
        // layout is left as it is.
        if (game == null) {
            return
        }

        binding.mDetailLoadLayout.startLoading(true)
        ApiManager.getInstance().requestGameDetail(
            game?.id,
            game?.packageName,
            mActivity,
            object : ApiCallback<JBeanGameDetail?>() {
                override fun onOk(bean: JBeanGameDetail?) {
                    binding.mDetailLoadLayout.onOk()
                    // Set before checkPlatform runs, because checkPlatform reads this field and so
                    // judges the fetched game, not the one from the intent.
                    game = bean?.data?.detail
                    val isSimpleFragment: Boolean
                    // Example: a valid thumb with an empty big list gives the simple fragment; a
                    // valid thumb with pictures, or an invalid thumb, gives the album fragment.
                    isSimpleFragment = if (StringUtils.isValid(checkPlatform())) {
                        CollectionUtils.isEmpty(game?.morepic?.big)
                    } else {
                        false
                    }
                    val vbTabFragment: BaseVBTabFragment<*>
                    if (isSimpleFragment) {
                        vbTabFragment = CommonGameDetailSimpleFragment().apply {
                            thisBean = bean
                            isDownloadStatus = this@CommonGameDetail2Activity.downloadStatus
                            mTabIndex = this@CommonGameDetail2Activity.tabIndex
                        }
                    } else {
                        vbTabFragment = CommonGameDetailAlbumFragment().apply {
                            thisBean = bean
                            isDownloadStatus = this@CommonGameDetail2Activity.downloadStatus
                            mTabIndex = this@CommonGameDetail2Activity.tabIndex
                        }
                    }
                    FragmentUtils.replaceFragment(
                        supportFragmentManager,
                        vbTabFragment,
                        R.id.flContainer
                    )
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    binding.mDetailLoadLayout.onNg(true, errMsg)
                    // Code 0 swaps in the game-gone text and icon; any other code keeps the
                    // server's errMsg.
                    if (errCode == 0) {
                        binding.mDetailLoadLayout.setErrorText(getString(R.string.sorry_game_gone))
                        binding.mDetailLoadLayout.setErrorIcon(R.mipmap.ic_common_detail_error)
                    }
                }
            })
    }

    /**
     * Returns the current game's video thumb from CommonUtils2; loadDetail only tests whether that
     * string is valid.
     */
    fun checkPlatform(): String? {
        return CommonUtils2.getGameVideoThumb(game)
    }

    fun setupRetryListener() {
        binding.mDetailLoadLayout.setOnRetryListener {
            retryLoadDetail()
        }

    }

    private fun retryLoadDetail() {
        binding.mDetailLoadLayout.startLoading(true)
        loadDetail()

    }

}
