// Stand-in for a missing part of the document engine: only what its callers use.
package ber;

public interface BerObject {
    default Object toObject() {
        return null;
    }
}
