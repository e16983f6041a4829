package in.kaka.lib.events;

/**
 * Posted when the sign-in state changes; 1 means signed in.
 */
public class SignStatusEvent extends CommonEvent {
    /**
     * Type 1 means signed in only for this class, not for AppEvent.
     */
    public SignStatusEvent(int eventType) {
        super(eventType);
    }
}
