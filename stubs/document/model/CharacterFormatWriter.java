// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CharacterFormatWriter extends document.model.RtfContext.CharFormatWriter {
    public Object borderWriter;

    public CharacterFormatWriter(int a0) {
    }

    public Object colorWriter;

    public ParseContext context;

    public java.util.ArrayList pending;

    public RtfBuilder writer;
}
