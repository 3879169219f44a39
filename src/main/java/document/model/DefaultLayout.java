package document.model;

/**
 * Shape geometry rule that adds nothing to its base.
 */
public final class DefaultLayout extends ShapeGeometryRule
{
    public DefaultLayout(LayoutContext2 layoutContext)
    {
        super(layoutContext);
    }
}
