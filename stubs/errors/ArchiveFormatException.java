// Stand-in for a missing part of the document engine: only what its callers use.
package errors;

public class ArchiveFormatException extends RuntimeException {
    public ArchiveFormatException(java.util.zip.ZipException a0) {
    }
}
