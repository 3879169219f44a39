// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleContext extends BlockList {
    public boolean applyMarkFormat;

    public boolean breakAfter;

    public boolean breakBefore;

    public boolean breakBeforeNextParagraph;

    public int cellSetting;

    public int dropCapLength;

    public boolean dropCapWholeWord;

    public boolean hasContent() {
        return false;
    }

    public Object listStyleName;

    public int numberingSetting;

    public int outlineLevel;

    public ParagraphProperties paragraphProperties;

    public StyleOps runProperties;

    public String startValue;

    public StyleContext() {
    }

    public StyleContext(Document a0) {
    }

    public Object styleName;

    public DirectedText text;

    public ChartProperties textProperties;
}
