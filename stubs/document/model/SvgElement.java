// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SvgElement {
    public ElementProps attributes;

    public String getAttribute(String a0, Object a1) {
        return null;
    }
}
