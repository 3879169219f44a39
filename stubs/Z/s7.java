// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class s7 {
    public SC a;

    public float b;
}
