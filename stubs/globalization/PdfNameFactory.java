// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class PdfNameFactory {
    public static class Create {
        public globalization.PdfNameFactory.Create.Value getValue() {
            return null;
        }

        public static class Value {
        }
    }

    public static globalization.PdfNameFactory.Create create(String a0) {
        return null;
    }
}
