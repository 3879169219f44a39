// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface TextSink {
    default TextRun build() {
        return null;
    }

    default <T> T get(int a0) {
        return null;
    }

    default app.io.TextChar getAt(int a0) {
        return null;
    }

    int getLength();

    default <T> T lookup(short a0) {
        return null;
    }

    StringBuilder text = null;

    void writeChar(int a0);

    void writeCharValue(char a0);

    void writeString(String a0);
}
