// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PermissionLabels {
    public static class EditorGroupNames {
        public String nameOf(Object a0, String a1) {
            return null;
        }
    }

    public static document.model.PermissionLabels.EditorGroupNames editorGroupNames;
}
