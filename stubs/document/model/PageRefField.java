// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface PageRefField {
    String getBookmarkName();

    int parseCode();

    public static class Switches {
        public boolean hasSwitch(String a0) {
            return false;
        }
    }

    document.model.PageRefField.Switches switches = null;

    default void ensureParsed() {
    }
}
