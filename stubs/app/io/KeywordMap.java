// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class KeywordMap extends document.model.EntryField {
    public String add(int a0, String a1) {
        return null;
    }

    public void append(int a0, String a1) {
    }

    public void applyOpacity(float a0, float a1, engine.ContentWriter a2, session.Session a3) {
    }

    public Object applyTransform(Matrix2 a0, engine.ContentWriter a1) {
        return null;
    }

    public app.io.LayoutRecord.BoundsValue bounds;

    public boolean contains(String a0) {
        return false;
    }

    public Object content;

    public document.model.Revision current;

    public TableDefaults defaults;

    public ParseStateHolder entries;

    public <T> T find(byte[] a0, ImageSource a1) {
        return null;
    }

    public static io.MatchList findAll(KeywordMap a0, String a1, int a2) {
        return null;
    }

    public Object findImage(byte[] a0, engine.ColorSpace a1) {
        return null;
    }

    public <T> T get(int a0, String a1) {
        return null;
    }

    public <T> T getOrDefault(Object a0, String a1) {
        return null;
    }

    public boolean isMatch(String a0) {
        return false;
    }

    public KeywordMap(Object a0) {
    }

    public KeywordMap(Object a0, Object a1) {
    }

    public KeywordMap(Object a0, Object a1, Object a2) {
    }

    public <T> T lookup(String a0) {
        return null;
    }

    public <T> T lookup(int a0, String a1) {
        return null;
    }

    public <T> T match(String a0) {
        return null;
    }

    public static util.MatchList matchAll(KeywordMap a0, String a1, int a2) {
        return null;
    }

    public ParseResult matcher(String a0) {
        return null;
    }

    public Object matcherCache;

    public static boolean matches(String a0) {
        return false;
    }

    public RegexMatch matchFrom(int a0, String a1) {
        return null;
    }

    public boolean moveNext() {
        return false;
    }

    public String nameOf(int a0, String a1) {
        return null;
    }

    public Declaration outline(Declaration a0, common.StrokeOffset a1) {
        return null;
    }

    public java.util.regex.Pattern pattern;

    public Object put(byte[] a0, ImageSource a1, CachedImage a2) {
        return null;
    }

    public void put(int a0, String a1) {
    }

    public void put(ByteState a0, String a1) {
    }

    public void putImage(byte[] a0, engine.ColorSpace a1, engine.ImageRef a2) {
    }

    public void putName(String a0, String a1) {
    }

    public String replace(Object a0, String a1) {
        return null;
    }

    public String replaceAll(String a0, String a1) {
        return null;
    }

    public String resolve(String a0, String a1) {
        return null;
    }

    public Object setSolidColor(ByteState a0, boolean a1, engine.ContentWriter a2, session.Session a3) {
        return null;
    }

    public Object state;

    public int lookupOrDefault(int a0, String a1) {
        return 0;
    }
}
