/*
 * Holds four tables mapping position codes to RTF control words for anchoring shapes and drawing
 * objects, horizontally and vertically. In every table code 0 is margin and 1 is page. Code 2 is
 * column for horizontal tables and paragraph for vertical ones.
 */
package document.model;

import app.io.KeywordMap;

public abstract class PositionKeywords {
    public static final KeywordMap shapeXKeywords = new KeywordMap(true);
    public static final KeywordMap shapeYKeywords = new KeywordMap(true);
    public static final KeywordMap docXKeywords = new KeywordMap(true);
    public static final KeywordMap docYKeywords = new KeywordMap(true);

    static {
        shapeXKeywords.put(2, "\\shpbxcolumn");
        shapeXKeywords.put(0, "\\shpbxmargin");
        shapeXKeywords.put(1, "\\shpbxpage");
        shapeYKeywords.put(0, "\\shpbymargin");
        shapeYKeywords.put(2, "\\shpbypara");
        shapeYKeywords.put(1, "\\shpbypage");
        docXKeywords.put(2, "\\dobxcolumn");
        docXKeywords.put(0, "\\dobxmargin");
        docXKeywords.put(1, "\\dobxpage");
        docYKeywords.put(0, "\\dobymargin");
        docYKeywords.put(2, "\\dobypara");
        docYKeywords.put(1, "\\dobypage");
    }

}
