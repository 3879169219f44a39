// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleQuery {
    public java.util.HashMap cache;

    public <T> T find(Object a0, boolean a1, boolean a2) {
        return null;
    }

    public Object key;

    public Object[] keys;

    public int level;

    public Object name;

    public String[] names;

    public void resolveFrom(Object a0) {
    }

    public StyleMatch result;

    public Object sheet;

    public Object strictMatch;
}
