// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Container {
    public boolean accept(Element a0) {
        return false;
    }

    public boolean acceptsAttribute(int a0, String a1) {
        return false;
    }

    public void addChild(Object a0) {
    }

    public Object alignment;

    public void append(Element a0) {
    }

    public void appendNode(Element a0) {
    }

    public void appendText(String a0, boolean a1) {
    }

    public document.model.Container.BodyValue body;

    public static class BodyValue {
        public double length() {
            return 0;
        }

        public boolean write(globalization.PdfStreamWriter a0) {
            return false;
        }
    }

    public document.model.EscapeSink.BufferValue buffer;

    public boolean checkLevel(int a0, String a1) {
        return false;
    }

    public boolean checkPrefix(int a0, String a1) {
        return false;
    }

    public java.util.ArrayList children;

    public void close() {
    }

    public ContainerBox container;

    public String content;

    public String current;

    public ElementNode element;

    public Object findChild(byte a0) {
        return null;
    }

    public Element findNext(byte a0, byte a1) {
        return null;
    }

    public LayoutBoxFactory firstColumn;

    public void flush() {
    }

    public Object flushPending(boolean a0) {
        return null;
    }

    public void flushPending() {
    }

    public String formatLine(String a0, int a1) {
        return null;
    }

    public String formatPart(String a0, int a1, int a2) {
        return null;
    }

    public String formatTail(String a0, int a1) {
        return null;
    }

    public int getArity() {
        return 0;
    }

    public document.EscherRecord getAt(int a0) {
        return null;
    }

    public int getCategory() {
        return 0;
    }

    public app.io.Child getChild(int a0) {
        return null;
    }

    public byte getKind() {
        return 0;
    }

    public int getLevel() {
        return 0;
    }

    public ContainerBox getPart(Context2 a0) {
        return null;
    }

    public int getPriority() {
        return 0;
    }

    public byte getTagCode() {
        return 0;
    }

    public byte getType() {
        return 0;
    }

    public byte getTypeCode() {
        return 0;
    }

    public int getWeight() {
        return 0;
    }

    public boolean handleElement(Element a0) {
        return false;
    }

    public boolean handleNode(Object a0) {
        return false;
    }

    public boolean handleNode(Element a0) {
        return false;
    }

    public Object indent;

    public int indentWidth() {
        return 0;
    }

    public int indexInParent() {
        return 0;
    }

    public boolean isCloser(char a0) {
        return false;
    }

    public boolean isEmpty() {
        return false;
    }

    public boolean isOperator(char a0) {
        return false;
    }

    public boolean isSeparator(char a0) {
        return false;
    }

    public java.util.ArrayList items;

    public Object lastChild;

    public Object lastColumn;

    public Object lastText;

    public Object leadText;

    public boolean matchAt(Object a0, Object a1) {
        return false;
    }

    public String matchAt(String a0, int a1) {
        return null;
    }

    public String matchBefore(String a0, int a1) {
        return null;
    }

    public boolean matchesAt(int a0, String a1) {
        return false;
    }

    public int measureWidth() {
        return 0;
    }

    public Object name;

    public Object node;

    public document.model.ListDescriptor.Numbering numbering;

    public Element parent;

    public void parseInlines(app.io.IdSet a0) {
    }

    public <T> T peek(byte a0) {
        return null;
    }

    public Object pendingClose;

    public Object pendingOpen;

    public document.model.TreeBuilder.PendingText pendingText;

    public Object process(Element a0) {
        return null;
    }

    public String readWithSpace(String a0, int a1) {
        return null;
    }

    public String render(int a0, int a1, String a2) {
        return null;
    }

    public String renderAt(String a0, int a1, int a2) {
        return null;
    }

    public String renderEmpty(int a0, int a1, String a2) {
        return null;
    }

    public String renderEmptyAlt(String a0, int a1, int a2) {
        return null;
    }

    public boolean scanAt(int a0, String a1) {
        return false;
    }

    public String skipText(String a0, int a1) {
        return null;
    }

    public Object spacing;

    public int state;

    public ElementStyle style;

    public String text;

    public String toText() {
        return null;
    }

    public boolean tryAppend(int a0, String a1) {
        return false;
    }

    public boolean tryMatch(int a0, String a1) {
        return false;
    }

    public boolean validate(int a0, String a1) {
        return false;
    }

    public boolean visitElement(Element a0) {
        return false;
    }

    public LayoutBoxFactory resolveParent(LayoutBox a0) {
        return null;
    }
}
