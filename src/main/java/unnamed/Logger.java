package unnamed;

/**
 * Starts a log line; callers append to it.
 */
public final class Logger {
    public static StringBuilder log(String message) {
        // Returns a new builder on each call, started with the message.
        return new StringBuilder(message);
    }
}
