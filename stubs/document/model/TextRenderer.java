// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextRenderer extends AbstractNode {
    public <T> T render() {
        return null;
    }

    public TextRenderer(Object a0, TextBody a1, app.io.Bounds2 a2, Document2 a3, boolean a4) {
    }
}
