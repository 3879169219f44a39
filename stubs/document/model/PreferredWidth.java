// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PreferredWidth {
    public boolean isAbsolute() {
        return false;
    }

    public boolean isSpecified() {
        return false;
    }
}
