/*
 * Node holding a fixed string that, when applied, is written to the converter's target, which must
 * be an Output.
 */
package document.model;

public final class TextContent extends LinkedNode2 {
    public final String text;

    @Override
    public final void apply(DocumentConverter docConverter) {
        String value = this.text;
        Output target = (Output)docConverter.target;
        target.write(value);
    }

    public TextContent(String value) {
        this.text = value;
    }
}
