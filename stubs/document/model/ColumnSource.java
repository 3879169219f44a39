// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ColumnSource extends ParseContext2 {
    public app.render.PageLayout layout;

    public void addFlag(int a0, String a1, boolean a2) {
    }

    public void addProperty(int a0, String a1, boolean a2) {
    }

    public boolean automatic;

    public static class AutomaticEntries {
        public void clear() {
        }
    }

    public document.model.ColumnSource.AutomaticEntries automaticEntries;

    public void beginConnector(XmlCursor a0, ShapeProps a1, String a2) {
    }

    public static void beginDocument(ColumnSource a0, String a1) {
    }

    public boolean breakBeforeNext;

    public static char[] BUFFER;

    public ColumnSource(app.io.StreamReader a0, Object a1, DocumentModel a2) {
    }

    public static class CommonEntries {
        public void clear() {
        }
    }

    public document.model.ColumnSource.CommonEntries commonEntries;

    public boolean consumeShapeAttribute(XmlCursor a0) {
        return false;
    }

    public void consumeStyledElement(int a0, String a1, boolean a2) {
    }

    public StyleRegistry content;

    public Object contentStarted;

    public PdfDocument context;

    public document.model.Visitor.Current current;

    public String currentStyleName;

    public XmlCursor cursor;

    public boolean customStyleApplied;

    public Object defaultFamily;

    public String displayName;

    public Document document;

    public void finishStyles(boolean a0, boolean a1) {
    }

    public java.util.ArrayList frames;

    public boolean handleAttributes(ShapeProps a0) {
        return false;
    }

    public boolean handleCommon(Object a0) {
        return false;
    }

    public boolean handleSharedAttr(ColumnSource a0, ShapeProps a1, String a2) {
        return false;
    }

    public Object hyperlinkFrame;

    public Object hyperlinkTarget;

    public app.io.ObjectCache imageCache;

    public Object imageOptions;

    public ParsedValue indexInfo;

    public Object inNoteBody;

    public static class Input {
        public Object archive;

        public Object container;

        public byte[] readFully(int a0) {
            return null;
        }

        public ValueSource source;
    }

    public document.model.ColumnSource.Input input;

    public Object inSection;

    public static boolean isBlockTag(String a0) {
        return false;
    }

    public static boolean isSupported(String a0) {
        return false;
    }

    public boolean isTopLevel;

    public LineNumberingSettings lineNumbering;

    public Object listContexts;

    public int listDepth;

    public static class MasterPages {
        public StyleReference find(String a0) {
            return null;
        }

        public java.util.ArrayList items;
    }

    public document.model.ColumnSource.MasterPages masterPages;

    public boolean mergeLast;

    public int nextIndex;

    public java.util.Stack nodeStack;

    public void onUnhandledAttribute(String a0, Object a1) {
    }

    public void onUnsupported(int a0, String a1, boolean a2) {
    }

    public app.io.NameSet openBookmarks;

    public int outlineLevel;

    public boolean pageBreakPending;

    public static class PageSequence {
        public boolean hasValue;
    }

    public document.model.ColumnSource.PageSequence pageSequence;

    public document.model.StyleHandler.ParseContextValue parseContext;

    public Object parsing;

    public PendingField pendingField;

    public java.util.ArrayList pendingItems;

    public Object pendingProps;

    public Object protectedSection;

    public static boolean readBackgroundAttribute(StyleReader a0, Object a1) {
        return false;
    }

    public static boolean readBorderAttribute(StyleReader a0, Object a1) {
        return false;
    }

    public boolean readCommonAttribute(app.xml.XmlReader a0) {
        return false;
    }

    public static boolean readCommonAttribute(Object a0, Object a1) {
        return false;
    }

    public boolean readCommonChild(Object a0) {
        return false;
    }

    public static class Reader extends StyleReader {
        public boolean nextEntry() {
            return false;
        }

        public String name() {
            return null;
        }

        public app.io.Timestamp time() {
            return null;
        }

        public void read(ElementContext a0, Object a1) {
        }

        public int method() {
            return 0;
        }

        public boolean nextElement(boolean a0) {
            return false;
        }

        public int read(byte[] a0, int a1, int a2) {
            return 0;
        }

        public boolean readToNextChild(int a0, String a1) {
            return false;
        }

        public boolean skip() {
            return false;
        }

        public Object state;
    }

    public static boolean readNameAttribute(XmlCursor a0, Object a1) {
        return false;
    }

    public static boolean readPaddingAttribute(StyleReader a0, Object a1) {
        return false;
    }

    public boolean readStyleName(app.render.PageLayout a0) {
        return false;
    }

    public void reportInvalid(String a0, String a1, String a2) {
    }

    public void reportUnexpectedTag(String a0, Object a1) {
    }

    public void reportUnknown(String a0, String a1) {
    }

    public void reportUnknownAttribute(String a0, Object a1) {
    }

    public static Object reportUnsupported(int a0, String a1, Object a2, boolean a3) {
        return null;
    }

    public static void reportUnsupported(int a0, String a1, boolean a2) {
    }

    public void reportUnsupportedAttribute(int a0, String a1, boolean a2) {
    }

    public Object reportUnsupportedValue(String a0, String a1, String a2) {
        return null;
    }

    public static void reportVersionTags(ColumnSource a0, String a1) {
    }

    public double scale;

    public static class Scope {
        public void begin() {
        }

        public app.io.Environment context;

        public void end() {
        }
    }

    public document.model.ColumnSource.Scope scope;

    public boolean sectionBreakPending;

    public Object sectionClosed;

    public Object sectionEnded;

    public Object sectionOpened;

    public app.io.NodeStack sectionStack;

    public FieldBlock source;

    public String styleName;

    public document.model.ColumnSource.StyleRegistryValue styleRegistry;

    public static class StyleRegistryValue {
        public <T> T findEntry(String a0, Object a1) {
            return null;
        }

        public Object lookupStyle(String a0, String a1, Object a2, boolean a3) {
            return null;
        }
    }

    public ColumnReader styleResolver;

    public BlockList styles;

    public Object styleScope;

    public boolean suppressNumbering;

    public static boolean tryConsume(ColumnSource a0, BlockNode a1) {
        return false;
    }

    public boolean tryHandle(ColumnSource a0, ShapeProperties a1, String a2) {
        return false;
    }

    public void unknownAttribute(String a0, Object a1) {
    }

    public void unsupported(int a0, String a1, boolean a2) {
    }

    public void unsupportedAttribute(int a0, String a1, String a2, boolean a3) {
    }

    public Object useAutomaticStyles;

    public app.io.SortedList.ValuesValue values;

    public void warnUnknown(String a0, Object a1) {
    }

    public void warnUnknownAttribute(String a0, String a1) {
    }

    public void warnUnsupported(int a0, String a1, boolean a2) {
    }

    public void warnUnsupportedAttribute(int a0, String a1, String a2, boolean a3) {
    }

    public void warnUnsupportedValue(String a0, String a1, String a2) {
    }

    public void warnValue(String a0, String a1, String a2) {
    }

    public void insertNode(Object a0, Object a1) {
    }

    public ItemList styleEntries;

    public static boolean processSharedElement(ParentNode a0, StyleEntry2 a1, ChartProperties a2, ColumnSource a3, String a4) {
        return false;
    }

    public void enterElement(app.xml.XmlReader a0, ShapeProperties a1, String a2) {
    }
}
