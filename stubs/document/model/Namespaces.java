// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Namespaces {
    public static String qualify(String a0, String a1) {
        return null;
    }
}
