/*
 * Holds an ordered run of fragments together with one combined ElementStyle. The single-fragment
 * constructor wraps the fragment in a one-element array and builds the style from the given
 * writer's builder.
 */
package document.model;

public final class ChainedMatcher extends ExpressionBase
{
    public final Fragment[] parts;
    public final ElementStyle combined;
    
    public ChainedMatcher(final Fragment part, final StyleWriter2 removeStyle) {
        this(new Fragment[] { part }, removeStyle.builder.build());
    }
    
    public ChainedMatcher(final Fragment[] parts, final ElementStyle combined) {
        super(0);
        this.parts = parts;
        this.combined = combined;
    }
}
