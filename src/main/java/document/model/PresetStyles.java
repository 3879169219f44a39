/*
 * Fills one shared ShapeHelper, once at class load, with preset ShapeNode styles in six groups of
 * three keys, each group cycling through mostly the same font fills.
 */
package document.model;

import app.document.ShapeNode;
import text.FontSpec;

public final class PresetStyles extends StyleBase {

	public static final ShapeHelper DEFAULTS;

	static {
		DEFAULTS = new ShapeHelper(19);

		// Keys 1 to 3 pair a split cell of 12 with font fills of 85 percent, 95 percent and a 25
		// percent pattern, and no table type.
		DEFAULTS.
			setStyle(1, new ShapeNode(
			24,
			new WeightedSplitCell(12,(DoubleAttributeNode)null),
			new FontSpec(0,0,Units.percent(85.0)),
			null));
		DEFAULTS.
			setStyle(2, new ShapeNode(
			24,
			new WeightedSplitCell(12,(DoubleAttributeNode)null),
			new FontSpec(0,0,Units.percent(95.0)),
			null));
		DEFAULTS.
			setStyle(3, new ShapeNode(
			24,
			new WeightedSplitCell(12,(DoubleAttributeNode)null),
			new FontSpec(0,Units.PATTERN,Units.patternPercent(25.0)),
			null));

		// Keys 9 to 11 repeat keys 1 to 3 with TableType 0.
		DEFAULTS.
			setStyle(9, new ShapeNode(
			24,
			new WeightedSplitCell(12,(DoubleAttributeNode)null),
			new FontSpec(0,0,Units.percent(85.0)),
			new TableType(0)
			));
		DEFAULTS.
			setStyle(10, new ShapeNode(
			24,
			new WeightedSplitCell(12,(DoubleAttributeNode)null),
			new FontSpec(0,0,Units.percent(95.0)),
			new TableType(0)
			));
		DEFAULTS.
			setStyle(11, new ShapeNode(
			24,
			new WeightedSplitCell(12,(DoubleAttributeNode)null),
			new FontSpec(0,Units.PATTERN,Units.patternPercent(25.0)),
			new TableType(0)
			));

		// Keys 17 to 19 drop the split cell, pass 2 as the font's first argument and use TableType
		// 1.
		DEFAULTS.
			setStyle(17, new ShapeNode(
			24,
			null,
			new FontSpec(2,0,Units.percent(85.0)),
			new TableType(1)
			));
		DEFAULTS.
			setStyle(18, new ShapeNode(
			24,
			null,
			new FontSpec(2,0,Units.percent(95.0)),
			new TableType(1)
			));
		DEFAULTS.
			setStyle(19, new ShapeNode(
			24,
			null,
			new FontSpec(2,Units.PATTERN,Units.patternPercent(25.0)),
			new TableType(1)
			));

		// Keys 25 to 27 match 17 to 19 except for TableType 2.
		DEFAULTS.
			setStyle(25, new ShapeNode(
			24,
			null,
			new FontSpec(2,0,Units.percent(85.0)),
			new TableType(2)
			));
		DEFAULTS.
			setStyle(26, new ShapeNode(
			24,
			null,
			new FontSpec(2,0,Units.percent(95.0)),
			new TableType(2)
			));
		DEFAULTS.
			setStyle(27, new ShapeNode(
			24,
			null,
			new FontSpec(2,Units.PATTERN,Units.patternPercent(25.0)),
			new TableType(2)
			));

		// Keys 33 to 35 use a split cell of 0 and no table type.
		DEFAULTS.
			setStyle(33, new ShapeNode(
			24,
			new WeightedSplitCell(0,(DoubleAttributeNode)null),
			new FontSpec(0,0,Units.percent(85.0)),
			null));
		DEFAULTS.
			setStyle(34, new ShapeNode(
			24,
			new WeightedSplitCell(0,(DoubleAttributeNode)null),
			new FontSpec(0,0,Units.percent(95.0)),
			null));
		// Key 35 alone also gives its split cell the 25 percent pattern.
		DEFAULTS.
			setStyle(35, new ShapeNode(
			24,
			new WeightedSplitCell(Units.PATTERN,Units.percent(25.0)),
			new FontSpec(0,Units.PATTERN,Units.patternPercent(25.0)),
			null));

		// Keys 41 to 43 repeat 25 to 27, except key 42 passes null where the others give a
		// percentage.
		DEFAULTS.
			setStyle(41, new ShapeNode(
			24,
			null,
			new FontSpec(2,0,Units.percent(85.0)),
			new TableType(2)
			));
		DEFAULTS.
			setStyle(42, new ShapeNode(
			24,
			null,
			new FontSpec(2,0,null),
			new TableType(2)
			));
		DEFAULTS.
			setStyle(43, new ShapeNode(
			24,
			null,
			new FontSpec(2,Units.PATTERN,Units.patternPercent(25.0)),
			new TableType(2)
			));
	}

	public PresetStyles(LayoutContext2 line) {
		super(line);
	}
}
