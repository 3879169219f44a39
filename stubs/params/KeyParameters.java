// Stand-in for a missing part of the document engine: only what its callers use.
package params;

public class KeyParameters {
    public Object secretData;
}
