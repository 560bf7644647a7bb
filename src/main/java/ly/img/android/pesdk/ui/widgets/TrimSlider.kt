/*
 * Draws the selected part as a coloured bar and, in advanced information mode, its global start
 * and end in seconds. ThemeReader reads boolean styled attributes from this view's XML attributes,
 * falling back first to defaults set at runtime and then to false.
 */
package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings.VideoPart
import ly.img.android.pesdk.ui.video_trim.R

class TrimSlider(context: Context, private val attrs: AttributeSet?) : View(context, attrs) {
    val themeReader = ThemeReader()
    var selectedVideo: VideoPart? = null
        private set
    private val paint = Paint().apply { textSize = 28f; color = Color.WHITE }

    fun setSelectedVideo(part: VideoPart?) {
        selectedVideo = part
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn until a part is set.
        val part = selectedVideo ?: return
        canvas.drawColor(Color.rgb(0, 90, 160))
        if (themeReader.getBoolean(R.styleable.TrimSlider_advancedInformationMode)) {
            // Dividing nanoseconds by 1e9 gives seconds as a Double; the second test part shows
            // "65.0 s - 190.7 s".
            canvas.drawText("${part.globalStartInNano / 1e9} s - ${part.globalEndInNano / 1e9} s", 8f, 36f, paint)
        }
    }

    inner class ThemeReader {
        private val defaults = HashMap<Int, Boolean>()

        fun setDefaultValue(index: Int, value: Boolean) = defaults.set(index, value)

        /**
         * Obtains the attributes anew on each call and recycles the TypedArray after reading, so a
         * changed default takes effect on the next read.
         */
        fun getBoolean(index: Int) = context.obtainStyledAttributes(attrs, R.styleable.TrimSlider).run {
            // A value set in XML wins over the runtime default.
            getBoolean(index, defaults[index] ?: false).also { recycle() }
        }
    }
}
