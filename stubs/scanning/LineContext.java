// Stand-in for a missing part of the document engine: only what its callers use.
package scanning;

public class LineContext {
    public int controlCount;

    public Object currentLine;

    public Object currentTypes;

    public Object previousLine;

    public Object previousTypes;

    public document.model.FieldBlock source;
}
