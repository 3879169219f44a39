// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FontDefaults {
    public int asciiFont;

    public Object bidiFont;

    public int codePage;

    public int complexFont;

    public int defaultFont;

    public Object defaultLanguage;

    public Object eastAsiaFont;

    public int eastAsianFont;

    public int highAnsiFont;

    public void copyTo(Object a0, Object a1) {
    }
}
