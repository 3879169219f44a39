// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ExportStatusHandler {
    public ExportStatusHandler() {
    }

    public ExportStatusHandler(String a0, StyledTextBuffer a1, String a2, String a3, String a4, boolean a5, boolean a6) {
    }

}
