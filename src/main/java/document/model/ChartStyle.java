/*
 * Holds a chart style's text properties and title styles; knownNames indexes the ten element names
 * this style recognizes.
 */
package document.model;

import app.io.NameIndex;

public final class ChartStyle extends ColorBase
{
    public static final NameIndex knownNames = new NameIndex(new String[] { "title", "desc", "catLst", "styleLbl", "scene3d", "extLst", "style", "txPr", "sp3d", "flatTx" });

    public Theme textProps;
    public TextStyles title;
}
