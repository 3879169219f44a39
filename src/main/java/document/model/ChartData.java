/*
 * Chart state container whose constructor builds the buffer (with argument 16), the settings
 * writer and the segment; the plot area and both axes start null, the header and footer styles are
 * unset, and dirty starts false.
 */
package document.model;

public final class ChartData extends KeyValue {
    public final OdtTrackedChangesWriter buffer;
    public final DocumentWriter settings;
    public final Segment state;
    public DefaultProperties plotArea = null;
    public ChartAxis primaryAxis = null;
    public ChartAxis secondaryAxis = null;
    public boolean dirty = false;
    public HeaderFooterStyle headerStyle;
    public HeaderFooterStyle footerStyle;

    public ChartData() {
        OdtTrackedChangesWriter odtTrackedChanges = new OdtTrackedChangesWriter(16);
        this.buffer = odtTrackedChanges;
        this.settings = new DocumentWriter();
        this.state = new Segment();
    }
}
