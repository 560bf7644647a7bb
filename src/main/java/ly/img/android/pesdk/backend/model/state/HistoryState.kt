/*
 * Settings type with no events of its own: with Nothing as its event type, dispatch can never be
 * called; the trim panel's accessor passes it to onMenuChanged.
 */
package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.Settings

class HistoryState : Settings<Nothing>()
