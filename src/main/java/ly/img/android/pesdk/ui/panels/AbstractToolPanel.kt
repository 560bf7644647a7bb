/*
 * Base for tool panels. attach inflates the layout, lets the subclass prepare it, adds it,
 * registers the panel for state events, records it in UiStateMenu and starts the show animation.
 * detach unregisters the panel, runs its hook and removes the view when the exit animation ends.
 * Subclasses provide the layout, the animators and the phase hooks.
 */
package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ly.img.android.Feature
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiStateMenu

abstract class AbstractToolPanel(private val stateHandler: StateHandler) {
    private var panelView: View? = null
    abstract val layoutResource: Int
    abstract fun getHistorySettings(): Array<Class<out Settings<*>>>
    abstract fun isCancelable(): Boolean
    abstract fun feature(): Feature
    abstract fun createShowAnimator(panelView: View): Animator
    abstract fun createExitAnimator(panelView: View): Animator
    open fun preAttach(context: Context?, view: View) {}
    open fun onAttached(context: Context, panelView: View) {}
    open fun onDetach() {}

    fun attach(parent: ViewGroup) {
        val view = LayoutInflater.from(parent.context).inflate(layoutResource, parent, false)
        panelView = view
        // Runs before the view joins the parent, so children can be set up before the view is
        // first laid out.
        preAttach(parent.context, view)
        parent.addView(view)
        // Registering before onAttached lets events dispatched from onAttached reach this panel.
        stateHandler.registerListener(this)
        // Replaces whatever panel UiStateMenu held before, so accept now detaches this one.
        stateHandler[UiStateMenu::class].currentPanel = this
        onAttached(parent.context, view)
        createShowAnimator(view).start()
    }

    fun detach() {
        // A repeated detach, or one before attach, returns here without effect.
        val view = panelView ?: return
        // Cleared at once, so a second call during the exit animation finds no view.
        panelView = null
        stateHandler.unregisterListener(this)
        onDetach()
        createExitAnimator(view).apply {
            addListener(object : AnimatorListenerAdapter() {
                // The view stays in the parent until the exit animation ends; only then is it
                // removed.
                override fun onAnimationEnd(animation: Animator) = (view.parent as ViewGroup).removeView(view)
            })
        }.start()
    }
}

/**
 * Base type for composition panels; it adds nothing to AbstractToolPanel.
 */
abstract class VideoCompositionToolPanel(stateHandler: StateHandler) : AbstractToolPanel(stateHandler)
