/*
 * Contract for a matcher: test a pattern context, report a type and a size, and hold a priority.
 */
package document.model;

import matching.PatternContext;

public abstract class ElementMatcher {
    public int priority;

    public abstract boolean matches(PatternContext context);

    public abstract int getType();

    public abstract int size();
}
