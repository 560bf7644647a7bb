/*
 * Contract for handing a dispatched event name to a listener object, with the StateHandler passed
 * along so the listener can fetch settings.
 */
package ly.img.android.pesdk.backend.model

import ly.img.android.pesdk.backend.model.state.manager.StateHandler

interface EventAccessorInterface {
    fun call(listener: Any, event: String, stateHandler: StateHandler)
}
