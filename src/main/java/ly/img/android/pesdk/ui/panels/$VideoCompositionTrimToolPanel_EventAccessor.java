/*
 * Routes dispatched event names to a trim panel. History, mute and play start/stop events call
 * onMenuChanged with the HistoryState; presentation-time and trim start/end events call
 * updateTimeViews. All other names are ignored.
 */
package ly.img.android.pesdk.ui.panels;

import kotlin.jvm.JvmClassMappingKt;
import ly.img.android.pesdk.backend.model.EventAccessorInterface;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public class $VideoCompositionTrimToolPanel_EventAccessor implements EventAccessorInterface {
    @Override
    public void call(Object listener, String event, StateHandler stateHandler) {
        // The cast throws ClassCastException if the listener is not a trim panel.
        VideoCompositionTrimToolPanel panel = (VideoCompositionTrimToolPanel) listener;
        switch (event) {
            case "HistoryState.UNDO": case "HistoryState.REDO": case "HistoryState.HISTORY_CREATED":
            case "TrimSettings.MUTE_STATE": case "VideoState.VIDEO_START": case "VideoState.VIDEO_STOP":
                // getKotlinClass turns the Java class into the KClass key that StateHandler.get
                // expects.
                panel.onMenuChanged(stateHandler.get(JvmClassMappingKt.getKotlinClass(HistoryState.class)));
                break;
            case "VideoState.PRESENTATION_TIME": case "TrimSettings.START_TIME": case "TrimSettings.END_TIME":
                panel.updateTimeViews();
        }
    }
}
