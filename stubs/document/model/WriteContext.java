// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class WriteContext extends FieldBlock {
    public void applySetting(Object a0) {
    }

    public void assignZOrder(Object a0, int a1, int a2) {
    }

    public Object backItems;

    public Object baseSetting;

    public Object bodyItems;

    public static Object combine(Object a0, Object a1) {
        return null;
    }

    public static class CommentRefs {
        public app.io.KeyValueList entries;
    }

    public document.model.WriteContext.CommentRefs commentRefs;

    public static Object concat(Object a0, Object a1) {
        return null;
    }

    public ParseContext context;

    public Object defaultSetting;

    public Document document;

    public Object endnotes;

    public boolean exportParagraphGroups;

    public Object footnotes;

    public Object frontItems;

    public boolean hasDivs;

    public boolean hasOcx;

    public Object host;

    public int indexOf(ElementBase a0) {
        return 0;
    }

    public boolean isFieldCode() {
        return false;
    }

    public static class Listener {
        public Object onShapeAdded(boolean a0, Drawing a1, int a2) {
            return null;
        }
    }

    public document.model.WriteContext.Listener listener;

    public Object lookup;

    public String name;

    public static class NamespaceFlags {
        public Object getStateOr(int a0, Object a1) {
            return null;
        }
    }

    public document.model.WriteContext.NamespaceFlags namespaceFlags;

    public app.io.NamespaceMap namespaces;

    public app.io.OrderedMap oleObjects;

    public ExportOptions options;

    public app.io.Story output;

    public OutputFormat outputFormat;

    public Object overrideSetting;

    public GraphNode parent;

    public Object resourceOptions;

    public Object saveOptions;

    public static class ShapesById {
        public collections.EntryCursor cursor() {
            return null;
        }

        public <T> T get(int a0) {
            return null;
        }
    }

    public document.model.WriteContext.ShapesById shapesById;

    public static class SmartTags {
        public java.util.ArrayList getItems() {
            return null;
        }
    }

    public document.model.WriteContext.SmartTags smartTags;

    public void sortAll() {
    }

    public app.io.DataStream stream;

    public WriteContext(Document a0, Object a1, String a2, SaveOptions a3) {
    }

    public XmlWriter writer;

    public static void writeReference(app.io.PackageReference a0, DocxWriterContext a1, boolean a2) {
    }
}
