// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface EscapeSource {
    default AbstractNode asRange() {
        return null;
    }

    default int classifyEscape(String a0) {
        return 0;
    }

    default int columnKind(String a0) {
        return 0;
    }

    public static class Content {
        public boolean contains(String a0) {
            return false;
        }

        public <T> T render(int a0, boolean a1, boolean a2) {
            return null;
        }
    }

    document.model.EscapeSource.Content content = null;

    default void ensureParsed() {
    }

    default String getColumnText() {
        return null;
    }

    default boolean isDataColumn() {
        return false;
    }

    default boolean isDigitEscape() {
        return false;
    }

    default AbstractNode toAtom() {
        return null;
    }

    default String toText() {
        return null;
    }
}
