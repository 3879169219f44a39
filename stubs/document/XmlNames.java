// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class XmlNames {
    public static Object qualify(String a0, String a1) {
        return null;
    }
}
