// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public interface FontProvider {
    FontFace deriveFont(FontFace a0, int a1, boolean a2);

    default <T> T find(String a0) {
        return null;
    }

    FontFace findCachedFont(int a0, String a1);

    default FontFace findFallback(Object a0, char a1, boolean a2) {
        return null;
    }

    default document.model.Utils.FontFace findFallbackFace(document.model.Utils.FontFace a0, int a1, boolean a2) {
        return null;
    }

    FontFace findFallbackFont(int a0, String a1);
}
