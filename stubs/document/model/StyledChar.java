// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyledChar extends Token implements app.io.TextChar {
    public char ch;

    public static StyledChar EMPTY;

    public PropertyCollection style;

    public StyledChar(char a0, ChartProperties a1) {
    }
}
