// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class SvgWriter extends PageWriter {
    public Object finishDocument() {
        return null;
    }

    public <T> T render(DrawingElement a0) {
        return null;
    }

    public SvgWriter(DataStream a0, SvgOptions a1, Object a2, SvgConverter a3) {
    }
}
