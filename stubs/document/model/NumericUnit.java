// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NumericUnit {
    public <T> T convert(Object a0) {
        return null;
    }

    public Object value;
}
