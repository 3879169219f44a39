// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class PageOptions {
    public Object author;

    public Object category;

    public Object comments;

    public Object company;

    public Object createdTime;

    public Object keywords;

    public Object lastPrinted;

    public Object lastSavedTime;

    public Object manager;

    public Object revision;

    public Object subject;

    public Object title;
}
