// Stand-in for a missing part of the document engine: the font table an RTF writer numbers its fonts by.
package document;

public class FontTable {
    public int indexOf(ThemeColor a0) {
        return 0;
    }
}
