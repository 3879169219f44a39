// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class ListLevel {
    public int value;

    public static model.ListLevel root;

    public ListLevel(int a0) {
    }
}
