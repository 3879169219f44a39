package document.model;

/**
 * Data item that resolves its entries from the graph using the indices stored in its property table.
 */
public class StyleLookup extends Dataset implements SeriesSource {

  @Override
  public int getTypeId() {
    return 13;
  }

  public final SectionProperties getSectionProps() {
    return (SectionProperties) properties().table.get(34);
  }

  /**
   * Returns the item for the index under key 2, or for -1 when that index is not set.
   */
  @Override
  public final SaveToAlbumTask getOptionalItem() {
    LayoutGraph graph = this.graph;
    Object value = this.properties().table.get(2);
    // A missing key 2 is passed on as -1 rather than being treated as an error.
    return graph.itemAt(value != null ? ((Integer) value).intValue() : -1);
  }

  @Override
  public final SaveToAlbumTask getItem() {
    // Key 1 must be set; a missing entry makes the unboxing throw.
    return this.graph.itemAt(((Integer) this.properties().table.get(1)).intValue());
  }

  @Override
  public final SaveToAlbumTask getItemRange() {
    // Key 1 gives the start and key 0 the second argument of the range.
    return this.graph.rangeAt(((Integer) this.properties().table.get(1)).intValue(), ((Integer) this.properties().table.get(0)).intValue());
  }
}
