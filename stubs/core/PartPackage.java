// Stand-in for a missing part of the document engine: only what its callers use.
package core;

public class PartPackage {
    public core.PartPackage.Index index;

    public core.PartPackage.Relationships relationships;

    public static String combinePath(String a0, String a1) {
        return null;
    }

    public static class Index {
        public Object map;
    }

    public static class Relationships {
        public String add(String a0, String a1, boolean a2) {
            return null;
        }
    }
}
