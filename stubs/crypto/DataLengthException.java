// Stand-in for a missing part of the document engine: only what its callers use.
package crypto;

public class DataLengthException extends RuntimeException {
    public DataLengthException(String a0, int a1) {
        super(a0);
    }
}
