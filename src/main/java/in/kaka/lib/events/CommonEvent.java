/*
 * Immutable event carrying an integer type; toString prints it under the key mEventType.
 */
package in.kaka.lib.events;

public class CommonEvent {
    private final int eventType;

    public CommonEvent(int eventType) {
        this.eventType = eventType;
    }

    @Override
    public String toString() {
        return "CommonEvent{" +
                "mEventType=" + eventType +
                '}';
    }
}
