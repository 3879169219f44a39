// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class TableBox extends model.LayoutBox {
    public Object node;

    public Object format;

    public model.ParagraphPart firstLine;
}
