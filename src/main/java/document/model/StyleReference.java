package document.model;

/**
 * Style list entry — associates a style name with the node that holds the
 * style's properties.
 */
public final class StyleReference extends KeyValue
{
    /** Style name used when resolving the style through the parse context */
    public String styleName;

    /** The node that holds the style properties and formatting */
    public StyledNode styleNode;

    /** Secondary style name */
    public String parentStyleName;
}
