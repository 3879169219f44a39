// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class DocumentContext {
    public DocumentBuilder builder;

    public Object firstPageSize;

    public document.model.ColumnSource.Input input;

    public java.util.ArrayList linkTargets;

    public OutlineBuilder outline;

    public int outlineCounter;

    public int pageNumber;

    public Object pageSize;

    public NameIndex pageWriter;

    public java.util.HashMap printTickets;

    public String registerTarget(Object a0, String a1) {
        return null;
    }

    public document.model.RawXmlWriter writer;

    public static class XpsPackage {
        public FormulaParser parts;
    }

    public app.io.DocumentContext.XpsPackage xpsPackage;
}
