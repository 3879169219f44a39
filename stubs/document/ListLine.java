// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class ListLine {
    public ListLine(int a0) {
    }

    public ListLine(String a0, int a1, int a2) {
    }

    public boolean pageBreak;

    public lists.ListMatch match;
}
