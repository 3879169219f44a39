// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PhoneticGuide {
    public int alignment;

    public int baseFontSize;

    public ItemList baseText;

    public Object extraProperty;

    public int raise;

    public int rubyFontSize;

    public ItemList rubyText;
}
