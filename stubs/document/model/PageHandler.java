// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PageHandler extends ElementResult {
    public Object block;

    public static Object DEFAULTS;

    public PageHandler(ParseContext a0) {
    }
}
