// Stand-in for a missing part of the document engine: a picture loaded and converted to another format.
package document;

public class ValueHolder {
    public Object content;

    public Object resources;

    public long size;
}
