package document.model;

/**
 * Pairs a style node with its writer definition.
 */
public final class StyleEntry {

    public ShapeNode2 style;
    public DocumentWriter definition;

}
