// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BookmarkState {
    public Object endValue;

    public Object flush(String a0, String a1, String a2, Object a3) {
        return null;
    }

    public int id;

    public Object name;

    public Output output;

    public Object pageBreakWriter;

    public void reset() {
    }

    public Object startValue;
}
