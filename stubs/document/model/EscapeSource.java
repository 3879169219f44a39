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

    document.model.EscapeSource.FieldCodeValue fieldCode = null;

    public static class FieldCodeValue {
        public String getArgument(int a0, boolean a1, boolean a2) {
            return null;
        }

        public boolean hasSwitch(String a0) {
            return false;
        }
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

    default void parse() {
    }

    default AbstractNode toAtom() {
        return null;
    }

    default String toText() {
        return null;
    }
}
