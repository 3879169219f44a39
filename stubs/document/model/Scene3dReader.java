// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Scene3dReader {

    public static Object readScene(ParseContext a0, boolean a1, Theme a2) {
        return null;
    }

    public static Object readProperties(ParseContext a0, boolean a1, Theme a2) {
        return null;
    }
}
