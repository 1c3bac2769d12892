/*
 * Lists the save archives stored for one game, and only while a user is logged in. newInstance
 * stores the game under the key "serializable", and readArguments restores it into mGame.
 * loadSaves asks SaveFileManager for archives matching the game's down_filename and type, then
 * turns each ZipInfo into a SaveBean that carries the current user's nickname and avatar. Refresh
 * and load-more both run loadSaves. An RxBus subscription to RefreshEvent reruns onRefresh until
 * onDestroyView disposes it.
 */
package com.a3733.cwbgamebox.ui.home.simulator

import bus.RxBus

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import manager.UserManager

import app.adpopup.SaveFileManager

import com.a3733.cwbgamebox.adapter.SimulatorSaveAdapter
import com.a3733.cwbgamebox.bean.SimulatorConfigBean
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.FragmentUpRecyclerBinding

import util.DensityUtil

import io.reactivex.disposables.Disposable

class SimulatorSaveFragment : BaseVBRecyclerFragment<FragmentUpRecyclerBinding>() {
    var adapter: SimulatorSaveAdapter? = null
    var mGame: BeanGame? = null
    /**
     * Created in initView and released in onDestroyView, so the pair must stay balanced across
     * view recreation.
     */
    lateinit var loginSubscribe: Disposable

    override fun getLayoutId(): Int {
        return R.layout.fragment_up_recycler
    }

    override fun initView(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.initView(view, container, savedInstanceState)
        mRootLayout.setBackgroundResource(R.color.transparent)
        adapter = SimulatorSaveAdapter(mActivity)
        // Load-more is switched off because loadSaves produces the whole list in one pass and has
        // no paging.
        mRecyclerView.setLoadMoreEnabled(false)
        mRecyclerView.setItemAnimator(null)
        mRecyclerView.setClipToPadding(false)
        mRecyclerView.setPadding(0, DensityUtil.dp2px(4f), 0, 0)
        mRecyclerView.layoutManager = LinearLayoutManager(mActivity)
        mRecyclerView.addItemDecoration(RecycleViewItemDecoration(DensityUtil.dp2px(12f), true))
        mRecyclerView.setAdapter(adapter)

        // Each time a RefreshEvent arrives, the list is rebuilt while this view exists.
        loginSubscribe = RxBus.getDefault().toObservable(UserManager.RefreshEvent::class.java)
            .subscribe { o -> onRefresh() } //登录态变化刷新数据
    }

    override fun getBgRes(): Int {
        return R.color.color_F7F8FA
    }


    fun loadSaves() {
        // Starts empty, so when the user is logged out, the game is missing or an error occurs, an
        // empty list still reaches the adapter and onOk.
        var saveDatas = ArrayList<SimulatorConfigBean.SaveBean>()
        try {
            if (UserManager.getInstance().isLogin) {
                var datas = ArrayList<SaveFileManager.ZipInfo?>();
                var zipInfos: List<SaveFileManager.ZipInfo?>? = null;
                val game = mGame
                if (game != null) {
                    var gameInfo = game.simulatorInfo
                    if (gameInfo != null) {
                        zipInfos = SaveFileManager.getInstance()
                            .getSaveFiles(gameInfo.down_filename, gameInfo.type)
                        zipInfos?.let { datas.addAll(it) }
                    }
                }

                // A null result from getSaveFiles skips the conversion, while a non-null result
                // has already been copied into datas.
                zipInfos?.let {
                    var saveBeans =
                        ArrayList<SimulatorConfigBean.SaveBean>(datas.size)
                    for (data in datas) {
                        var gameFile = data?.title;
                        var saveFile = data?.file?.absolutePath;
                        var time = data?.saveTime;
                        // Read for every entry, so all saves show the current user rather than
                        // whoever wrote them.
                        var nick = UserManager.getInstance().user?.nickname
                        var avatar = UserManager.getInstance().user?.avatar
                        // Passes -1 as the first argument and null as the fifth; only the title,
                        // path, time, nickname and avatar come from real data.
                        var bean = SimulatorConfigBean.SaveBean(
                            -1, gameFile, saveFile,
                            time, null, nick, avatar
                        )
                        saveBeans.add(bean)
                    }
                    // Results are added only after the loop finishes, so an exception partway
                    // through leaves saveDatas empty rather than partly filled.
                    saveDatas.addAll(saveBeans)
                }
            }
        } catch (th: Throwable){
            th.printStackTrace()
        }

        adapter?.addItems(saveDatas, true)
        mRecyclerView?.onOk(false, "");
    }

    override fun readArguments() {
        // The key must match the one newInstance writes, otherwise mGame stays null and the list
        // is always empty.
        mGame = arguments?.getSerializable("serializable") as BeanGame?
    }


    override fun onLoadMore() {
        loadSaves()
    }

    override fun onRefresh() {
        mPage = 1
        loadSaves()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.unsubscribe(loginSubscribe)
    }

    companion object {
        fun newInstance(mGame: BeanGame?): SimulatorSaveFragment {
            val fragment = SimulatorSaveFragment()
            val args = Bundle()
            args.putSerializable("serializable", mGame)
            fragment.arguments = args
            return fragment
        }

    }
}
