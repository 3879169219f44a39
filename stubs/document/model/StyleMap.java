// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleMap {
    public util.EntryMap entries;

    public <T> T get(String a0) {
        return null;
    }

    public void put(String a0, String a1) {
    }

    public void putLength(Object a0, String a1, double a2) {
    }

    public void putPercent(double a0, String a1) {
    }
}
