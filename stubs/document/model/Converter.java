// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Converter {
    public <T> T convert(double a0) {
        return null;
    }
}
