// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RangeMark {
    public Object endBold;

    public Object endItalic;

    public Object endStyle;

    public int getMarkType() {
        return 0;
    }

    public Object startBold;

    public Object startItalic;

    public Object startStyle;
}
