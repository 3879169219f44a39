// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SubentryCollector {
    public BookmarkFieldProcessor processor;

    public ParsedValue entry;

    public NodePosition segmentStart;

    public SubentryCollector(Box a0, boolean a1, boolean a2) {
    }

    public StringBuilder text;
}
