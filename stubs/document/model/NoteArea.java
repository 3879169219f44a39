// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public abstract class NoteArea extends PositionedShape {
    public FlowPart first;

    public static class Last {
        public Object properties;

        public Object text;
    }

    public FlowPart last;
}
