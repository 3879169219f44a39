/*
 * Node of kind 11 whose style is the writer's style at the index stored under property 2, or at -1
 * when that property is absent.
 */
package document.model;

public final class PropertyNode2 extends NodeBase implements SeriesSource {
    @Override
    public final int getKind() {
        return 11;
    }

    @Override
    public final PortBox getStyle() {
        PendingWriter pendingWriter = this.writer;
        Object value = getProperties().table.lookup(2);
        return pendingWriter.styleAt(value != null ? ((Integer) value).intValue() : -1);
    }
}
