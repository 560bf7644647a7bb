/*
 * Row layout whose adapter setter builds the adapter's views into it at once; each non-null
 * assignment adds views again without removing the old ones.
 */
package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter

class HorizontalListView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var adapter: DataSourceListAdapter? = null
        set(value) {
            field = value?.also { it.bindTo(this) }
        }
}
