// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TitleSource {
    public LazyAttributesHolder getProps() {
        return null;
    }

    public double left;

    public String text;

    public int top;
}
