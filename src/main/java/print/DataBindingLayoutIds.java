/*
 * An empty map of the library's data-bound layout tags, so every lookup misses.
 */
package print;

import java.util.HashMap;

/**
 * The print library's data-bound layouts by tag; it has none.
 */
public final class DataBindingLayoutIds {
    public static final HashMap<String, Integer> keys = new HashMap<>(0);
}
