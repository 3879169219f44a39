// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface NoteArea {
    FlowPart first = null;

    default <T> T getContainer() {
        return null;
    }

    public static class Last {
        public Object properties;

        public Object text;
    }

    FlowPart last = null;
}
