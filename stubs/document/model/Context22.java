// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Context22 {
    public void write(String a0, XmlWriter a1) {
    }
}
