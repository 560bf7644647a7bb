// Stand-in for the video renderer: no frames, only the presentation time, from the selected
// video's start and on by a frame each 40 ms while the video plays.
package ly.img.android.pesdk.backend

import android.os.Handler
import android.os.Looper
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

class VideoRenderer(stateHandler: StateHandler) : Runnable {
    private val videoState = stateHandler[VideoState::class]
    private val handler = Handler(Looper.getMainLooper())

    fun start() {
        videoState.framePresentationTimeInNano = videoState.selectedPart?.globalStartInNano ?: 0
        run()
    }

    override fun run() {
        if (videoState.isPlaying) videoState.framePresentationTimeInNano += 40_000_000
        handler.postDelayed(this, 40)
    }
}
