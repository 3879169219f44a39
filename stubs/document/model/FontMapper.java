// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FontMapper {
    public Object getFontName(int a0, String a1) {
        return null;
    }

    public static FontMapper INSTANCE;

    public String map(String a0) {
        return null;
    }
}
