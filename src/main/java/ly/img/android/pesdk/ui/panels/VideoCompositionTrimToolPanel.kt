/*
 * Drives the panel for trimming and managing the currently selected clip of a video composition.
 * Before attaching, it binds a trim slider and two time labels to the selected part. On attach, it
 * fills a quick option list from the composition UI config and routes play/pause and delete clicks
 * to the video state and composition settings. Event handlers keep the play/pause toggle in line
 * with playback and rewrite the time labels when the presentation time or trim bounds change.
 * Detaching clears the selected part, and the show and exit animators fade and slide the panel
 * vertically.
 */
package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import androidx.annotation.MainThread
import ly.img.android.Feature
import ly.img.android.pesdk.annotations.OnEvent
import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.kotlin_extension.butMin
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter
import ly.img.android.pesdk.ui.model.state.UiConfigComposition
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.video_composition.R
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.ui.widgets.TrimSlider
import ly.img.android.pesdk.utils.SetHardwareAnimatedViews
import kotlin.math.floor
import ly.img.android.pesdk.ui.video_trim.R as TrimR

open class VideoCompositionTrimToolPanel @Keep constructor(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {

    companion object {
        const val TOOL_ID = "imgly_tool_composition_trim"
        private val LAYOUT = R.layout.imgly_panel_tool_video_composition_trim
        const val OPTION_PLAY_PAUSE = 2
        const val OPTION_DELETE = 3
    }

    /**
     * Returns an empty array, so this panel lists no settings classes for history handling.
     */
    override fun getHistorySettings(): Array<Class<out Settings<*>>> {
        return arrayOf()
    }

    // Video composition settings
    private val videoComposition: VideoCompositionSettings = stateHandler[VideoCompositionSettings::class]

    private val trimSettings: TrimSettings = stateHandler[TrimSettings::class]

    private val videoState: VideoState = stateHandler[VideoState::class]

    private val menuState: UiStateMenu = stateHandler[UiStateMenu::class]

    private val uiConfig: UiConfigComposition = stateHandler[UiConfigComposition::class]

    private var currentTimeTextView: TextView? = null
    private var durationTextView: TextView? = null
    private var trimSliderView: TrimSlider? = null

    override val layoutResource: Int
        get() = LAYOUT

    override fun isCancelable() = false

    final override fun feature(): Feature {
        return Feature.TRIM
    }

    override fun preAttach(context: Context?, view: View) {
        super.preAttach(context, view)

        // Setup trim timeline
        trimSliderView = view.findViewById<TrimSlider>(R.id.trimSlider)?.apply {
            // Makes the slider's advanced information mode default to true for this panel.
            themeReader.setDefaultValue(TrimR.styleable.TrimSlider_advancedInformationMode, true)
        }

        // Set the currently selected video in timeline
        trimSliderView?.setSelectedVideo(videoState.selectedPart)

        // Time views
        durationTextView = view.findViewById<TextView>(TrimR.id.duration)
        currentTimeTextView = view.findViewById<TextView>(TrimR.id.currentTime)

    }

    // History changes
    @OnEvent(
        "HistoryState.UNDO", "HistoryState.REDO", "HistoryState.HISTORY_CREATED",
        "TrimSettings.MUTE_STATE",
        "VideoState.VIDEO_START", "VideoState.VIDEO_STOP"
    )
    @MainThread
    protected fun onMenuChanged(historyState: HistoryState) {
        // Manually invalidate the play pause button
        quickOptionList.forEach {
            if (it is ToggleOption) {
                // A toggle is enabled only if it is the play/pause option and video is playing, so
                // every other toggle is switched off on each event; for example, a VIDEO_STOP
                // event turns the play/pause toggle back to false.
                it.isEnabled = it.id == OPTION_PLAY_PAUSE && videoState.isPlaying
                // Each toggle is redrawn whether or not its state changed.
                quickListAdapter.invalidateItem(it)
            }
        }
    }

    /**
     * Both are assigned only in onAttached, and only when the layout contains the quick option
     * list view.
     */
    private lateinit var quickOptionList: ArrayList<OptionItem>
    private lateinit var quickListAdapter: DataSourceListAdapter

    override fun onAttached(context: Context, panelView: View) {
        super.onAttached(context, panelView)

        panelView.findViewById<HorizontalListView>(R.id.quickOptionList)?.let {
            quickListAdapter = DataSourceListAdapter()
            quickOptionList = createQuickOptionList()

            quickListAdapter.setData(quickOptionList)

            quickListAdapter.setOnItemClickListener { item ->
                when ((item as? OptionItem)?.id ?: -1) {
                    OPTION_PLAY_PAUSE -> {
                        if (videoState.isPlaying) {
                            videoState.stopVideo()
                        } else {
                            videoState.startVideo()
                        }
                    }

                    OPTION_DELETE -> {
                        // Delete current selected clip
                        videoComposition.removeCompositionPart(videoState.selectedPart)

                        menuState.notifyAcceptClicked()
                    }
                }
            }
            it.adapter = quickListAdapter
        }
    }

    protected open fun onDetached() {}

    override fun onDetach() {
        // Deselect current part
        videoState.selectedPart = null

        super.onDetach()
    }

    /**
     * Subclasses can override this to supply a different option list; by default the list from the
     * composition UI config is used.
     */
    protected open fun createQuickOptionList(): ArrayList<OptionItem> {
        return uiConfig.quickOptionListTrimView
    }

    @MainThread
    @OnEvent("VideoState.PRESENTATION_TIME", "TrimSettings.START_TIME", "TrimSettings.END_TIME")
    fun updateTimeViews() {
        // With no selected part, both labels keep their previous text.
        val part = videoState.selectedPart ?: return
        // Current time
        val currentTimeNano = (part.getInternalPresentationTimeInNano(videoState.framePresentationTimeInNano) - part.globalStartInNano).butMin(0)
        // Duration
        val durationNano = (part.globalEndInNano - part.globalStartInNano).butMin(0)

        // Update textViews content
        currentTimeTextView?.let {
            // Converts nanoseconds to whole seconds, dropping the fraction; for example, 125.7 s
            // becomes 125, minutes is floor(125 / 60) = 2, and seconds is 125 − 120 = 5, so 2 and
            // 5 fill the format string.
            val totalSeconds = (currentTimeNano / 1000000000.0).toLong()
            val minutes = floor(totalSeconds / 60f).toLong()
            val seconds = (totalSeconds - minutes * 60f).toLong()
            it.text = it.resources.getString(TrimR.string.vesdk_trim_current_time, minutes, seconds)
        }
        durationTextView?.let {
            // Uses the same minute and second split as the current time, but with the duration
            // format string.
            val totalSeconds = (durationNano / 1000000000.0).toLong()
            val minutes = floor(totalSeconds / 60f).toLong()
            val seconds = (totalSeconds - minutes * 60f).toLong()
            it.text = it.resources.getString(TrimR.string.vesdk_trim_duration, minutes, seconds)
        }
    }


    // Animations
    override fun createShowAnimator(panelView: View): Animator {
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(panelView, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(panelView, "translationY", panelView.height.toFloat(), 0f)
            )
            addListener(SetHardwareAnimatedViews(panelView))
            // The show animation takes 300 ms, half as long as the 600 ms exit animation.
            duration = 300L
        }
    }

    override fun createExitAnimator(panelView: View): Animator {
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(panelView, "translationY", 0f, panelView.height.toFloat())
            )
            addListener(SetHardwareAnimatedViews(panelView))
            duration = 600L
        }
    }
}
