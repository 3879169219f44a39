// Stand-in for a missing part of the document engine: only what its callers use.
package app.errors;

public class FileFormatException extends RuntimeException {
    public FileFormatException(String a0, int a1) {
    }
}
