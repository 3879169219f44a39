/*
 * Builds the CSS style of one text run from a shape's formatting and appends it to a target style.
 * First the run's own properties are set, including font, size, weight, decoration, spacing,
 * alignment, color, visibility, background and border. Then the container format adds vertical
 * alignment and line height. Next, every property the run left unset is copied from the shared
 * defaults. Last, the override bits are applied so they win over both.
 */
package document.model;

import app.io.IndexIterator;
import java.util.Iterator;
import app.io.ByteState;
import app.io.MathUtil;

public class StyleDefaults {

    /**
     * Shared default style built once in the static block. buildStyle copies every entry whose
     * name the run left unset.
     */
    public static final StyleWriter2 defaults;

    static {
        StyleWriter2 w = new StyleWriter2();
        defaults = w;
        w.setColor("color", ByteState.DEFAULT);
        defaults.setKeyword("display", "inline");
        defaults.setFontFamily("Times New Roman");
        defaults.setLength(4, "font-size", 10.0);
        defaults.setKeyword("font-style", "normal");
        defaults.setKeyword("font-variant", "normal");
        defaults.setKeyword("font-weight", "normal");
        defaults.setKeyword("letter-spacing", "normal");
        defaults.setKeyword("text-transform", "none");
        defaults.setKeyword("vertical-align", "baseline");
        defaults.setTextDecoration(new ValueArray(new CssValue[]{CssValue.NONE}));
        defaults.setBorder(BorderNames.expand("border"), CssValue.NONE, CssValue.MEDIUM, CssValue.CURRENT_COLOR);
        defaults.setKeyword("background-color", "transparent");
    }

    /**
     * Builds the style of one text run and merges it into target. Bits of overrideFlags
     * override the result: 4 clears text decoration, 1 resets borders and 2 makes the background transparent.
     * Only the run's own properties plus unset defaults are added.
     */
    public static void buildStyle(StyleWriter2 target, ShapeNode shape, int i, int overrideFlags, FontMapper fontMapper, TableHelper tableHelper, boolean z) {
        StyleWriter2 runStyle = new StyleWriter2();
        Options childProperties = runStyle.properties;
        String fontName = shape.getFontName(i);
        // A run counts as complex when the shape says so or when flag 268 is set. The complex case
        // then takes weight, italic and size from flags 250 and 260 and from the complex script
        // size.
        boolean complexRun = shape.isComplexScript() || LayoutUtils.hasFlag((IndexedStore) shape.target, 268);
        if (complexRun) {
            LayoutUtils.hasFlag((IndexedStore) shape.target, 250);
        } else {
            shape.isBold();
        }
        if (complexRun) {
            LayoutUtils.hasFlag((IndexedStore) shape.target, 260);
        } else {
            shape.isItalic();
        }

        // The font name is always passed through the mapper, so the family is set even when the
        // mapper changes it.
        runStyle.setFontFamily(fontMapper.map(fontName));

        boolean complexScript = shape.isComplexScript() || LayoutUtils.hasFlag((IndexedStore) shape.target, 268);
        double fontSize = complexScript ? (double) shape.getComplexScriptSize() : shape.getFontSize();
        int scriptPosition = ((Integer) LayoutUtils.getValue((IndexedStore) shape.target, 210)).intValue();
        if (scriptPosition != 0) {
            // Any nonzero value 210 shrinks the size to two thirds. Example: 12.0 becomes 8.0.
            fontSize *= 0.6666666666666666d;
        }
        runStyle.setLength(4, "font-size", fontSize);
        // Bold is set when any of several sources says so: the script-specific bold, flag 90,
        // strong or heavy.
        if ((complexScript ? LayoutUtils.hasFlag((IndexedStore) shape.target, 250) : shape.isBold()) || LayoutUtils.hasFlag((IndexedStore) shape.target, 90) || shape.isStrong() || shape.isHeavy()) {
            runStyle.setKeyword("font-weight", "bold");
        }
        if (complexScript ? LayoutUtils.hasFlag((IndexedStore) shape.target, 260) : shape.isItalic()) {
            runStyle.setKeyword("font-style", "italic");
        }
        if (LayoutUtils.hasFlag((IndexedStore) shape.target, 110)) {
            runStyle.setKeyword("font-variant", "small-caps");
        }
        if (shape.isAllCaps()) {
            runStyle.setKeyword("text-transform", "uppercase");
        }
        // Underline comes from flag 80 or flag 300, and line-through from a nonzero strikethrough.
        // The NONE entry is added only when both are absent, so the property is always set
        // explicitly.
        ValueArray valueArray = new ValueArray();
        if (LayoutUtils.hasFlag((IndexedStore) shape.target, 80) || LayoutUtils.hasFlag((IndexedStore) shape.target, 300)) {
            valueArray.add(CssValue.UNDERLINE);
        }
        if (shape.getStrikethrough() != 0) {
            valueArray.add(CssValue.LINE_THROUGH);
        }
        if (valueArray.values.size() == 0) {
            valueArray.add(CssValue.NONE);
        }
        runStyle.setTextDecoration(valueArray);
        // Value 150 is divided by 20 and written only when the result is nonzero. Example: 40
        // gives a letter spacing of 2.0.
        if (((double) ((Integer) LayoutUtils.getValue((IndexedStore) shape.target, 150)).intValue()) / 20.0d != 0.0d) {
            runStyle.setLength(4, "letter-spacing", ((double) ((Integer) LayoutUtils.getValue((IndexedStore) shape.target, 150)).intValue()) / 20.0d);
        }
        // A nonzero baseline shift takes precedence over subscript. Subscript takes precedence
        // over value 210 being 1.
        if (shape.getBaselineShift() != 0.0) {
            runStyle.setLength(4, "vertical-align", shape.getBaselineShift());
        } else if (shape.isSubscript()) {
            runStyle.setKeyword("vertical-align", "sub");
        } else if (((Integer) LayoutUtils.getValue((IndexedStore) shape.target, 210)).intValue() == 1) {
            runStyle.setKeyword("vertical-align", "super");
        }
        // Without a table helper the run sets no color, so the default color is filled in later.
        if (tableHelper != null) {
            runStyle.setColor("color", tableHelper.resolveColor(shape.getColorRef(), ByteState.DEFAULT));
        }
        if (shape.isHidden()) {
            runStyle.setKeyword("display", "none");
        }

        // An explicit background color wins. Shading is applied only when the color string is
        // empty.
        if (!shape.getBackgroundColor().isEmpty()) {
            runStyle.setColor("background-color", shape.getBackgroundColor());
        } else {
            ChartPluginBase.applyShading(shape.getShading(), runStyle);
        }
        FieldFactory.applyBorder(shape.getBorder(), runStyle, z);

        // Alignment and line spacing come from the format of the owning container
        ContainerNode section = (ContainerNode) (ContainerNode.class.isInstance(shape.target) ? shape.target : null);
        ShapeNode parent = null;
        if (section != null && section.getOwner() != null) {
            parent = ((TableNode) section.getOwner()).getFormat();
        }
        // Alignments 4 and 2 are skipped, so they leave vertical-align to the run or the defaults.
        if (parent != null && parent.getVerticalAlignment() != 4 && parent.getVerticalAlignment() != 2) {
            runStyle.add(new Property("vertical-align", VerticalAlignMap.forAlignment(parent.getVerticalAlignment())));
        }
        // Line height is taken only when the format's line spacing rule is 2. Example: a spacing
        // of 18 gives round(18 / 12 * 100) = 150.
        if (parent != null && ((LineSpacing) ((PropertyStore) parent.target).table.get(1650)).rule == 2) {
            double lineHeight = MathUtil.round(parent.getLineSpacing() / 12.0 * 100.0);
            // A computed 100 percent is left out rather than written.
            if (lineHeight != 100.0) {
                runStyle.setPercent(lineHeight, "line-height");
            }
        }

        // Fill in every default that the run did not set itself
        Iterator it = defaults.iterator();
        // Defaults are filled in only after every run property is set, so they never replace a run
        // value. The overrideFlags bits come after the defaults so that they win.
        while (((IndexIterator) it).cursor.hasNext()) {
            StyleProperty property = (StyleProperty) ((IndexIterator) it).cursor.next();
            // A lookup by name is used, so one run value of a property blocks the default of the
            // same name.
            if (runStyle.get(property.getName()) == null) {
                runStyle.add(property);
            }
        }

        if ((overrideFlags & 4) != 0) {
            runStyle.setTextDecoration(new ValueArray(new CssValue[]{CssValue.NONE}));
        }
        if ((overrideFlags & 1) != 0) {
            runStyle.setBorder(BorderNames.expand("border"), CssValue.NONE, CssValue.MEDIUM, CssValue.CURRENT_COLOR);
        }
        if ((overrideFlags & 2) != 0) {
            // The background entry is removed before the transparent keyword is set, so the result
            // no longer carries the run's own color, shading or default.
            childProperties.remove("background-color");
            runStyle.setKeyword("background-color", "transparent");
        }
        // childProperties is the run style's own property list, so every setter call above is
        // reflected here. Entries are appended to target, and nothing already in target is
        // removed.
        target.properties.addAll(childProperties);
    }
}
