// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public interface TextSequence {
    default TextChar get(int a0) {
        return null;
    }

    default int getLength() {
        return 0;
    }

    default String getText() {
        return null;
    }

    default int indexOf(String a0) {
        return 0;
    }

    default java.util.Iterator iterator() {
        return null;
    }

    default TextSequence removeFirst() {
        return null;
    }

    default TextSequence replace(String a0, String a1) {
        return null;
    }
}
