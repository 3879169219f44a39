/*
 * A merge strategy that always returns the first bounds and ignores the second.
 */
package document.model;

import app.io.Bounds2;

public final class FirstArgMerge extends MergeStrategy
{
    @Override
	public final Bounds2 merge(final Bounds2 first, final Bounds2 second) {
        return first;
    }
}
