// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleBuilder extends Options {
    public void addProperty(Property a0) {
    }

    public Object basedOn;

    public Object linkStyle;

    public Object nextStyle;

    public StyleBuilder(Object a0) {
    }
}
