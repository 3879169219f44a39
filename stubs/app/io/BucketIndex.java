// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class BucketIndex {
    public static class Buckets {
        public <T> T get(int a0) {
            return null;
        }
    }

    public int count;

    public app.io.BucketIndex.Buckets getBuckets() {
        return null;
    }
}
