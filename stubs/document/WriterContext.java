// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class WriterContext {
    public String formatLetterSpacing(Integer a0) {
        return null;
    }

    public app.io.IntList owner;

    public static void reportUnsupported(int a0, String a1, boolean a2, boolean a3) {
    }

    public double scale;

    public void skipProperties() {
    }

    public static boolean usesDefaults(PropertySource a0, boolean a1) {
        return false;
    }

    public XmlWriter writer;
}
