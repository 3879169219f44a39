// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AnnotationTables {
    public java.util.ArrayList authors;

    public Object rangeEnds;

    public Object rangeStarts;

    public plc.Plc references;

    public plc.Plc textRanges;
}
