// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ElementCursor {
    public String attribute(String a0, Object a1) {
        return null;
    }

    public boolean boolValue() {
        return false;
    }

    public Object borderValue() {
        return null;
    }

    public app.io.AttributeToken current;

    public ElementCursor() {
    }

    public ElementCursor(Object a0, Object a1) {
    }

    public ElementCursor(app.io.XmlSource a0) {
    }

    public app.io.NodeStack fieldStack;

    public <T> T findAttribute(Object a0, Object a1) {
        return null;
    }

    public boolean findNextMatch(int a0, String a1) {
        return false;
    }

    public boolean flagValue() {
        return false;
    }

    public app.io.NodeStack formDataStack;

    public <T> T getAttribute(String a0, Object a1) {
        return null;
    }

    public double getDouble(double a0, String a1) {
        return 0;
    }

    public int getIntAttribute(int a0, String a1) {
        return 0;
    }

    public int idValue() {
        return 0;
    }

    public int intAttribute(int a0, String a1) {
        return 0;
    }

    public boolean isEndOf(String a0) {
        return false;
    }

    public boolean isNextNamed(int a0, String a1) {
        return false;
    }

    public int lastValue;

    public void mark() {
    }

    public static boolean matches(int a0, String a1) {
        return false;
    }

    public boolean matchesAt(int a0, String a1) {
        return false;
    }

    public boolean matchesNext(int a0, String a1) {
        return false;
    }

    public int measureCodePage() {
        return 0;
    }

    public Object measureValue(Theme a0) {
        return null;
    }

    public <T> T next() {
        return null;
    }

    public boolean next(boolean a0) {
        return false;
    }

    public boolean nextAttribute(boolean a0) {
        return false;
    }

    public boolean nextChild(int a0, String a1) {
        return false;
    }

    public boolean nextElement(boolean a0) {
        return false;
    }

    public boolean nextElement(int a0, String a1) {
        return false;
    }

    public boolean nextIs(int a0, String a1) {
        return false;
    }

    public boolean nextToken(boolean a0) {
        return false;
    }

    public app.io.AttributeToken owner;

    public static boolean parseOnOff(String a0) {
        return false;
    }

    public static Object parseScale(String a0, Theme a1) {
        return null;
    }

    public String pendingData;

    public String readAttribute(String a0, String a1) {
        return null;
    }

    public boolean readBool() {
        return false;
    }

    public boolean readBoolean() {
        return false;
    }

    public Object readBorder() {
        return null;
    }

    public AbstractNode[] readContent(Object a0) {
        return null;
    }

    public boolean readElement(int a0, String a1) {
        return false;
    }

    public int readInt() {
        return 0;
    }

    public double readLong() {
        return 0;
    }

    public Object readLongValue() {
        return null;
    }

    public Integer readMeasure(Object a0) {
        return null;
    }

    public Object readNode(Object a0, Object a1) {
        return null;
    }

    public int readNumber() {
        return 0;
    }

    public boolean readOnOff() {
        return false;
    }

    public ListProperties readShading() {
        return null;
    }

    public ListProperties readShading(Object a0) {
        return null;
    }

    public ShadingProps readSpacing(Object a0) {
        return null;
    }

    public void readSymbol() {
    }

    public boolean readToChild(int a0, String a1) {
        return false;
    }

    public String readToggle() {
        return null;
    }

    public String readToggle(FontTheme a0) {
        return null;
    }

    public Object readTwips() {
        return null;
    }

    public WidthValue readWidth(Object a0) {
        return null;
    }

    public Object shadingValue() {
        return null;
    }

    public boolean skip() {
        return false;
    }

    public Object skipChild() {
        return null;
    }

    public void skipElement() {
    }

    public void skipNode() {
    }

    public void skipToElementEnd() {
    }

    public void skipToEnd() {
    }

    public void skipToken() {
    }

    public Object skipUnknown() {
        return null;
    }

    public void skipWhitespace() {
    }

    public void startElement() {
    }

    public StringBuilder text;

    public StringBuilder textBuffer;

    public Object toggleValue() {
        return null;
    }

    public app.io.AttributeToken token;

    public static class TokenValue {
        public <T> T name() {
            return null;
        }

        public document.model.MarkerLayout.Symbol symbol;

        public <T> T value() {
            return null;
        }
    }

    public int twipsValue(Theme a0) {
        return 0;
    }

    public boolean moveToNext(int a0, String a1) {
        return false;
    }

    public void moveToContent() {
    }
}
