// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleQuery {
    public Anchor cache;

    public <T> T find(Object a0, boolean a1, boolean a2) {
        return null;
    }

    public Object key;

    public String[] keys;

    public int level;

    public Object name;

    public app.io.NameIndex names;

    public StyleMatch result;

    public Object sheet;

    public Object strictMatch;
}
