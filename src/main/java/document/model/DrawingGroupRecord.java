/*
 * Reads and writes a drawing-group record: a header of four ints, then one pair of ints per
 * FileIdCluster. read and write mirror each other, so the layout written matches the layout read.
 * toString lists the header and then each cluster on its own line.
 */
package document.model;

import app.io.ListUtil;
import app.io.RawSource;
import app.io.StringEscaper;
import java.util.ArrayList;

public final class DrawingGroupRecord extends FrameItem
{
    public int maxShapeId;
    public int shapeCount;
    public int drawingCount;
    public final ArrayList fileIdClusters;
    
    public DrawingGroupRecord() {
        super(61446, 0);
        this.fileIdClusters = new ArrayList();
    }
    
    @Override
    public final void read(final RawSource rawSource) {
        this.maxShapeId = rawSource.readInt();
        // The stored count is one more than the number of cluster pairs that follow. A stored 3
        // reads two clusters, while a stored 0 or 1 leaves n at zero or below and reads none.
        final int n = rawSource.readInt() - 1;
        this.shapeCount = rawSource.readInt();
        this.drawingCount = rawSource.readInt();
        for (int i = 0; i < n; ++i) {
            final FileIdCluster element = new FileIdCluster();
            element.drawingId = rawSource.readInt();
            element.shapeIdCount = rawSource.readInt();
            ListUtil.add(this.fileIdClusters, element);
        }
    }
    
    @Override
    public final void write(final RecordWriter writer) {
        writer.writeInt(this.maxShapeId);
        // Adds back the 1 that read subtracts, so the count field matches the clusters actually
        // written.
        writer.writeInt(this.fileIdClusters.size() + 1);
        writer.writeInt(this.shapeCount);
        writer.writeInt(this.drawingCount);
        for (int i = 0; i < this.fileIdClusters.size(); ++i) {
            final FileIdCluster cluster = (FileIdCluster)this.fileIdClusters.get(i);
            writer.writeInt(cluster.drawingId);
            writer.writeInt(cluster.shapeIdCount);
        }
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        StringEscaper.appendFormat(sb, "{0}\n", super.toString());
        StringEscaper.appendFormat(sb, "SpidMax:{0:X}, FidclCount:{1}, ShapeCount:{2}, DrawingCount:{3}\n", this.maxShapeId, this.fileIdClusters.size(), this.shapeCount, this.drawingCount);
        for (int i = 0; i < this.fileIdClusters.size(); ++i) {
            StringEscaper.appendFormat(sb, "{0}\n", ((FileIdCluster)this.fileIdClusters.get(i)).toString());
        }
        return sb.toString();
    }
}
