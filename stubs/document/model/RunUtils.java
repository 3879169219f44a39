// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RunUtils {
    public static app.render.TextRun asRun(app.render.TextRun a0) {
        return null;
    }


    public static void reset(NodeStyle a0) {
    }
}
