// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FileInfoBlock {
    public Object mainRangesA;

    public Object mainRangesB;

    public Object mainRangesC;

    public Object otherRangesA;

    public Object otherRangesB;

    public Object otherRangesC;
}
