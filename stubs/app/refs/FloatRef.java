// Stand-in for a missing part of the document engine: only what its callers use.
package app.refs;

public class FloatRef {
    public float value;
}
