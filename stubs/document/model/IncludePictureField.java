// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class IncludePictureField {
    public static <T> T parse(FieldRange a0) {
        return null;
    }

    public PathData path;
}
