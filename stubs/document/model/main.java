// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class main {
    public app.io.RenderedImage render() {
        return null;
    }

    public main(app.io.Path2 a0, long a1, RenderOptions a2, FontResolver a3) {
    }
}
