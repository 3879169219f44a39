// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface EscapeSink {
    default int accepts(String a0) {
        return 0;
    }

    default int acceptSwitch(String a0) {
        return 0;
    }

    default void advance() {
    }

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

        public String readToken(int a0, boolean a1, boolean a2) {
            return null;
        }

        public String readUntil(String a0, boolean a1) {
            return null;
        }

        public void writeShort(short a0) {
        }
    }

    default AbstractNode buildField() {
        return null;
    }

    default AbstractNode buildFilter() {
        return null;
    }

    default LayoutBase buildIndex() {
        return null;
    }

    default <T> T buildResult() {
        return null;
    }

    default int classify(String a0) {
        return 0;
    }

    default void clearState() {
    }

    public static class ContextValue {
        public Object owner;
    }

    default Box createBox() {
        return null;
    }

    default Box createContext() {
        return null;
    }

    default AbstractNode createCursor() {
        return null;
    }

    default Cursor createGroup() {
        return null;
    }

    default AbstractNode createInfoResult() {
        return null;
    }

    default LayoutBase createLayout() {
        return null;
    }

    default AbstractNode createResult() {
        return null;
    }

    document.model.EscapeSink.CursorValue cursor = null;

    public static class CursorValue {
        public Object node;

        public ChartContext owner;
    }

    HostData data = null;

    public static class DocumentLock {
        public ReferenceDisposer acquire() {
            return null;
        }
    }

    document.model.EscapeSink.DocumentLock documentLock = null;

    default void ensureLoaded() {
    }

    default int escapeKind(String a0) {
        return 0;
    }

    default int escapeLength(String a0) {
        return 0;
    }

    default int escapeWidth(String a0) {
        return 0;
    }

    default LayoutBase evaluate() {
        return null;
    }

    document.model.Anchor.Fields fields = null;

    default int getArgumentCount() {
        return 0;
    }

    default int getArgumentCount(String a0) {
        return 0;
    }

    default String getBookmarkName() {
        return null;
    }

    default Document2 getDocument() {
        return null;
    }

    default int getFieldType() {
        return 0;
    }

    default String getName() {
        return null;
    }

    default document.model.EscapeSink.OwnerContext getOwnerContext() {
        return null;
    }

    default document.model.EscapeSink.ResultRange getResultRange() {
        return null;
    }

    default <T> T getScope() {
        return null;
    }

    default String getSequence() {
        return null;
    }

    default int getSwitchArgumentKind(String a0) {
        return 0;
    }

    default document.model.EscapeSink.Switches getSwitches() {
        return null;
    }

    default boolean hasArguments() {
        return false;
    }

    app.io.IntList holder = null;

    document.model.Block.Host host = null;

    default int isFieldCode(String a0) {
        return 0;
    }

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

    Labelled label = null;

    default void nextToken() {
    }

    public static class OwnerContext {
        public document.model.EscapeSink.OwnerContext.FieldTableValue fieldTable;

        public static class FieldTableValue {
            public PageNumberField findPageNumber(FieldNode a0) {
                return null;
            }
        }
    }

    public static class Pair {
        public FieldBlock first;

        public RangeNode start;
    }

    document.model.EscapeSink.Pair pair = null;

    GraphNode parent = null;

    default int parseCode() {
        return 0;
    }

    document.model.EscapeSink.ParserValue parser = null;

    public static class ParserValue {
        public String getSwitchValue(String a0, boolean a1) {
            return null;
        }

        public boolean hasSwitch(String a0) {
            return false;
        }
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

    default void skipWhitespace() {
    }

    public static class Switches {
        public boolean contains(String a0) {
            return false;
        }

        public String get(String a0) {
            return null;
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
