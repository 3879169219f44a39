// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NoteStyles {
    public static int referenceStyleFor(int a0) {
        return 0;
    }
}
