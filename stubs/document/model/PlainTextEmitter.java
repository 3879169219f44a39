// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PlainTextEmitter extends DocumentVisitor {
    public Document2 document;

    public Object context;

    public StringBuilder textBuffer;

    public StringBuilder rawBuffer;

    public StringBuilder current;

}
