// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FileInfoBlock {

    public PageRange mainRangesA;

    public PageRange mainRangesB;

    public PageRange mainRangesC;

    public PageRange otherRangesA;

    public PageRange otherRangesB;

    public PageRange otherRangesC;

    public PageRange pieceTable;
}
