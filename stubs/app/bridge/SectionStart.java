// Stand-in for a missing part of the document engine: only what its callers use.
package app.bridge;

public class SectionStart {
    public SectionStart(android.util.SparseArray a0, com.bykv.vk.openvk.api.proto.PluginValueSet a1) {
    }
}
