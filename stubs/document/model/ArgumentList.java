// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ArgumentList {
    public String getString(int a0, boolean a1, boolean a2) {
        return null;
    }

    public <T> T getText(int a0) {
        return null;
    }
}
