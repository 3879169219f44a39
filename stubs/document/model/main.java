// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class main {
    public app.io.RenderedImage render() {
        return null;
    }
}
