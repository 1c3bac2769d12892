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
 * When a screenshot in the simple fragment is tapped, stores each screenshot's on-screen bounds
 * and opens ImageViewerNewActivity with the fragment's getImageUrl image, if one exists, placed
 * before the screenshots.
 */
class SimpleFragmentScreenshotClickListener(private val recyclerView: RecyclerView,private val fragment: CommonGameDetailSimpleFragment
) : CommonGameScreenshotsAdapter.OnItemClickListener {

    override fun onItemClick(v: View, position: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Always 0 here, so list item i is read at adapter position i.
        var headerCount = 0

        val items = fragment.screenshotsAdapter?.items as ArrayList<NewImageBean>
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
        if (!TextUtils.isEmpty(fragment.getImageUrl())) {
            newItems.add(NewImageBean(fragment.getImageUrl()))
            // Example: with an image URL and a tap on position 0, the viewer opens at index 1, the
            // tapped screenshot placed after the leading image.
            newPosition++
        }
        newItems.addAll(items)
        ImageViewerNewActivity.start(fragment.mActivity, newItems, newPosition)
    }

    override fun onEmpty() {
    }
}
