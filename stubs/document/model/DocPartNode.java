// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocPartNode extends document.model.XmlPartParser.CurrentNode {
    public Object behavior;

    public Object category;

    public Object decorated;

    public Object description;

    public DocPartNode(BodyNode a0) {
    }

    public Object gallery;

    public Object guid;

    public Object name;

    public String style;

    public static class StyleValue {
    }

    public Object types;
}
