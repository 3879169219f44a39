// Stand-in for a missing part of the document engine: only what its callers use.
package common;

public class PartList {
    public String add(document.MimePart a0) {
        return null;
    }
}
