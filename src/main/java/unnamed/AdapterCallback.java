package unnamed;

/**
 * What a MediaAdapter's items may call on their screen; a screen overrides only what its items
 * use.
 */
public interface AdapterCallback<T> {
    /**
     * Empty default, so screens without an add tile need not implement it.
     */
    default void openPictureSelector(int requestCode, MediaAdapter adapter) {
    }
}
