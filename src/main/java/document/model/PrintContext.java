/*
 * Gathers the tables, sections, colours and a text buffer used for output, and writes that buffer
 * as two bytes per character, low byte first.
 */
package document.model;

import app.io.RawSource;
import colors.ColorTable;
import fonts.FontSpec;

public final class PrintContext
{
    public int             depth;
    public StyleSheetData  styleSheet;
    public StringBuilder   text;
    public ContentContext  listTable;
    public RunTable        fontTable;
    public FontSpecHolder  relations;
    public RecordReader    firstSection;
    public RecordReader    lastSection;
    public FontSpec        pageCount;
    public ColorTable      colorTable;
    public int             offset;
    
    // Writes the text as UTF-16LE and returns the number of characters.
    public final int writeChars(RawSource p_to)
    {
        // text must be non-null; the returned count is in characters, so the bytes written are
        // twice that number.
        for(int index = 0; index < this.text.length(); ++index)
        {
            char ch = this.text.charAt(index);
            p_to.writeByte((byte)ch);
            p_to.writeByte((byte)(ch >> 8));
        }
        
        return this.text.length();
    }
}
