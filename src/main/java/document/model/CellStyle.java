/*
 * Flat value record of table-cell formatting: per-side border widths and colours, margins,
 * padding, spacing, spans and merge state, alignment, header and fit flags, tab stops and grid
 * widths. equals compares these fields, the border set and both arrays, after equalsInternal
 * accepts the object. writeFields emits the fields in a fixed order through the base class's write
 * methods. intern pools equal, unfrozen styles in the settings' values map so that they share one
 * instance.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.BlockUtil;
import app.io.FloatMath;
import app.io.ListUtil;

public final class CellStyle extends BaseStyle {
	public int leftBorderWidth;
	public int rightBorderWidth;
	public int topBorderWidth;
	public int bottomBorderWidth;
	public int leftBorderColor;
	public int rightBorderColor;
	public int topBorderColor;
	public int bottomBorderColor;
	public boolean noWrap;
	public boolean fitText;
	public int cellIndex, columnIndex;
	public int colSpan;
	public int verticalMerge;
	public boolean hideMark;
	public int shadingColor;
	public boolean autoFit;
	public int preferredWidth;
	public int preferredHeight;
	public int topMargin;
	public int textDirection;
	public int bottomMargin;
	public int leftMargin;
	public int rightMargin;
	public int topPadding;
	public int bottomPadding;
	public int leftPadding;
	public int rightPadding;
	public int topSpacing;
	public int bottomSpacing;
	public int leftSpacing;
	public int rightSpacing;
	public int verticalAlignment;
	public int wrapMode;
	public int fitMode;
	public int shadingMode;
	public int rowGap;
	public boolean hasBorder;
	public boolean hasShading;
	public int rowSpan;
	public boolean isHeader;

	public CellStyle(Settings settings) {
		super(settings);
	}

	public int rowIndex;

	/**
	 * May stay null; equals and writeFields pass it on as is.
	 */
	public int tabStops[];

	public int gridWidths[];

	/**
	 * A style with no settings, or one already frozen, is returned unchanged. Otherwise an equal
	 * style already stored in settings.values is returned. On a miss the style is stored as its
	 * own key and value and returned. Example: interning two unfrozen styles with identical fields
	 * under the same settings gives the first instance both times.
	 */
	public static CellStyle intern(CellStyle style) {
		Settings settings = style.settings;
		if (settings == null || style.frozen)
			return style;

		// The lookup matches through equals, so every field compared there decides whether two
		// styles pool together.
		CellStyle canonical = (CellStyle) FloatMath.getValue(settings.values,
				style);
		if (canonical == null) {
			ArrayUtils.putValue(settings.values, style, style);
			canonical = style;
		}

		return canonical;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this)
			return true;
		else if (!equalsInternal(obj))
			return false;
		else {
			// The cast relies on equalsInternal returning false for anything that is not a
			// CellStyle; otherwise this throws ClassCastException.
			CellStyle other = (CellStyle) obj;
			// getBorders creates an empty BorderSet on either side that has none, so comparing
			// styles can allocate.
			return topBorderWidth == other.topBorderWidth
					&& bottomBorderWidth == other.bottomBorderWidth
					&& leftBorderWidth == other.leftBorderWidth
					&& rightBorderWidth == other.rightBorderWidth
					&& topBorderColor == other.topBorderColor
					&& bottomBorderColor == other.bottomBorderColor
					&& leftBorderColor == other.leftBorderColor
					&& rightBorderColor == other.rightBorderColor
					&& noWrap == other.noWrap
					&& fitText == other.fitText
					&& columnIndex == other.columnIndex
					&& rowIndex == other.rowIndex
					&& cellIndex == other.cellIndex
					&& hideMark == other.hideMark
					&& shadingColor == other.shadingColor
					&& colSpan == other.colSpan
					&& verticalMerge == other.verticalMerge
					&& autoFit == other.autoFit
					&& preferredWidth == other.preferredWidth
					&& preferredHeight == other.preferredHeight
					&& topMargin == other.topMargin
					&& textDirection == other.textDirection
					&& bottomMargin == other.bottomMargin
					&& leftMargin == other.leftMargin
					&& rightMargin == other.rightMargin
					&& topPadding == other.topPadding
					&& bottomPadding == other.bottomPadding
					&& leftPadding == other.leftPadding
					&& rightPadding == other.rightPadding
					&& topSpacing == other.topSpacing
					&& bottomSpacing == other.bottomSpacing
					&& leftSpacing == other.leftSpacing
					&& rightSpacing == other.rightSpacing
					&& verticalAlignment == other.verticalAlignment
					&& wrapMode == other.wrapMode
					&& fitMode == other.fitMode
					&& shadingMode == other.shadingMode
					&& rowGap == other.rowGap
					&& hasBorder == other.hasBorder
					&& hasShading == other.hasShading
					&& rowSpan == other.rowSpan
					&& isHeader == other.isHeader
					&& ListUtil.areEqual(getBorders(), other.getBorders())
					&& BlockUtil.arraysEqual(tabStops, other.tabStops)
					&& BlockUtil.arraysEqual(gridWidths, other.gridWidths);
		}
	}

	/**
	 * Writes one value per field in a fixed sequence, then the borders and both arrays; reordering
	 * these calls changes the emitted sequence.
	 */
	@Override
	public final void writeFields() {
		writeInt(topBorderWidth);
		writeInt(bottomBorderWidth);
		writeInt(leftBorderWidth);
		writeInt(rightBorderWidth);
		writeInt(topBorderColor);
		writeInt(bottomBorderColor);
		writeInt(leftBorderColor);
		writeInt(rightBorderColor);
		writeBoolean(noWrap);
		writeBoolean(fitText);
		writeInt(columnIndex);
		writeInt(cellIndex);
		writeBoolean(hideMark);
		writeInt(shadingColor);
		writeInt(colSpan);
		writeInt(verticalMerge);
		writeBoolean(autoFit);
		writeInt(preferredWidth);
		writeInt(preferredHeight);

		writeInt(topMargin);
		writeInt(textDirection);
		writeInt(bottomMargin);
		writeInt(leftMargin);
		writeInt(rightMargin);
		writeInt(topPadding);
		writeInt(bottomPadding);
		writeInt(leftPadding);
		writeInt(rightPadding);
		writeInt(topSpacing);
		writeInt(bottomSpacing);
		writeInt(leftSpacing);
		writeInt(rightSpacing);
		writeInt(verticalAlignment);
		writeInt(wrapMode);
		writeInt(fitMode);
		writeInt(shadingMode);
		writeInt(rowGap);
		writeBoolean(hasBorder);
		writeBoolean(hasShading);
		writeInt(rowSpan);
		writeBoolean(isHeader);
		// Using getBorders rather than the field means an empty set is written when none was
		// assigned.
		writeObject(getBorders());
		writeIntArray(tabStops);
		writeIntArray(gridWidths);
	}

	/**
	 * Checks only the chosen side: with left false and rightBorderColor of -1 it returns true,
	 * whatever leftBorderColor holds.
	 */
	public final boolean isNegative(boolean left) {
		return left ? leftBorderColor < 0 : rightBorderColor < 0;

	}
	public BorderSet borders;

	/**
	 * Never returns null; the set is created with this style's settings on first use.
	 */
	public final BorderSet getBorders() {
		if (borders == null)
			borders = new BorderSet(settings, false);
		return borders;
	}
}
