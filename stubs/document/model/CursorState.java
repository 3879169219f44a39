// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CursorState {
    public Object auto;

    public boolean autoHyphenate;

    public Object consecutiveLimit;

    public boolean hyphenateCaps;

    public Object zone;
}
