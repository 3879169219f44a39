// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CollatorComparator implements java.util.Comparator<Object> {
    private final java.text.Collator collator;

    public CollatorComparator(java.text.Collator a0, int a1) {
        collator = a0;
    }

    public int compare(Object a, Object b) {
        return collator.compare(String.valueOf(a), String.valueOf(b));
    }
}
