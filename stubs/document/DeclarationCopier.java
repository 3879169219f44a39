// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class DeclarationCopier {
    public static <T> T copy(app.io.Declaration a0, boolean a1, boolean a2) {
        return null;
    }
}
