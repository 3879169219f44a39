package document.model;

/**
 * Supplies minimum and maximum column widths.
 */
public interface BoundsProvider extends MetricsSource
{
	ColumnWidth getMinBounds();
	ColumnWidth getMaxBounds();
}
