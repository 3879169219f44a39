/*
 * Text node with type code 73 that holds a format source and a name.
 */
package document.model;

public final class TextItem2 extends TextBase {
    public FormatSource source;
    public String name;

    @Override
    public final int getType() {
        return 73;
    }
}
