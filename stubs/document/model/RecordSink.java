// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RecordSink {
    public static <T> T write(int a0, int a1, RecordProperties a2) {
        return null;
    }
}
