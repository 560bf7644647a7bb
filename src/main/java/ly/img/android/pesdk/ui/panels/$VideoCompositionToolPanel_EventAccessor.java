/*
 * Event accessor for the base composition panel: call ignores its listener, event and handler, so
 * no event reaches that panel.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.EventAccessorInterface;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public class $VideoCompositionToolPanel_EventAccessor implements EventAccessorInterface {
    @Override
    public void call(Object listener, String event, StateHandler stateHandler) {}
}
