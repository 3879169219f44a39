// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class OutlineBuilder {
    public void addEntry(DropDownList a0) {
    }

    public void addLinkTarget(Jump a0, LinkTarget a1) {
    }

    public ParseContext options;
}
