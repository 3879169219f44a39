// Stand-in for a missing part of the document engine: only what its callers use.
package util;

public class EntityMap extends app.io.EntityTable {
    public EntityMap(int a0) {
    }

    public void put(char a0, String a1, boolean a2) {
    }
}
