// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class IntElement7b {
    public IntElement7b(int[] a0) {
    }
}
