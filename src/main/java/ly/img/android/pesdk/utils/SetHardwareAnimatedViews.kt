/*
 * Animator listener that gives the view a hardware layer for the whole animation and drops the
 * layer when the animation ends.
 */
package ly.img.android.pesdk.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class SetHardwareAnimatedViews(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) = view.setLayerType(View.LAYER_TYPE_HARDWARE, null)

    override fun onAnimationEnd(animation: Animator) = view.setLayerType(View.LAYER_TYPE_NONE, null)
}
