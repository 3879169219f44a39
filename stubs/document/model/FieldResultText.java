// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldResultText {
    public static <T> T render(Box a0, TextOptions a1) {
        return null;
    }
}
