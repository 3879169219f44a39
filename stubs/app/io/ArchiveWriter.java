// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ArchiveWriter {
    public ArchiveWriter() {
    }

    public ArchiveWriter(int a0) {
    }

    public util.EntryMap entries;

    public document.model.StyleDefinition findEntry(String a0) {
        return null;
    }

    public void finishLoad() {
    }

    public PartTable partTable;

    public static class Relationships {
        public String add(String a0, String a1, boolean a2) {
            return null;
        }

        public String add(String a0, String a1, String a2, boolean a3) {
            return null;
        }
    }

    public app.io.ArchiveWriter.Relationships relationships;

    public void writeTo(document.model.ByteSink a0) {
    }

    public void writeTo(ByteSink a0) {
    }
}
