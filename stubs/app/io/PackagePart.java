// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PackagePart {
    public String contentType;

    public document.model.LayoutBase.Data data;

    public document.model.BaseNode3 getTarget(Relationship a0) {
        return null;
    }

    public String name;

    public document.model.ByteSink output;

    public PackagePart(String a0, String a1) {
    }

    public String path;

    public static class Relations {
        public String add(String a0, int a1, Object a2, boolean a3) {
            return null;
        }

        public String addRelation(String a0, String a1, boolean a2) {
            return null;
        }
    }

    public app.io.PackagePart.Relations relations;

    public static class Relationships {
        public String add(String a0, String a1, boolean a2) {
            return null;
        }

        public String addRelationship(String a0, String a1, boolean a2) {
            return null;
        }
    }

    public app.io.PackagePart.Relationships relationships;

    public String resolveTarget(PartRelation a0) {
        return null;
    }

    public StreamReader stream;
}
