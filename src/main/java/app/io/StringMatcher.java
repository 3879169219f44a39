/*
 * Sorted list of string keys, ordered case-insensitively, ordinally, or by a given comparator.
 * getKey casts each key to String, so a non-string key throws ClassCastException.
 */
package app.io;

import java.util.Comparator;

public final class StringMatcher extends SortedList {

    public StringMatcher(boolean ignoreCase) {
        super(ignoreCase ? StringComparers.IGNORE_CASE : StringComparers.ORDINAL);
    }

    @Override
    public final Object getKey(int i) {
        return (String) keys().get(i);
    }

    @Override
    public final Object getValue(int i) {
        return values().get(i);
    }

    public StringMatcher(Comparator comparator) {
        super(comparator);
    }
}
