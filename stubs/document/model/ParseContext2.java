// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParseContext2 extends ParseContext3 {
    public void addAttribute(String a0, Object a1) {
    }

    public Object addParaSpacingToTableCells;

    public app.io.StateFactory changeStack;

    public java.util.HashMap contentChanges;

    public Document context;

    public Object currentControl;

    public XmlCursor cursor;

    public Document document;

    public Object emitElement(int a0, String a1, boolean a2) {
        return null;
    }

    public static class Host {
        public document.model.ReferenceTable.Store store;
    }

    public document.model.ParseContext2.Host host;

    public Object inList;

    public boolean inStyles;

    public int listDepth;

    public static class Lookup {
        public ChartLabel find(Object a0, Object a1, boolean a2, boolean a3) {
            return null;
        }
    }

    public document.model.ParseContext2.Lookup lookup;

    public void markUnsupported(int a0, String a1, boolean a2) {
    }

    public java.util.HashMap parentStyles;

    public boolean pendingListFlag;

    public app.xml.XmlReader reader;

    public void report(int a0, String a1, boolean a2) {
    }

    public void reportUnexpectedTag(String a0, Object a1) {
    }

    public void reportUnknown(String a0, Object a1) {
    }

    public void reportUnsupportedAttribute(int a0, String a1, boolean a2) {
    }

    public document.model.ColumnSource.Scope scope;

    public void setAttribute(String a0, String a1, String a2) {
    }

    public String styleName;

    public BlockList styles;

    public java.util.HashMap stylesChanges;

    public boolean tryHandleCommon(XmlCursor a0) {
        return false;
    }

    public static boolean tryParseGroupA(XmlCursor a0, Object a1) {
        return false;
    }

    public static boolean tryParseGroupB(XmlCursor a0, Object a1) {
        return false;
    }

    public static boolean tryParseGroupC(XmlCursor a0, Object a1) {
        return false;
    }

    public Object warn(String a0, Object a1) {
        return null;
    }

    public void warn(int a0, String a1, boolean a2) {
    }

    public boolean handleCommon(app.xml.XmlReader a0) {
        return false;
    }
    public StyledTextBuffer textBuffer;
    public ContentContext contentContext;



}
