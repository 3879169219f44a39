// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CompObjStream {
    public util.ClassId classId;

    public static <T> T read(app.io.Storage a0) {
        return null;
    }
}
