/*
 * Holds one shared NameIndex built from a fixed list of shape attribute names, kept in this order.
 */
package document.model;

import app.io.NameIndex;

public abstract class ShapeAttributes2 {
	public static final NameIndex shapeAttributes = new NameIndex(
			new String[] { "caption-point-x", "caption-point-y", "caption-id", "class-names", "corner-radius",
					"id", "layer", "name", "style-name", "text-style-name", "transform", "z-index",
					"end-cell-address", "end-x", "end-y", "table-background", "anchor-page-number", "anchor-type" });
}
