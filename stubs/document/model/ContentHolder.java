// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ContentHolder {
    public Object block;

    public int enterBlock(FormTextField a0, int a1) {
        return 0;
    }

    public void leaveBlock(FormTextField a0, ParentNode a1, int a2) {
    }
}
