// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public interface PdfSink {
    default void append(String a0) {
    }

    default void appendText(String a0) {
    }
}
