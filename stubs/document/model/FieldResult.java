// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldResult {
    public String getCodeText() {
        return null;
    }

    public void parseSwitches() {
    }

    public document.model.FieldResult.RangeValue range;

    public static class RangeValue {
        public static class Start {
            public Object node;
        }

        public document.model.FieldResult.RangeValue.Start start;
    }

    public static class Switches {
        public <T> T getValue(String a0, boolean a1) {
            return null;
        }
    }

    public document.model.FieldResult.Switches switches;
}
