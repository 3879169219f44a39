// Stand-in for a missing part of the document engine: only what its callers use.
package app.text;

public class FontSpec {
    public FontSpec(Object a0, int a1) {
    }

    public int lineIndex(int a0) {
        return 0;
    }

    public Object payload;

    public Object result;

    public int status;

    public String text;

    public boolean update() {
        return false;
    }

    public void measure(document.model.TreeNode2 a0, int a1, boolean a2) {
    }
}
