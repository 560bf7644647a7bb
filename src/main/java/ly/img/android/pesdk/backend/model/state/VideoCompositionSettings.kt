/*
 * Keeps video parts in play order, laid end to end, so that each part's global position on the
 * timeline follows from the durations of the parts before it.
 */
package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.Settings

class VideoCompositionSettings : Settings<Nothing>() {
    val videos = ArrayList<VideoPart>()

    fun removeCompositionPart(part: VideoPart?) = videos.remove(part)

    inner class VideoPart(private val durationInNano: Long) {
        // Sums the durations of the earlier parts, matched by identity; with parts of 65 s, 125.7
        // s and 3 s the second starts at 65 s. A part no longer in the list gets the total of all.
        val globalStartInNano get() = videos.takeWhile { it !== this }.sumOf { it.durationInNano }
        val globalEndInNano get() = globalStartInNano + durationInNano

        fun getInternalPresentationTimeInNano(time: Long) = time.coerceIn(globalStartInNano, globalEndInNano)
    }
}
