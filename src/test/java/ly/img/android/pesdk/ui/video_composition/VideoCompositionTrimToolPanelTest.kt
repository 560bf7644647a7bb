/*
 * Robolectric tests of the trim panel through ExampleActivity. The activity starts with parts of
 * 65, 125.7 and 3 seconds and the second one selected. The tests check the initial labels and
 * options, play toggling with its colour, time label updates, and that delete removes the part and
 * then the panel view.
 */
package ly.img.android.pesdk.ui.video_composition

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper.getMainLooper
import android.widget.*
import ly.img.android.pesdk.backend.model.state.*
import ly.img.android.pesdk.ui.panels.VideoCompositionTrimToolPanel
import ly.img.android.pesdk.ui.widgets.TrimSlider
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class VideoCompositionTrimToolPanelTest {
    /**
     * Durations are in milliseconds; index 1 selects the 125.7 s part.
     */
    private val activity = Robolectric.buildActivity(ExampleActivity::class.java,
        Intent().putExtra("videos", longArrayOf(65000, 125700, 3000)).putExtra("selected", 1)).setup().get()
    private val state = activity.stateHandler
    private val video = state[VideoState::class]
    private val part = video.selectedPart!!

    /**
     * Joins the current time and duration labels, e.g. "0:00 2:05", where 125.7 s shows as 2:05.
     */
    private fun times() = "${activity.findViewById<TextView>(R.id.currentTime)!!.text} ${activity.findViewById<TextView>(R.id.duration)!!.text}"
    private fun option(index: Int) = activity.findViewById<LinearLayout>(R.id.quickOptionList)!!.getChildAt(index) as TextView
    private fun playColor() = (option(0).background as ColorDrawable).color

    @Test
    fun opens() {
        val slider = activity.findViewById<TrimSlider>(R.id.trimSlider)!!
        assertSame(part, slider.selectedVideo)
        assertTrue(slider.themeReader.getBoolean(R.styleable.TrimSlider_advancedInformationMode))
        // The renderer starts at the part's global start of 65 s, yet the label reads 0:00, so
        // times are shown relative to the part.
        assertEquals("0:00 2:05 Play Delete", "${times()} ${option(0).text} ${option(1).text}")
    }

    @Test
    fun playPause() {
        val off = playColor()
        // Each click flips VideoState playing and the toggle's background colour.
        option(0).performClick()
        assertTrue(video.isPlaying && off != playColor())
        option(0).performClick()
        assertFalse(video.isPlaying || off != playColor())
    }

    @Test
    fun timeViews() {
        val subclassView = FrameLayout(activity)
        object : VideoCompositionTrimToolPanel(state) {}.attach(subclassView)
        // The global end is 65 s + 125.7 s = 190.7 s, which shows as 2:05 relative to the part.
        video.framePresentationTimeInNano = part.globalEndInNano
        // Moving the trim start to 10 s leaves both labels as they were.
        state[TrimSettings::class].startTimeInNanoseconds = 10_000_000_000
        assertEquals("2:05 2:05", times())
        assertTrue(subclassView.findViewById<TextView>(R.id.currentTime)!!.text.isEmpty())
        // Time 0 lies before the part's 65 s start, and the label still reads 0:00.
        video.framePresentationTimeInNano = 0
        assertEquals("0:00 2:05", times())
        // With no part selected, a later time change leaves the labels unchanged.
        video.selectedPart = null
        video.framePresentationTimeInNano = part.globalEndInNano
        assertEquals("0:00 2:05", times())
    }

    @Test
    fun delete() {
        option(1).performClick()
        // Delete removes the part from the composition and clears the selection.
        assertFalse(part in state[VideoCompositionSettings::class].videos)
        assertNull(video.selectedPart)
        // View removal waits for the exit animation; idling the main looper for one second lets it
        // finish.
        shadowOf(getMainLooper()).idleFor(1, SECONDS)
        assertNull(activity.findViewById(R.id.trimSlider))
    }
}
