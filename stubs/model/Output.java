// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class Output {
    public void closeElement(boolean a0) {
    }

    public void intAttr(int a0, String a1) {
    }

    public void startElement(String a0) {
    }

    public void writeAttr(String a0, document.model.BlockContexts.List.Format a1) {
    }

    public void writeElement(String a0, String a1) {
    }

    public void writeValueElement(String a0, String a1, Object a2) {
    }
}
