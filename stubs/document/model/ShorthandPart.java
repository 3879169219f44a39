// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShorthandPart extends Delimiter {
    public document.model.ShorthandPart.PropertyValue property;

    public static class PropertyValue {
        public Object inheritedValue(boolean a0) {
            return null;
        }

        public Property initialValue(boolean a0) {
            return null;
        }

        public String name;

        public Object set(String a0) {
            return null;
        }
    }
}
