/*
 * Holds untyped styling state and recolors chart properties. applyColorRules walks five rules, one
 * per name kind, and reads the matching name from the properties. The first time a name is seen it
 * gets a palette color, stored in colorCache so that repeated names keep their color. rules must
 * be a PageRange array of at least five entries, and colorCache a HashMap from name to color.
 */
package document.model;

import java.util.HashMap;

public final class StyleApplier {


    public Object rules;
    public Object state;
    public int index;
    public Object defaults;
    public Object colorCache;
    public Object owner;
    public float scale;
    public Object holder;
    public Object options;
    public Object context;
    public Object keywords;
    public globalization.StateStack stateStack;

    public static void apply(AbstractProcessor processor, ParseContext context) {
    }

    public void notifyOwner(String path) {
        ((Utils.ChartHost) owner).getContent();
    }

    public void warn(String message) {
        app.io.StringUtils.warn(message, null);
    }

    /**
     * Applies the color rules to the given properties, replacing colors with
     * palette alternatives and setting the related format values. If no rule
     * applies, {@code original} is returned; otherwise an updated copy.
     *
     * @param original object to be checked and styled
     * @return {@code original} or its updated copy
     */
    public ChartProperties applyColorRules(ChartProperties original) {
        // With no named keys no rule can match, so the input is returned unchanged.
        if (!original.hasNamedKeys()) {
            return original;
        }

        ChartProperties newProps = original;
        String colorName;

        // pos picks the name kind: 0 series, 1 category, 2 group, 3 label, 4 legend. The bound is
        // inclusive, so rules needs five entries.
        for (int pos = 0; pos <= 4; ++pos) {
            PageRange da = ((PageRange[]) rules)[pos];
            int method = da.mode;
            // Mode 0 switches the rule off.
            if (method == 0) {
                continue;
            }

            switch (pos) {
                case 0, 2, 1, 3 -> {
                    Object bridge = null;
                    var updater = switch (pos) {
                        case 0 ->
                            original.hasSeriesName();
                        case 2 ->
                            original.hasGroupName();
                        case 1 ->
                            original.hasCategoryName();
                        default ->
                            original.hasLabelName();
                    };
                    if (updater) {
                        bridge = switch (pos) {
                            case 0 ->
                                original.getSeriesName().value;
                            case 2 ->
                                original.getGroupName().value;
                            case 1 ->
                                original.getCategoryName().value;
                            default ->
                                original.getLabelName().value;
                        };
                    }
                    // Stays null when the name is absent, which skips this rule below.
                    colorName = (String) bridge;
                }
                case 4 -> {
                    Object bridge;
                    var func = original.hasLegendName();
                    if (func) {
                        bridge = original.getLegendName().value;
                    } else {
                        bridge = null;
                    }
                    colorName = (String) bridge;
                }
                default -> {
                    colorName = null;
                }
            }

            if (colorName == null) {
                continue;
            }

            app.io.ByteState cached = (app.io.ByteState) Utils.FloatMath.getOrNull(
                    (HashMap<String, Utils.ByteState>) colorCache, colorName);
            // A new name, or one cached as EMPTY, takes the next palette color in turn, chosen by
            // the cache size before insertion. With 3 cached names and 8 default colors it takes
            // index 3; with 8 names it wraps to index 0.
            if (!((HashMap<String, Utils.ByteState>) colorCache).containsKey(colorName) || Utils.ByteState.same(cached,
                    Utils.ByteState.EMPTY)) {
                cached = ColorPalette.defaultColors[((HashMap<String, Utils.ByteState>) colorCache).size() % ColorPalette.defaultColors.length];
                ((HashMap<String, Utils.ByteState>) colorCache).put(colorName, cached);
            }

            if (cached == null) {
                continue;
            }

            var color = ColorPalette.colorFor(((PageRange[]) rules)[pos].colorIndex);
            if (color == null) {
                continue;
            }

            // An EMPTY rule color falls back to the cached per-name color, so the rule decides
            // whether the name's own color is used.
            color = Utils.ByteState.same(color,
                    Utils.ByteState.EMPTY) ? cached : color;

            // Copy-on-write: the first rule that applies copies the input and later rules edit
            // that copy, so the caller's object is not changed here.
            if (newProps == original) {
                newProps = (ChartProperties) original.copy();
            }
            // Each rule that applies sets the color again, so a later position overrides an
            // earlier one.
            newProps.setColor(color);

            FontWeight bold = FontWeight.BOLD;
            FontWeight regular = FontWeight.REGULAR;
            // Modes 2 to 7 also set paired format values; mode 1 and any other mode change only
            // the color.
            switch (method) {
                case 2 -> {
                    newProps.set(60, regular);
                    newProps.set(250, regular);
                }
                case 3 -> {
                    newProps.set(70, regular);
                    newProps.set(260, regular);
                }
                case 4 -> {
                    newProps.set(140, 1);
                    newProps.set(450, color);
                }
                case 5 -> {
                    newProps.set(140, 3);
                    newProps.set(450, color);
                }
                case 6 -> {
                    newProps.set(300, bold);
                    newProps.set(80,
                            regular);
                }
                case 7 -> {
                    newProps.set(80, bold);
                    newProps.set(300,
                            regular);
                }
            }
        }

        // Either the untouched input or the single copy that holds all applied changes.
        return newProps;
    }

}
