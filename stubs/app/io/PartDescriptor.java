// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PartDescriptor {
    public PartDescriptor(Object a0, String a1) {
    }

    public String partName;

    public String getPartName() {
        return null;
    }

    public ArchiveWriter.Relationships relationships;

    public util.SeekableStream stream;
}
