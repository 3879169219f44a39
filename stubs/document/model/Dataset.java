// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Dataset implements document.ContextHolder1 {
    public ChartContext chart;

    public PortBox createEnd() {
        return null;
    }

    public PortBox createStart() {
        return null;
    }

    public int getChartType() {
        return 0;
    }

    public SaveToAlbumTask getItem() {
        return null;
    }

    public SaveToAlbumTask getItemRange() {
        return null;
    }

    public int getKind() {
        return 0;
    }

    public DocumentModel getModel() {
        return null;
    }

    public SaveToAlbumTask getOptionalItem() {
        return null;
    }

    public CurveH getProperties() {
        return null;
    }

    public int getTypeId() {
        return 0;
    }

    public LayoutGraph graph;

    public StyleOps properties() {
        return null;
    }
}
