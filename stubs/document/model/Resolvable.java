// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface Resolvable {
    default ValueBase evaluate(Cursor3 a0) {
        return null;
    }

    default double asDouble() {
        return 0;
    }

    default float asFloat() {
        return 0;
    }

    int count = 0;

    default ValueBase copy() {
        return null;
    }

    default Object duplicate() {
        return null;
    }

    default app.io.TextChar get(int a0) {
        return null;
    }

    default int getLength() {
        return 0;
    }

    default String getText() {
        return null;
    }

    default ValueItem getValueAt(int a0) {
        return null;
    }

    int index = 0;

    default int indexOf(String a0) {
        return 0;
    }

    default boolean isBlank() {
        return false;
    }

    default boolean isError() {
        return false;
    }

    default boolean isVisible() {
        return false;
    }

    default java.util.Iterator iterator() {
        return null;
    }

    int kind = 0;

    default Object resolve(Cursor3 a0) {
        return null;
    }

    default int size() {
        return 0;
    }

    default String toText() {
        return null;
    }

    default <T> T value() {
        return null;
    }
}
