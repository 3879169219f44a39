// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MatchSpec {
    public int id;

    public Object[] keys;

    public Object[] values;
}
