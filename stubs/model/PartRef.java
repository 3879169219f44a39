// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class PartRef {
    public Integer getId() {
        return null;
    }

    public String name;
}
