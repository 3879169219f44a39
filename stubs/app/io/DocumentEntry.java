// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class DocumentEntry {
    public DocumentEntry(String a0, String a1) {
    }

    public StreamReader stream;
}
