// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PackageReader extends ResourceSet {
    public PackagePart findByRelationshipType(Object a0, String a1) {
        return null;
    }

    public app.io.PackageReader.Part findPart(Object a0) {
        return null;
    }

    public <T> T getPart(String a0) {
        return null;
    }

    public static class OptionsValue {
    }

    public static class Part {
        public static class Stream extends DataStream {
        }

        public app.io.PackageReader.Part.Stream stream;
    }

    public RelationshipCollection relationships;
}
