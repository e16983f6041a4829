package in.kaka.lib.events;

/**
 * Posted for app-wide changes; 1 means the user logged out.
 */
public class AppEvent extends CommonEvent {
    /**
     * Both this event and SignStatusEvent use type 1, so receivers tell them apart by class.
     */
    public AppEvent(int eventType) {
        super(eventType);
    }
}
