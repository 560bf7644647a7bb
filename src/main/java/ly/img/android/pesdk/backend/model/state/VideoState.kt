/*
 * Playback state: the selected part, a playing flag and the current frame time. Changes to the
 * time and to the flag dispatch VideoState events, which the trim panel's accessor turns into
 * updateTimeViews or onMenuChanged calls.
 */
package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.Settings

class VideoState : Settings<VideoState.Event>() {
    enum class Event { VIDEO_START, VIDEO_STOP, PRESENTATION_TIME }

    /**
     * Assigning this dispatches nothing, so views pick up the change only with the next time or
     * play event.
     */
    var selectedPart: VideoCompositionSettings.VideoPart? = null
    var isPlaying = false
        private set

    var framePresentationTimeInNano = 0L
        set(value) {
            field = value
            dispatch(Event.PRESENTATION_TIME)
        }

    fun startVideo() {
        isPlaying = true
        dispatch(Event.VIDEO_START)
    }

    fun stopVideo() {
        isPlaying = false
        dispatch(Event.VIDEO_STOP)
    }
}
