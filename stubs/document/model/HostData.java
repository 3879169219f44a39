// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class HostData extends FieldBlock {
    public String getText(int a0, boolean a1, boolean a2) {
        return null;
    }
}
