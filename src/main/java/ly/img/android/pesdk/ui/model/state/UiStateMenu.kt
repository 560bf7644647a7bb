/*
 * Tracks the attached tool panel; accepting detaches it, or does nothing when none is set.
 */
package ly.img.android.pesdk.ui.model.state

import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.ui.panels.AbstractToolPanel

class UiStateMenu : Settings<Nothing>() {
    var currentPanel: AbstractToolPanel? = null

    fun notifyAcceptClicked() = currentPanel?.detach()
}
