// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ItemNode {
    public Object layoutEnd;

    public Object layoutStart;

    public Object next;

    public Object parent;

    public app.render.PageLayout getLayout(boolean a0) {
        return null;
    }
}
