/*
 * Builds a composition from intent extras, opens the trim panel full screen and starts the
 * renderer. The "videos" extra holds durations in milliseconds; each is multiplied by 1,000,000
 * into nanoseconds, so 65000 becomes 65 s. "selected" is an index; an index out of range leaves no
 * part selected, and a missing extra selects index 0.
 */
package ly.img.android.pesdk.ui.video_composition

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import ly.img.android.pesdk.backend.VideoRenderer
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.panels.VideoCompositionTrimToolPanel

class ExampleActivity : Activity() {
    val stateHandler = StateHandler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val composition = stateHandler[VideoCompositionSettings::class]
        // Without a "videos" extra the composition stays empty.
        intent.getLongArrayExtra("videos")?.forEach { composition.videos += composition.VideoPart(it * 1_000_000) }
        stateHandler[VideoState::class].selectedPart = composition.videos.getOrNull(intent.getIntExtra("selected", 0))
        // The panel is attached before the renderer starts, so the renderer's first time dispatch
        // reaches the registered panel.
        VideoCompositionTrimToolPanel(stateHandler).attach(FrameLayout(this).also(::setContentView))
        VideoRenderer(stateHandler).start()
    }
}
