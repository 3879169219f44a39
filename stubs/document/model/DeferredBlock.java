// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DeferredBlock {
    public int kind;

    public int length;

    public double offset;

    public app.io.RawSource source;
}
