// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LatentStyles extends RecordState {
    public boolean defLockedState;

    public boolean defQFormat;

    public boolean defSemiHidden;

    public int defUIPriority;

    public boolean defUnhideWhenUsed;

    public app.io.SortedIntMap exceptions;

    public boolean unhideWhenUsedDefault;
}
