// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Triplet {
    public int first;

    public int second;

    public int third;
}
