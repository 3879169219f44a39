// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class WriteHelper {
    public static void writeTextSplitSpaces(WriterContext a0, String a1) {
    }
}
