// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MathUtil {
    public static Object computeHash(document.DiagramElement.Content a0) {
        return null;
    }

    public MathUtil(int a0) {
    }

    public void enter(app.io.Path2 a0) {
    }

    public void leave(app.io.Path2 a0) {
    }

    public void visit(Declaration a0) {
    }

    public static Object writeCoreProperties(RawXmlWriter a0, String a1, Object a2, Object a3, Object a4, Object a5, Object a6, String a7, Object a8, Object a9, Object a10, String a11, String a12, String a13, String a14) {
        return null;
    }
}
