// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NumberingLevel2 {
    public int id;
}
