// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LayoutOptions {
    public int angle;

    public boolean resolved;

    public float scale;
}
