package unnamed;

/**
 * The handle an Observer2 gets to dispose of its subscription.
 */
public interface DisposableHandle {
}
