// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class EntryRef {
    public int endPage;

    public Object endRef;

    public ParsedValue mark;

    public app.io.IntList owner;

    public int pageOf(Object a0) {
        return 0;
    }

    public int startPage;

    public Object startRef;
}
