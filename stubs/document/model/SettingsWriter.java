// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SettingsWriter {
    public static void writeDivs(XmlWriter a0, Object a1, int a2) {
    }

    public static void writeFrameset(XmlWriter a0, Object a1, boolean a2, boolean a3, String a4) {
    }
}
