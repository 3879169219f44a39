// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Descriptor {
    public int alignment;

    public Descriptor(DescriptorSource a0) {
    }

    public boolean enabled;

    public boolean explicit;

    public int index;

    public Object visible;
}
