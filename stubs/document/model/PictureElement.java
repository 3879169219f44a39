// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PictureElement {
    public static class Descriptor {
        public Object value;
    }

    public document.model.PictureElement.Descriptor getDescriptor() {
        return null;
    }
}
