// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AbsolutePositionTab {
    public int alignment;

    public int leader;

    public int relativeTo;
}
