// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class ItemList3 {
    public java.util.ArrayList elements;
}
