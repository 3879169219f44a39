/*
 * Captures what two compared documents share: five empty code tables, a map of theme colour
 * overrides and a differs flag. The constructor fills overrides and differs once, so both reflect
 * the scopes as they were at construction.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.CodeTable;
import app.io.ColorConverter;
import app.io.ColorDefaults;
import app.io.IntMap;
import app.io.ResultCache;
import app.io.StringUtils;

public final class RenderContext {

    public final Document2 left;
    public final Document2 right;
    public final Operator2 operator;
    public final ResultCache cache;

    public int flags;
    public long bestSize;
    public final CodeTable codes1;
    public final CodeTable codes2;
    public final CodeTable codes3;
    public final CodeTable codes4;
    public final CodeTable codes5;
    public final IntMap overrides;
    public final boolean differs;
    public ContentItem cachedState;
    public Object stream;
    // The id maps and the override id that importing lists reads (ListCollection).
    public CodeTable listMap, overrideMap, styleIdMap, pictureMap;
    public int preservedOverrideId;

    public RenderContext(Document2 left, Document2 right, int flags) {
        this(left, right, flags, null, null);
    }

    public RenderContext(Document2 left, Document2 right, int flags, Operator2 operator, ResultCache cache) {
        boolean sameColor = false;
        this.codes1 = new CodeTable(0);
        this.codes2 = new CodeTable(0);
        this.codes3 = new CodeTable(0);
        this.codes4 = new CodeTable(0);
        this.codes5 = new CodeTable(0);
        this.bestSize = Long.MAX_VALUE;
        this.overrides = new IntMap();
        this.left = left;
        this.right = right;
        this.flags = flags;
        // A null operator or cache is replaced with a new default one, so neither field is null.
        this.operator = operator == null ? new Operator2(1) : operator;
        this.cache = cache == null ? new ResultCache() : cache;
        // Overrides are collected only when at least one side is a Document and the two scopes are
        // different objects. The first eight ids of ChartProperties.FLAG_IDS are checked, so that
        // array needs at least eight entries.
        if (left instanceof Document || right instanceof Document) {
            EvalScope leftTheme = left.getScope();
            EvalScope rightTheme = right.getScope();
            if (leftTheme != rightTheme) {
                int[] ids = ChartProperties.FLAG_IDS;
                for (int i = 0; i < 8; i++) {
                    int ix = ids[i];
                    ThemeColor leftColor = ThemeColor.of(ix);
                    ThemeColor rightColor = ThemeColor.of(ix);
                    // Where an id resolves to different values in the two scopes, the left side's
                    // value is stored under that id; ids that resolve equally get no entry.
                    if (!StringUtils.isEqual(ThemeColor.resolve(leftColor, leftTheme), ThemeColor.resolve(rightColor, rightTheme))) {
                        this.overrides.put(ix, ThemeColor.resolve(leftColor, leftTheme));
                    }
                }
            }
        }
        int leftColor1;
        int rightColor1;

        EvalScope leftScope = left.getScope();
        EvalScope rightScope = right.getScope();
        // differs stays false when the scopes are the same object, compare equal by
        // ArrayUtils.areEqual, or give the same ARGB colour for border side 6, with a missing fill
        // counting as ColorDefaults.DEFAULT. Only a colour mismatch makes it true.
        if (leftScope != rightScope) {
            if (!ArrayUtils.areEqual(leftScope, rightScope)) {
                CellBorderSet a = leftScope.toCellBorders();
                Fill leftFill = a.sideAt(6);
                if (leftFill == null) {
                    leftColor1 = ColorDefaults.DEFAULT;
                } else {
                    leftColor1 = ColorConverter.toArgb(leftFill.resolveColor(a.shading, null));
                }

                a = rightScope.toCellBorders();
                Fill rightFill = a.sideAt(6);
                if (rightFill == null) {
                    rightColor1 = ColorDefaults.DEFAULT;
                } else {
                    rightColor1 = ColorConverter.toArgb(rightFill.resolveColor(a.shading, null));
                }

                if (leftColor1 == rightColor1) {
                    sameColor = true;
                }
            } else {
                sameColor = true;
            }
        } else {
            sameColor = true;
        }
        this.differs = !sameColor;
    }
}
