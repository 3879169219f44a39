// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class EntryTextFilter {
    public static class Figures {
    }

    public boolean figures;

    public int firstOffset;

    public Object keepLineBreaks;

    public int level;

    public Object preserveTabs;

    public java.util.ArrayList spans;

    public TextSpan lastSpan;
}
