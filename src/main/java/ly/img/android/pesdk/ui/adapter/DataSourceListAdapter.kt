/*
 * Builds one TextView per item into a parent ViewGroup and tags each view with its item, so that
 * invalidateItem can find the view again and rebind it after the item changes. setData must come
 * before bindTo. The click handler reads onItemClick at click time, so the listener may also be
 * set later.
 */
package ly.img.android.pesdk.ui.adapter

import android.view.ViewGroup
import android.widget.TextView

interface DataSourceInterface {
    fun bindView(view: TextView)
}

class DataSourceListAdapter {
    private var data: List<DataSourceInterface> = emptyList()
    private var onItemClick: (DataSourceInterface) -> Unit = {}
    private var parent: ViewGroup? = null

    fun setData(data: List<DataSourceInterface>) { this.data = data }

    fun setOnItemClickListener(listener: (DataSourceInterface) -> Unit) { onItemClick = listener }

    fun bindTo(parent: ViewGroup) {
        this.parent = parent
        data.forEach { item ->
            parent.addView(TextView(parent.context).apply {
                tag = item
                setPadding(24, 16, 24, 16)
                setOnClickListener { onItemClick(item) }
                item.bindView(this)
            })
        }
    }

    /**
     * findViewWithTag matches the tag by equals; this does nothing before bindTo or when the item
     * has no view.
     */
    fun invalidateItem(item: DataSourceInterface) = parent?.findViewWithTag<TextView>(item)?.let(item::bindView)
}
