// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ElementHandlerBase {
    public void processElement(String a0, ElementContext a1, DefaultProperties a2, boolean a3, boolean a4) {
    }
}
