// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListStyleInfo extends ElementState {
    public java.util.ArrayList levelStyleNames;

    public Object modified;

    public String name;

    public document.model.ListDescriptor.Numbering numbering;

    public document.model.ListStyleInfo.TextPropertiesValue textProperties;

    public static class TextPropertiesValue {
        public void applyTo(Object a0, Object a1) {
        }
    }
}
