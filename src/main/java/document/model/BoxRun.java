/*
 * Chart context of kind 15 whose start and end points come from the plot, using the axis bounds
 * entries at index 1 and index 0.
 */
package document.model;

public final class BoxRun extends ChartContext implements LayoutEdge {

	public float maxWidth;

	@Override
	public final int getKind() {
		return 15;
	}

	@SuppressWarnings("unchecked")
	public final float getMaxWidth() {
		// NaN marks the cached maximum as not yet computed; the scan starts at 0 and skips missing
		// points, so all-negative or all-missing data caches 0.
		if (Float.isNaN(maxWidth)) {

			maxWidth = (float) 0;

			for (DataSeries series : (Iterable<DataSeries>) getSeries()) {
				for (int i = 0; i < series.getPointCount(); ++i) {
					ContentPart2 part = series.getValues().itemAt(i);
					if (ContentPart2.isMissing(part)) {
						continue;
					}
					maxWidth = Math.max(maxWidth, part.getValue());
				}
			}
		}
		return maxWidth;
	}

	@Override
	public final PortBox getStartPoint() {
		return plot.startPointAt(
				(Integer) getAxis().bounds.get(1));
	}

	@Override
	public final PortBox getEndPoint() {

		return plot.endPointAt(
				(Integer) getAxis().bounds
						.get(1),
				(Integer) getAxis().bounds.get(0));
	}
}
