// Stand-in for a missing part of the document engine: only what its callers use.
package ber;

public class BerTaggedObject extends ber.TaggedObject {
    public BerTaggedObject(boolean a0, int a1, Object a2) {
    }
}
