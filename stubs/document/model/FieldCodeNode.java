// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldCodeNode {
    public void ensureParsed() {
    }

    public int fieldType;

    public static class Switches {
        public <T> T getValue(String a0, boolean a1) {
            return null;
        }
    }

    public document.model.FieldCodeNode.Switches switches;
}
