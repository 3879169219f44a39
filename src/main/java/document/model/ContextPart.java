package document.model;

/**
 * Value holder created for a content context.
 */
public final class ContextPart
        extends ValueHolder
{
    public String label;

    public ContextPart(ContentContext c)
    {
        // Only forwards the content context to the ValueHolder constructor.
        super(c);
    }
}
