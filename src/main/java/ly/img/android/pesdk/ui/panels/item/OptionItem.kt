/*
 * Quick option items. bindView writes the name and a background colour from color, which
 * ToggleOption overrides so that the colour follows isEnabled. Changing isEnabled repaints nothing
 * until the view is bound again, as DataSourceListAdapter.invalidateItem does.
 */
package ly.img.android.pesdk.ui.panels.item

import android.graphics.Color
import android.widget.TextView
import ly.img.android.pesdk.ui.adapter.DataSourceInterface

open class OptionItem(val id: Int, private val name: String) : DataSourceInterface {
    protected open val color get() = Color.DKGRAY

    override fun bindView(view: TextView) {
        view.text = name
        view.setBackgroundColor(color)
    }
}

class ToggleOption(id: Int, name: String) : OptionItem(id, name) {
    var isEnabled = false
    override val color get() = if (isEnabled) Color.rgb(0, 120, 215) else Color.rgb(90, 90, 90)
}
