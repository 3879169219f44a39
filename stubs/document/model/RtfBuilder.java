// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RtfBuilder {
    public void append(String a0) {
    }

    public void beginGroup(String a0) {
    }

    public void closeGroup() {
    }

    public Object column;

    public static Object DEFAULTS;

    public Object encoding;

    public void endGroup() {
    }

    public void endText() {
    }

    public app.io.NodeStack groupStack;

    public void openEntry() {
    }

    public void openGroup(Object a0) {
    }

    public RtfOutput output;

    public void reset() {
    }

    public void writeBoolValue(String a0, boolean a1) {
    }

    public void writeChar(char a0) {
    }

    public void writeControlFlag(String a0, Object a1) {
    }

    public void writeControlInt(Object a0, String a1) {
    }

    public Object writeControlNamed(String a0, String a1) {
        return null;
    }

    public void writeControlRef(Object a0, String a1) {
    }

    public void writeControlStr(int a0, String a1, Object a2) {
    }

    public void writeControlText(int a0, String a1) {
    }

    public void writeHexByte(byte a0) {
    }

    public void writeHexBytes(byte[] a0) {
    }

    public void writeHexInt(int a0) {
    }

    public void writeInfoText(String a0, Object a1) {
    }

    public void writeInt(int a0, String a1) {
    }

    public void writeLineBreak() {
    }

    public void writeNamedValue(String a0, Object a1) {
    }

    public void writeRaw(String a0) {
    }

    public void writeSemicolon() {
    }

    public void writeText(int a0, String a1) {
    }

    public void writeValue(String a0, boolean a1) {
    }

    public void writeWord(Object a0) {
    }
}
