// Stand-in for a missing part of the document engine: only what its callers use.
package ber;

public class DefiniteTaggedObject extends ber.TaggedObject {
    public DefiniteTaggedObject(boolean a0, int a1, Object a2, int a3) {
    }
}
