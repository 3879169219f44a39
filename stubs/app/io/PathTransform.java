// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PathTransform {
    public void emit(ParseContext a0) {
    }

    public PathTransform(document.model.HueModifier a0, int a1) {
    }
}
