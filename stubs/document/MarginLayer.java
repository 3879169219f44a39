// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class MarginLayer {
    public boolean container;

    public document.model.StyleHolder element;

    public boolean inheritable;

    public MarginState left;

    public MarginState right;
}
