// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextValue extends Value {
    public TextValue(String a0) {
    }

    public String text;
}
