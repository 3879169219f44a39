// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RecordState {
    public int count;

    public boolean defaultLocked;

    public int defaultPriority;

    public boolean defaultQFormat;

    public boolean defaultSemiHidden;

    public boolean defaultUnhide;

    public util.EntryMap entries;

    public boolean lockedDefault;

    public Object maxStyleIndex;

    public void populate() {
    }

    public int priorityDefault;

    public boolean quickFormatDefault;

    public boolean semiHiddenDefault;

    public boolean unhideUsedDefault;
}
