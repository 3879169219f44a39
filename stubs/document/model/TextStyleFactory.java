// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextStyleFactory {
    public static document.model.TextStyleFactory.ALTERNATEValue ALTERNATE;

    public static class ALTERNATEValue {
        public PdfObject2 resolve(int a0) {
            return null;
        }
    }

    public static document.model.TextStyleFactory.NORMALValue NORMAL;

    public static class NORMALValue extends ALTERNATEValue {
    }

    public Object value;

    public TextStyleFactory(Object a0) {
    }
}
