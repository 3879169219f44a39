// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface SpanContainer {
    String getLeftText();

    String getRightText();

    String getStartText();

    default void tagMap(int a0, Object a1, boolean a2) {
    }
}
