// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LatentStyles {
    public int count;

    public boolean defaultLocked;

    public boolean defLockedState;

    public boolean defQFormat;

    public boolean defSemiHidden;

    public int defUIPriority;

    public boolean defUnhideWhenUsed;

    public util.EntryMap entries;

    public app.io.SortedIntMap exceptions;

    public boolean lockedDefault;

    public int priorityDefault;

    public boolean quickFormatDefault;

    public boolean semiHiddenDefault;

    public boolean unhideWhenUsedDefault;
}
