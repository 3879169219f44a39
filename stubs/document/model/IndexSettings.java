// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class IndexSettings extends FieldSpec {
    public Object bookmarkName;

    public int columns;

    public String entrySeparator;

    public boolean hasSequence() {
        return false;
    }

    public String headingKey;

    public String headingPattern;

    public static String orDefault(Object a0, String a1) {
        return null;
    }

    public String pageSeparator;

    public String rangeDash;

    public boolean runIn;

    public Object sequenceName;

    public Object sortOrder;

    public String subentrySeparator;

    public String trailer;
}
