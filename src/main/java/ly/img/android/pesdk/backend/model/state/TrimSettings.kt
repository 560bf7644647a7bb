/*
 * Holds the trim start time; every assignment, even of an equal value, dispatches
 * "TrimSettings.START_TIME", which the trim panel's accessor turns into updateTimeViews.
 */
package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.Settings

class TrimSettings : Settings<TrimSettings.Event>() {
    enum class Event { START_TIME }

    var startTimeInNanoseconds = 0L
        set(value) {
            field = value
            dispatch(Event.START_TIME)
        }
}
