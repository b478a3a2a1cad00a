package unnamed;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A click listener that drops the clicks that follow one in the same frame; subclasses implement
 * doClick.
 */
public abstract class DebouncedClickListener extends DebouncingOnClickListener {
}
