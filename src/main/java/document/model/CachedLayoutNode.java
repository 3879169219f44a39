/*
 * Creates its BooleanPropertyValue lazily from the source's document on the first getBackground
 * call and returns that same instance afterwards; depth starts at 1.
 */
package document.model;

public final class CachedLayoutNode extends ValueHolder {

    public ContextPart context;
    public BooleanPropertyValue cache;
    public int depth;

    public CachedLayoutNode(ContentContext ctx) {
        super(ctx);
        depth = 1;
    }

    public final BooleanPropertyValue getBackground() {
        if (cache == null)
            cache = new BooleanPropertyValue(getSource().getDocument());
        return cache;
    }
}
