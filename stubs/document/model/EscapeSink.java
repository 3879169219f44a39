// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface EscapeSink {
    int accepts(String a0);

    int acceptSwitch(String a0);

    document.model.EvalContext.Args args = null;

    document.model.EscapeSink.BufferValue buffer = null;

    public static class BufferValue {
        public void addSprm(int a0, int a1) {
        }

        public void beginSprm(int a0, int a1) {
        }

        public StringBuilder getBuilder() {
            return null;
        }

        public boolean hasPrefix(String a0) {
            return false;
        }

        public app.io.PartCollection parts;

        public int position;

        public <T> T read(int a0) {
            return null;
        }

        public String readUntil(String a0, boolean a1) {
            return null;
        }

        public void writeShort(short a0) {
        }
    }

    AbstractNode buildField();

    AbstractNode buildFilter();

    LayoutBase buildIndex();

    AbstractNode buildResult();

    int classify(String a0);

    void clearState();

    document.model.IndexRecord.Code code = null;

    Box createBox();

    Box createContext();

    AbstractNode createCursor();

    Cursor createGroup();

    AbstractNode createInfoResult();

    LayoutBase createLayout();

    AbstractNode createResult();

    document.model.EscapeSink.CursorValue cursor = null;

    public static class CursorValue {
        public app.io.Child node;

        public ChartContext owner;
    }

    document.model.LayoutBase.Data data = null;

    public static class DocumentLock {
    }

    document.model.EscapeSink.DocumentLock documentLock = null;

    void ensureLoaded();

    int escapeKind(String a0);

    int escapeLength(String a0);

    int escapeWidth(String a0);

    LayoutBase evaluate();

    document.model.Anchor.Fields fields = null;

    int getArgumentCount();

    int getArgumentCount(String a0);

    String getBookmarkName();

    Document2 getDocument();

    int getFieldType();

    String getName();

    document.model.EscapeSink.OwnerContext getOwnerContext();

    PropertyList getProperties();

    document.model.EscapeSink.ResultRange getResultRange();

    String getSequence();

    int getSwitchArgumentKind(String a0);

    document.model.EscapeSink.Switches getSwitches();

    boolean hasArguments();

    app.io.IntList holder = null;

    document.model.Block.Host host = null;

    int isFieldCode(String a0);

    default boolean isIgnorable() {
        return false;
    }

    default boolean isNumeric() {
        return false;
    }

    default int isSwitch(String a0) {
        return 0;
    }

    document.model.EscapeSink.KEYWORDS KEYWORDS = null;

    public static class KEYWORDS {
        public int indexOf(String a0) {
            return 0;
        }
    }

    default int kindOf(String a0) {
        return 0;
    }

    String label = null;

    default void nextToken() {
    }

    public static class OwnerContext {
        public Object fieldTable;
    }

    public static class Pair {
        public int first;

        public int start;
    }

    document.model.EscapeSink.Pair pair = null;

    GraphNode parent = null;

    default int parseCode() {
        return 0;
    }

    default void parseSwitches() {
    }

    default void prepare() {
    }

    default void prepareSource() {
    }

    default String readChar() {
        return null;
    }

    default String readEscape() {
        return null;
    }

    default String readHex() {
        return null;
    }

    default String readNewline() {
        return null;
    }

    default String readRaw() {
        return null;
    }

    default String readTab() {
        return null;
    }

    document.model.ForEachNode.Ref ref = null;

    default String resolve() {
        return null;
    }

    default LayoutBase resolveNode() {
        return null;
    }

    public static class ResultRange {
        public String getText() {
            return null;
        }
    }

    public static class Scanner {
        public boolean consume(String a0) {
            return false;
        }

        public String readArgument(String a0, boolean a1) {
            return null;
        }

        public String readText(int a0, boolean a1, boolean a2) {
            return null;
        }
    }

    document.model.EscapeSink.Scanner scanner = null;

    default Object setStartValue(int a0) {
        return null;
    }

    default void skipWhitespace() {
    }

    public static class Switches {
        public boolean contains(String a0) {
            return false;
        }

        public <T> T getArgument(int a0, boolean a1, boolean a2) {
            return null;
        }

        public app.io.NumericOption getSwitch(String a0) {
            return null;
        }

        public boolean hasSwitch(String a0) {
            return false;
        }
    }

    document.model.EscapeSink.Switches switches = null;

    default document.model.EscapeSink.Switches switches() {
        return null;
    }

    default AbstractNode toNode() {
        return null;
    }

    default int validateFieldCode(String a0) {
        return 0;
    }
}
