// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class WordDocSummary {
    public app.io.SvgOptions toSvgOptions(Object a0) {
        return null;
    }
}
