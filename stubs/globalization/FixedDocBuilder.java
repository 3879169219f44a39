// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class FixedDocBuilder {
    public PartContainer container;

    public Object documentIndex;

    public Object links;

    public Object namedParts;

    public java.util.ArrayList pages;

    public app.io.ResourceSet resources;

    public Object serial;

    public TrailerInfo trailer;

    public static void writeOutlineEntry(document.model.RawXmlWriter a0, OutlineHolder a1) {
    }

    public document.model.RawXmlWriter writer;
}
