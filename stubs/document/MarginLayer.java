// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class MarginLayer {
    public document.model.ContainerBox container;

    public document.model.StyleHolder element;

    public Object inheritable;

    public MarginState left;

    public MarginState right;
}
