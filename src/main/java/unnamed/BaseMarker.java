package unnamed;

/**
 * Marks share data types.
 */
public interface BaseMarker {
}
