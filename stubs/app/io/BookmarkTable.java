// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class BookmarkTable extends document.model.PassTable implements app.io.PathSink.Tables {
    public Object cipher;

    public Object content;

    public Object layout;

    public Object output;

    public ValueBox owner;

    public Object parse;

    public Object reader;

    public Object record;

    public Object resolution;

    public static interface Resources {
    }

    public app.io.BookmarkTable.Resources resources;

    public document.model.RenderSettings settings;

    public Object state;

    public Object tableReader;

    public Object value;
}
