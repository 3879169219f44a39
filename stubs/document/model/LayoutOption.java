// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LayoutOption {
    public boolean auto;

    public boolean unset;

    public Object value;
}
