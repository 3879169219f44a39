/*
 * Plain mutable holder for a writer, a visibility flag, a font, a name and a parent.
 */
package app.io;

public final class ResourceEntry {
    public PdfWriter writer;
    public boolean visible;
    public StreamReader font;
    public String name;
    public Load parent;
}
