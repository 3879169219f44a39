// Stand-in for a missing part of the document engine: only what its callers use.
package crypto;

public class DataLengthException {
    public DataLengthException(String a0, int a1) {
    }
}
