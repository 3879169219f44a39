// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ResolveOptions extends SpanSplitter {
    public FieldBlock source;
}
