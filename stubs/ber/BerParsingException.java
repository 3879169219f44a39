// Stand-in for a missing part of the document engine: only what its callers use.
package ber;

public class BerParsingException extends java.io.IOException {
    public BerParsingException(String a0) {
    }

    public BerParsingException(String a0, Throwable a1) {
    }
}
