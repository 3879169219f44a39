// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public interface J4 {
    public interface a_2 {
        byte[] data = null;

        Object entries = null;
    }
}
