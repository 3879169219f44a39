// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class ae {
    public float a;

    public float b;

    public float c;

    public float d;

    public float e;

    public float f;

    public float g;
}
