// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PermissionStartNode {
    public int columns;

    public Object editor;

    public Object editorGroup;

    public int permissionId;
}
