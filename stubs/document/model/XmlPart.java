// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class XmlPart {
    public document.DiagramElement.Content content;

    public app.io.PackagePart.Relations relations;

    public String text;
}
