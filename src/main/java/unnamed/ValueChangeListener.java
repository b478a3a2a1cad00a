package unnamed;

/**
 * Told each value that a scale view picks, rounded to one decimal place.
 */
public interface ValueChangeListener {
    /**
     * One drag or fling can call this many times; the last call carries the value where the scale
     * stops.
     */
    void onValueChanged(float value);
}
