package com.a3733.cwbgamebox.ui.home.cdetail

import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.a3733.gamebox.adapter.CommonGameScreenshotsAdapter
import com.a3733.gamebox.bean.NewImageBean
import com.a3733.gamebox.ui.etc.photo.ImageViewerNewActivity

/**
 * When a screenshot is tapped, stores each screenshot's on-screen bounds and opens
 * ImageViewerNewActivity with the activity's cover image, if one exists, placed before the
 * screenshots.
 */
class ScreenshotClickListener(
    private val recyclerView: RecyclerView,
    private val activity: CommonGameDetailActivity
) : CommonGameScreenshotsAdapter.OnItemClickListener {

    override fun onItemClick(v: View, position: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Always 0 here, so list item i is read at adapter position i.
        var headerCount = 0

        val items = activity.screenshotsAdapter?.items as ArrayList<NewImageBean>
        for (i in items.indices) {
            val view = layoutManager.findViewByPosition(i + headerCount)
            // Items that are off screen have no view, so they keep this empty Rect.
            val rect = Rect()
            view?.let {
                layoutManager.findViewByPosition(i + headerCount)?.getGlobalVisibleRect(rect)
            }
            items[i + headerCount].setBounds(rect)
        }

        val newItems = ArrayList<NewImageBean>()
        var newPosition = position
        if (!TextUtils.isEmpty(activity.getCoverUrl())) {
            newItems.add(NewImageBean(activity.getCoverUrl()))
            // Example: with a cover and a tap on position 2, the viewer opens at index 3, the same
            // screenshot placed after the cover at index 0.
            newPosition++
        }
        newItems.addAll(items)
        ImageViewerNewActivity.start(activity.mActivity, newItems, newPosition)
    }

    override fun onEmpty() {
    }
}
