// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChangeInfo {
    public Object author;

    public Object date;

    public Object formatted;

    public Object plain;
}
