// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextTransform {
    public common.PictState.Pattern pattern;

    public Object replacement;

    public String format(ContentContext a0) {
        return null;
    }
}
