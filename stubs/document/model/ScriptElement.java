// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ScriptElement {
    public String getAttribute(int a0) {
        return null;
    }

    public NodeProperties properties;

    public void setAttribute(int a0, String a1) {
    }
}
