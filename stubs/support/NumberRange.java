// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class NumberRange extends document.model.Document2 {
    public NumberRange(int a0, int a1) {
    }
}
