package unnamed;

/**
 * App event tracking.
 */
public final class EventTracker {
    /**
     * What hands events to an EventLogTask.
     */
    public interface EventHandler {
    }
}
