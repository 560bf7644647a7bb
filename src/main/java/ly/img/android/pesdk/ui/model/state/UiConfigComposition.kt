/*
 * Holds the quick options of the trim panel, keyed by the panel's option ids. List order sets view
 * order, so index 0 is the play toggle and index 1 is delete.
 */
package ly.img.android.pesdk.ui.model.state

import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.ui.panels.VideoCompositionTrimToolPanel
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.ToggleOption

class UiConfigComposition : Settings<Nothing>() {
    val quickOptionListTrimView = arrayListOf(
        ToggleOption(VideoCompositionTrimToolPanel.OPTION_PLAY_PAUSE, "Play"),
        OptionItem(VideoCompositionTrimToolPanel.OPTION_DELETE, "Delete")
    )
}
