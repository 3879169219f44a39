// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DeferredBlock {
    public int kind;

    public int length;

    public Object offset;

    public FieldBlock source;
}
