/*
 * A chart dataset of kind 6 that reads integer properties 0, 1 and 33 from its model. Property 33
 * classifies it, and properties 1 and 0 go to the chart to build its start and end port boxes.
 */
package document.model;

public final class ChartValueSource extends Dataset implements RangeSource {

	@Override
	public final int getKind() {
		return 6;
	}

	/**
	 * Returns true only when property 33 holds 1, 2 or 5. The value is unboxed, so a null stored
	 * there throws a NullPointerException.
	 */
	public final boolean isSpecialType() {

		switch ((int) (Integer) getModel().properties
				.getValue(33)) {
			case 1 :
			case 2 :
			case 5 :
				return true;
		}

		return false;
	}

	@Override
	public final PortBox createStart() {
		return chart.createStartBox((Integer) getModel().properties
				.getValue(1));
	}

	@Override
	public final PortBox createEnd() {
		return chart.createEndBox(
				(Integer) getModel().properties.getValue(1),
				(Integer) getModel().properties
						.getValue(0));
	}
}
