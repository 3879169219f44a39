// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CompObjInfo {
    public static class ClassId {
        public <T> T format(String a0) {
            return null;
        }
    }

    public document.model.CompObjInfo.ClassId classId;

    public String getProgId() {
        return null;
    }

    public static <T> T read(app.io.Storage a0) {
        return null;
    }

    public static <T> T read(Node3 a0) {
        return null;
    }
}
