/*
 * Captures a style code and a size for a block node. Top-level nodes read the chart body font, and
 * nested nodes read the properties of the block held in their parent entry.
 */
package document.model;

public final class TextDimensions {
    public final int styleCode;
    public final double sizePoints;

    public TextDimensions(BlockNode pp) {
        if (pp.depth == 0) {
            var chart = (pp.owner instanceof Chart) ? pp.owner : null;
            // Without a chart owner or its properties, style 2 and size 0 are used.
            var props = (chart != null) ? chart.properties : null;
            if (props != null) {
                var font = props.getBody().getFont();
                styleCode = font.getStyleCode();
                // 12700 EMU per point
                sizePoints = (font.getMarginLeft() + font.getIndent()) / 12700.0;
            } else {
                styleCode = 2;
                sizePoints = 0;
            }
        } else {
            var technicalTerm = pp.getParentEntry();
            styleCode = ((BlockNode) technicalTerm.second).getProperties().getStyleCode();
            // Unlike the top-level case, this sum is kept as is and not divided by 12700.
            sizePoints = ((BlockNode) technicalTerm.second).getProperties().getMarginLeft()
                    + ((BlockNode) technicalTerm.second).getProperties().getIndent();
        }
    }
}
