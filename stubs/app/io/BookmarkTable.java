// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class BookmarkTable extends document.model.PassTable implements app.io.PathSink.Tables {
    public Object cipher;

    public document.DiagramElement.Content content;

    public document.model.ElementNode2.LayoutValue layout;

    public document.model.ChartContext output;

    public IntList owner;

    public Object parse;

    public document.model.ColumnSource.Reader reader;

    public Object record;

    public Object resolution;

    public static interface Resources {
    }

    public app.io.BookmarkTable.Resources resources;

    public document.model.Settings settings;

    public Object state;

    public Object tableReader;

    public Object value;
}
