// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NameTable {
    public String add(NameEntry a0) {
        return null;
    }

    public static class ByName {
        public String get(String a0) {
            return null;
        }
    }

    public document.model.NameTable.ByName byName;

    public Object byQualifiedName;

    public java.util.ArrayList entries;
}
