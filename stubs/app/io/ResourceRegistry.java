// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ResourceRegistry extends app.io.ContextInitializer.Gradients {
    public KeyValueList entries;

    public String idFor(FontData a0) {
        return null;
    }

    public ResourceRegistry(WriterBase a0, int a1) {
    }
}
