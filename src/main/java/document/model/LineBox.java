package document.model;

import app.io.BlockUtil;
import app.io.DataUtils;
import app.io.SizedFont;

/**
 * Horizontal metrics of the start of a line of a shape node.
 */
public final class LineBox {

	public ShapeNode2 node;

	public double top;

	public double bottom;

	public double indent;

	public double spacing;

	public double width;

	/**
	 * Whether the width came from an anchored element rather than from measured text.
	 */
	public boolean hasFixedWidth;

	/**
	 * Create new line box for given node.
	 * 
	 * @param style
	 *            The style passed to the writer state and tab stop lookup.
	 * @param node
	 *            The shape node to create a line box for.
	 * @return The created line box.
	 */
	public static LineBox create(int style, final ShapeNode2 node) {
		TableCellStyle selfProperties = node.createProperties(3);
		TableCellStyle parentProperties = node.createProperties(19);

		DocWriterState docState = new DocWriterState(node, selfProperties, parentProperties, style);

		docState.hasBorder();
		double indentWidth = docState.getIndentWidth();
		double lineStart = docState.getSpacing();
		ElementBase element = docState.getStyleState().getTarget();
		double preferredWidth = 0.0;
		double borderWidth = docState.wrapContext().getFontSize();

		// An anchored element scales its packed size to the font size: the width is the low float
		// times fontSize over the high float.
		if (element != null && borderWidth > 0) {
			float topHeight = 0.0f;
			long dim = element.getPackedSize();
			float paddingScale = (float) (borderWidth) / DataUtils.highFloat(dim);
			topHeight = Float.intBitsToFloat((int) dim);

			preferredWidth = topHeight * paddingScale;
		}

		double boxWidth;
		// With no anchored width, the width of the node's text is measured.
		if (BlockUtil.isZero(preferredWidth)) {
			boxWidth = measureText(node, docState.getText());
		}
		else {
			boxWidth = preferredWidth;
		}

		double maxx = 0.0D;
		int indent = docState.getStyleState().getHeight();

		// Alignment 0 adds the full width, 1 half of it, 2 nothing; any other value throws.
		switch (indent) {
		case 0:
			maxx = boxWidth;
			break;
		case 1:
			maxx = boxWidth / 2.0D;
			break;
		case 2:
			break;
		default:
            throw new IllegalArgumentException();
		}

		double max = indentWidth + lineStart + maxx;

		int cellType = 2;
		if (docState.usesSecondaryNumbering()) {
			TextPositionTracker0 numbering = node.getStyleHolder().secondaryNumbering;
			if (numbering != null) {
				cellType = numbering.sourceCursor.get(numbering.lastIndex).getKind();
			}
		}
		else {
			TextPositionTracker0 numbering = node.getStyleHolder().primaryNumbering;
			if (numbering != null) {
				cellType = numbering.sourceCursor.get(numbering.lastIndex).getKind();
			}
		}

		double baseline;

		// Kind 0 jumps to the first tab stop at or past the label end, keeping lineStart if none;
		// kind 1 adds one space width; others add no gap.
		switch (cellType) {
		case 0:
			TabStop[] tabStops = LayoutWriter.getTabStops(node, true, style);
			baseline = lineStart;

			for (TabStop tabStop : tabStops) {
				if (tabStop.position >= max) {
					baseline = tabStop.position;
					break;
				}

			}

			break;

		case 1:
			double spaceWidth = measureText(node, " ");
			baseline = max + spaceWidth;

			break;

		default:
			baseline = max;
		}

		LineBox result = new LineBox();
		result.node = node;
		result.top = lineStart;
		result.bottom = baseline;
		// Left edge of the label, for example max 50 and width 20 give 30.
		result.indent = max - boxWidth;
		result.spacing = baseline - max;
		result.width = boxWidth;
		result.hasFixedWidth = !BlockUtil.isZero(preferredWidth);

		return result;
	}

	/**
	 * Measures the text in the node's text style, using a size of 10 when none is set.
	 */
	public static double measureText(final ShapeNode2 node, final String text) {
		node.getStyleHolder();

		ShapeNode styleState = node.getStyleHolder().getTextStyle();

		double fontSize = 10;

		// Only a positive value replaces the default size of 10.
		if (styleState.getIndent() > 0) {
			fontSize = styleState.getIndent();
		}

		SizedFont font = node.getDocument().getFontResolver().createFont(styleState.getDisplayText(), (float) fontSize, styleState.getFlags());

		return font.measureWidth(text);
	}
}
