// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class GraphicReader {
    public Object fontResolver;

    public GraphicReader(StreamReader a0, int a1) {
    }

    public Object imageLoader;

    public document.model.UpdateContext.Nodes nodes;

    public byte[] readBytes(int a0) {
        return null;
    }

    public Object signature;

    public document.model.SizeValue size;

    public Path2 readGraphic() {
        return null;
    }
}
