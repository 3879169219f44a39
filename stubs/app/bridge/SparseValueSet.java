// Stand-in for a missing part of the document engine: only what its callers use.
package app.bridge;

public class SparseValueSet extends com.bykv.vk.openvk.api.proto.ValueSet {
    public SparseValueSet(android.util.SparseArray a0) {
    }
}
