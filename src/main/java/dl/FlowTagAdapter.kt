package dl

import android.view.LayoutInflater
import android.view.View
import com.arc.fast.view.FastFlowAdapter
import com.arc.fast.view.FastFlowLayout

/**
 * Flow layout adapter that inflates one layout per item, binds it and reports clicks; an optional
 * fold layout toggles between the folded and the expanded rows.
 */
class FlowTagAdapter<T>(
    private val layoutId: Int,
    private val list: List<T>?,
    private val onBind: (View, T, Int) -> Unit,
    private val onItemClick: ((View, T, Int) -> Unit)? = null,
    private val foldLayoutId: Int = 0,
    private val onExpandChanged: ((View, Boolean) -> Boolean)? = null
) : FastFlowAdapter() {

    /**
     * A null list shows no items, so the list!! below is never reached for it.
     */
    override fun getItemCount(): Int = list?.size ?: 0

    override fun onCreateItemView(parent: FastFlowLayout, position: Int): View {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        val item = list!![position]
        onBind(view, item, position)
        // item and position are captured when the view is made; a changed list needs the views
        // made again.
        view.setOnClickListener { onItemClick?.invoke(it, item, position) }
        return view
    }

    override fun onCreateFoldView(parent: FastFlowLayout): View? {
        // 0 means no fold layout, and the layout then gets no fold view.
        if (foldLayoutId == 0) return null
        return LayoutInflater.from(parent.context).inflate(foldLayoutId, parent, false)
    }

    override fun onExpandChanged(foldView: View, isExpand: Boolean): Boolean {
        // With no callback this returns false.
        return onExpandChanged?.invoke(foldView, isExpand) ?: false
    }
}
