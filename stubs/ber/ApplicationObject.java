// Stand-in for a missing part of the document engine: only what its callers use.
package ber;

public class ApplicationObject implements ber.BerObject {
    public ApplicationObject(boolean a0, int a1, byte[] a2) {
    }
}
